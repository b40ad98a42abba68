/*
 * Large banner rows that add an optional looping video and a styled call-to-action button on top
 * of the InternalBannerAdapter binding. Players come from a PlayerPool: a holder acquires one when
 * it is bound to a banner with a video URL and hands it back when rebound to a banner without one
 * or when recycled. releaseAllPlayers drains the pool. Taps go through the button only, and row
 * ids come from the banner id's hash, with stable ids turned on.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import se.elderel.android.R;
import se.elderel.android.domain.InternalBanner;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.video.PlayerPool;
import se.elderel.android.view.button.RoundedButton;

public class InternalBannerLargeAdapter extends InternalBannerAdapter {

    private final PlayerPool playerPool;

    public InternalBannerLargeAdapter(Context context) {
        super();
        this.playerPool = new PlayerPool(context);
        // Stable ids use getItemId below, the hash of the banner's id string.
        this.setHasStableIds(true);
    }

    @Override
    public InternalBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_large, parent, false));
    }

    @Override
    public void onBindViewHolder(InternalBannerAdapter.ViewHolder viewHolder, int position) {
        // The base bind sets the image, logo and text and calls the overridden setOnClickListener,
        // so the button listener is in place after this line.
        super.onBindViewHolder(viewHolder, position);
        LargeViewHolder largeViewHolder = (LargeViewHolder) viewHolder;

        InternalBanner banner = sectionBanners.get(position);

        if (!TextUtils.isEmpty(banner.getVideoUrl())) {
            largeViewHolder.videoView.setVisibility(View.VISIBLE);

            // A holder keeps its player across rebinds, so a pooled player is taken only the first
            // time the holder shows a video.
            if (largeViewHolder.player == null) {
                largeViewHolder.player = playerPool.acquire();
                largeViewHolder.videoView.setPlayer(largeViewHolder.player);
            }

            // The media id is the banner id; setMediaItem replaces whatever the reused player
            // played before, and prepare plus setPlayWhenReady start the new video at once.
            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(banner.getVideoUrl())
                    .setMediaId(banner.getId())
                    .build();
            largeViewHolder.player.setRepeatMode(Player.REPEAT_MODE_ALL);
            largeViewHolder.player.setMediaItem(mediaItem);
            largeViewHolder.player.prepare();
            largeViewHolder.player.setPlayWhenReady(true);
        } else {
            largeViewHolder.videoView.setVisibility(View.GONE);

            // Returns the player to the pool when the row has no video, so a hidden PlayerView
            // does not hold one.
            if (largeViewHolder.player != null) {
                playerPool.release(largeViewHolder.player);
                largeViewHolder.player = null;
            }
        }

        if (!TextUtils.isEmpty(banner.getButtonText())) {
            largeViewHolder.bounceButton.setText(banner.getButtonText());
            largeViewHolder.bounceButton.setVisibility(View.VISIBLE);
        } else {
            largeViewHolder.bounceButton.setVisibility(View.GONE);
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; an empty
        // value falls back to black.
        if (!TextUtils.isEmpty(banner.getButtonTextColor())) {
            int color = Color.parseColor(banner.getButtonTextColor());
            largeViewHolder.bounceButton.setButtonTextColor(color);
        } else {
            largeViewHolder.bounceButton.setButtonTextColor(ContextCompat.getColor(largeViewHolder.itemView.getContext(), R.color.black));
        }

        largeViewHolder.bounceButton.setBackgroundColor(banner.getButtonBackgroundColor());
    }

    @Override
    protected void setOnClickListener(final InternalBannerAdapter.ViewHolder viewHolder) {
        // Removes the whole-row click set by a previous bind, so only the button reports the
        // banner.
        viewHolder.itemView.setOnClickListener(null);
        LargeViewHolder largeViewHolder = (LargeViewHolder) viewHolder;
        largeViewHolder.bounceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBanner(viewHolder);
            }
        });
    }

    /**
     * Gives the player back before the holder goes to the recycled pool; the next bind acquires
     * again if needed.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        LargeViewHolder largeViewHolder = (LargeViewHolder) holder;

        if (largeViewHolder.player != null) {
            playerPool.release(largeViewHolder.player);
            largeViewHolder.player = null;
        }

        super.onViewRecycled(holder);
    }

    public void releaseAllPlayers() {
        playerPool.drain();
    }

    @Override
    public long getItemId(int position) {
        return sectionBanners.get(position).getId().hashCode();
    }

    public class LargeViewHolder extends InternalBannerAdapter.ViewHolder {

        /**
         * Null whenever the bound banner has no video.
         */
        ExoPlayer player;
        protected RoundedButton bounceButton;
        private PlayerView videoView;

        public LargeViewHolder(View view) {
            super(view);
            bounceButton = (RoundedButton) view.findViewById(R.id.bounceButton);
            // Font and text size are set once per holder here, not per bind.
            bounceButton.setFont("Inter-SemiBold.ttf");
            bounceButton.setTextSize(15);
            videoView = view.findViewById(R.id.videoView);
            ViewUtil.addBottomFade(videoView);
        }


    }

}
