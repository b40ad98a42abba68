/*
 * Shows a view with a fade of FADE_IN_DURATION, passed to AnimationUtil as is, or hides it at once
 * by setting GONE without animating.
 */
package se.elderel.android.fragments.messaging.visibility;

import android.view.View;

import se.elderel.android.helper.util.AnimationUtil;

public class DefaultFadeInAnimator {

    public static final int FADE_IN_DURATION = 300;

    public void animate(final View view, final boolean visible) {
        if (visible) {
            AnimationUtil.fadeIn(view, FADE_IN_DURATION);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
