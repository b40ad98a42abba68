package se.elderel.android.helper.video;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSourceFactory;

import java.util.ArrayDeque;

/**
 * Reuses ExoPlayer instances instead of building one per video. All players share one media source
 * factory backed by the disk cache. Not synchronized, so it should be used from one thread.
 */
public final class PlayerPool {

	private final Context context;
	private final MediaSourceFactory mediaSourceFactory;

	public PlayerPool(Context context) {
		this.context = context;
		this.mediaSourceFactory = VideoSourceFactory.get(context);
	}

	private final ArrayDeque<ExoPlayer> idle = new ArrayDeque<>();

	/**
	 * Takes an idle player if one exists, otherwise builds a new one. The pool has no upper limit.
	 */
	public ExoPlayer acquire() {
		ExoPlayer player = idle.pollFirst();
		if (player == null) {
			player = new ExoPlayer.Builder(context)
					.setMediaSourceFactory(mediaSourceFactory)
					.build();
		}
		return player;
	}

	/** Return a player to the pool, fully reset so it can be reused. */
	public void release(ExoPlayer player) {
		// Playback is stopped and the playlist cleared before the player goes back into the pool,
		// so the next user starts from an empty, paused player.
		player.setPlayWhenReady(false);
		player.stop();
		player.clearMediaItems();
		idle.offerLast(player);
	}

	/** Frees the native ExoPlayer resources of all idle players. */
	public void drain() {
		// Only idle players are released; players that are still acquired stay alive and remain
		// the caller's to release.
		for (ExoPlayer player : idle) {
			player.release();
		}
		idle.clear();
	}
}
