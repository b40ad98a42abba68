/*
 * Mutable bundle of inputs for a VisibilityStyleHandler: the target view, a threshold in seconds,
 * the wanted visibility, an optional media player and the animator that makes the change.
 */
package se.elderel.android.fragments.messaging.visibility;

import android.view.View;

import androidx.media3.common.Player;

public class StyleContext {
    public View view;
    public int seconds;
    public boolean visible;
    public Player player;
    public DefaultFadeInAnimator animator;

    public StyleContext(View view, int seconds, boolean visible, DefaultFadeInAnimator animator) {
        // Without a player the video handler sets the visibility at once.
        this(view, seconds, visible, null, animator);
    }

    public StyleContext(View view, int seconds, boolean visible, Player player, DefaultFadeInAnimator animator) {
        this.view = view;
        this.seconds = seconds;
        this.visible = visible;
        this.player = player;
        this.animator = animator;
    }
}
