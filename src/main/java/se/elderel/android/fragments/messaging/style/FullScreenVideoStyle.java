/*
 * Makes the full-screen video view visible and attaches the supplied player to it. The player
 * starts playing, and loops when the message asks for it. Taps on the video are reported to
 * OnBounceListener. Loading the media into the player happens elsewhere.
 */
package se.elderel.android.fragments.messaging.style;

import android.text.TextUtils;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import se.elderel.android.domain.messages.InAppMessageVideo;
import se.elderel.android.fragments.messaging.listener.OnBounceListener;

public class FullScreenVideoStyle {

    /**
     * A null video config leaves the view visible but with no player or tap handler.
     */
    public void setStyle(InAppMessageVideo inAppMessageVideo, PlayerView fullScreenVideoView, Player player, OnBounceListener onBounceListener) {
        fullScreenVideoView.setVisibility(View.VISIBLE);

        if (inAppMessageVideo == null) {
            return;
        }

        if (!TextUtils.isEmpty(inAppMessageVideo.getUrl())) {
            // The player is attached and started only when the message has a non-empty URL.
            fullScreenVideoView.setPlayer(player);

            if (inAppMessageVideo.isLoop()) {
                // Only switches looping on; without the flag the player keeps whatever repeat mode
                // it already has.
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            }

            player.play();
        }

        fullScreenVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // active=false means a tap on a video with no link leaves the dialog open.
                onBounceListener.onBounce(inAppMessageVideo.getLinkType(), inAppMessageVideo.getLink(), false);
            }
        });
    }

}
