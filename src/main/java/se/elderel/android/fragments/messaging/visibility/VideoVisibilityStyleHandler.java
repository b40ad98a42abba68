package se.elderel.android.fragments.messaging.visibility;

import android.os.Handler;

import se.elderel.android.helper.ViewUtil;

/**
 * Waits until playback reaches the given second before animating.
 */
public class VideoVisibilityStyleHandler implements VisibilityStyleHandler {
    @Override
    public void handle(final StyleContext styleContext) {

        // Without a player there is no position to wait for, so visibility is applied at once.
        if (styleContext.player == null) {
            styleContext.view.setVisibility(ViewUtil.visibilityFromBoolean(styleContext.visible));
            return;
        }

        if (styleContext.seconds <= 0) {
            styleContext.view.setVisibility(ViewUtil.visibilityFromBoolean(styleContext.visible));
            return;
        }

        // Bound to the calling thread's looper, so handle must run on a thread that has one.
        final Handler handler = new Handler();

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Re-polls every 200 ms until the position passes the threshold; polling never
                // stops if it never gets there.
                if (styleContext.player != null && styleContext.player.getCurrentPosition() >= styleContext.seconds * 1000L) {
                    styleContext.animator.animate(styleContext.view, styleContext.visible);
                } else {
                    handler.postDelayed(this, 200);
                }
            }
        });
    }
}
