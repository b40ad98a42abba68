/*
 * Shows an in-app message dialog through the host. When the message has video, it first builds an
 * ExoPlayer and opens the dialog only once that player reports ready. Without video the dialog
 * opens at once with a null player. The service is passed through to the dialog fragment.
 */
package se.elderel.android.classes.service.messaging;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import se.elderel.android.domain.messages.InAppMessage;
import se.elderel.android.fragments.messaging.InAppMessageDialogFragment;
import se.elderel.android.listener.TabFragmentHost;

public class InAppMessageDisplayer {
    private final InAppMessageService inAppMessageService;

    public InAppMessageDisplayer(InAppMessageService inAppMessageService) {
        this.inAppMessageService = inAppMessageService;
    }

    public void display(InAppMessage inAppMessage, Context context, TabFragmentHost tabFragmentHost) {
        if (inAppMessage.hasVideo()) {
            ExoPlayer exoPlayer = getPlayer(inAppMessage, context);

            // The ready listener is attached here, before prepare() below, so the ready state
            // cannot be missed. If the player is not ready within the listener's timeout, it is
            // released and this callback never runs, so no dialog is shown.
            new PlayerListener().waitUntilReady(exoPlayer, new OnPlayerReady() {
                @Override
                public void onPlayerReady(ExoPlayer exoPlayer) {
                    showDialog(inAppMessage, exoPlayer, tabFragmentHost);
                }
            });

            exoPlayer.prepare();
        } else {
            showDialog(inAppMessage, null, tabFragmentHost);
        }
    }

    /**
     * Builds a new, unprepared player per message; the caller must call prepare() after attaching
     * the ready listener.
     */
    private ExoPlayer getPlayer(InAppMessage inAppMessage, Context context) {
        Uri videoUri = Uri.parse(inAppMessage.getVideo().getUrl());

        ExoPlayer exoPlayer = new ExoPlayer.Builder(context).build();
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUri));

        return exoPlayer;
    }

    private void showDialog(InAppMessage inAppMessage, ExoPlayer exoPlayer, TabFragmentHost tabFragmentHost) {
        tabFragmentHost.showDialogFragment(InAppMessageDialogFragment.newInstance(inAppMessage, exoPlayer, inAppMessageService));
    }
}
