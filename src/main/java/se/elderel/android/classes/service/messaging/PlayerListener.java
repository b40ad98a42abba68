/*
 * Waits for an ExoPlayer to reach the ready state, with a 5-second timeout posted on the main
 * looper. Reaching ready cancels the timeout, runs the callback once and detaches the listener.
 * Firing the timeout instead detaches the listener and releases the player, so the callback never
 * runs. Each instance holds the listener and timeout of one wait.
 */
package se.elderel.android.classes.service.messaging;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public class PlayerListener {
    private static final long TIMEOUT_VIDEO_MS = 5000;

    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private Runnable timeoutRunnable;
    private Player.Listener playerListener;

    public void waitUntilReady(ExoPlayer exoPlayer, OnPlayerReady onPlayerReady) {
        playerListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case Player.STATE_READY:
                        // Cancelled first so the timeout cannot release a player that the callback
                        // has just been handed.
                        timeoutHandler.removeCallbacks(timeoutRunnable);

                        if (onPlayerReady != null) {
                            onPlayerReady.onPlayerReady(exoPlayer);
                        }

                        exoPlayer.removeListener(this);

                        break;
                }
            }

        };

        // Give up and free the player if it is not ready in time
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                exoPlayer.removeListener(playerListener);
                exoPlayer.release();
            }
        };

        timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT_VIDEO_MS);
        exoPlayer.addListener(playerListener);
    }
}
