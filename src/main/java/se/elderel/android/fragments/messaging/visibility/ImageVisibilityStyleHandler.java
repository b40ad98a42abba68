/*
 * Applies a StyleContext's visibility at once when seconds is zero or negative; otherwise it waits
 * that many seconds on the main looper and lets the context's animator make the change.
 */
package se.elderel.android.fragments.messaging.visibility;

import android.os.Handler;
import android.os.Looper;

import se.elderel.android.helper.ViewUtil;

public class ImageVisibilityStyleHandler implements VisibilityStyleHandler {
    @Override
    public void handle(final StyleContext styleContext) {

        if (styleContext.seconds <= 0) {
            styleContext.view.setVisibility(ViewUtil.visibilityFromBoolean(styleContext.visible));
            return;
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        // The 1000L makes the product long, so large second counts cannot overflow int; for
        // example, 5 seconds gives a delay of 5000.
        final long delay = styleContext.seconds * 1000L;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                styleContext.animator.animate(styleContext.view, styleContext.visible);
            }
        }, delay);
    }
}
