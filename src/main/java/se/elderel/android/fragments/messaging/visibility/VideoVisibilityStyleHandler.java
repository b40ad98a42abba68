/*
 * Shows or hides a view once a media player's playback position reaches the context's seconds
 * threshold. If there is no player or the threshold is not positive, the visibility is set at
 * once. Otherwise a runnable checks the position every 200 ms and hands off to the animator once
 * the position passes the threshold. An attach-state listener stops polling while the view is
 * detached and restarts it on reattach.
 */
package se.elderel.android.fragments.messaging.visibility;

import android.os.Handler;
import android.view.View;

import se.elderel.android.helper.ViewUtil;

public class VideoVisibilityStyleHandler implements VisibilityStyleHandler {
    @Override
    public void handle(final StyleContext styleContext) {

        if (styleContext.player == null) {
            styleContext.view.setVisibility(ViewUtil.visibilityFromBoolean(styleContext.visible));
            return;
        }

        if (styleContext.seconds <= 0) {
            styleContext.view.setVisibility(ViewUtil.visibilityFromBoolean(styleContext.visible));
            return;
        }

        // The no-argument Handler binds to the calling thread's Looper, so handle must run on a
        // thread that has one, and polling runs on that thread.
        final Handler handler = new Handler();

        // The one-element array lets the poll runnable, built first, refer to the listener that is
        // created after it.
        final View.OnAttachStateChangeListener[] listener = new View.OnAttachStateChangeListener[1];
        final Runnable poll = new Runnable() {
            @Override
            public void run() {
                // Re-polls every 200 ms until the position passes the threshold; polling pauses
                // while the view is detached and ends once the player is gone.
                if (styleContext.player == null) {
                    return;
                }
                if (styleContext.player.getCurrentPosition() >= styleContext.seconds * 1000L) {
                    // The listener is removed before animating so that a later reattach cannot
                    // restart polling after the threshold has fired.
                    styleContext.view.removeOnAttachStateChangeListener(listener[0]);
                    styleContext.animator.animate(styleContext.view, styleContext.visible);
                } else {
                    handler.postDelayed(this, 200);
                }
            }
        };
        listener[0] = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first keeps a single poll pending, even if the view is attached while a
                // poll is already queued.
                handler.removeCallbacks(poll);
                handler.post(poll);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(poll);
            }
        };
        styleContext.view.addOnAttachStateChangeListener(listener[0]);
        handler.post(poll);
    }
}
