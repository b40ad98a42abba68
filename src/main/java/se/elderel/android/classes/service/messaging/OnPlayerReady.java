/*
 * Callback that receives the player once it has reached the ready state.
 */
package se.elderel.android.classes.service.messaging;

import androidx.media3.exoplayer.ExoPlayer;

public interface OnPlayerReady {
    void onPlayerReady(ExoPlayer exoPlayer);
}
