/*
 * Fades a group of views, plus an optional delegate, from transparent to opaque as content scrolls
 * past a pixel threshold. The class can be attached as a RecyclerView scroll listener, which adds
 * up dy deltas, or as a ViewTreeObserver scroll-changed listener, which reads the scroll view's
 * scrollY directly. Both paths pass the offset to handleScroll, which applies an alpha between 0
 * and 1 to every view and to the delegate.
 */
package se.elderel.android.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.helper.DeviceUtil;

public class TopGradientScrollListener extends RecyclerView.OnScrollListener
                                       implements ViewTreeObserver.OnScrollChangedListener {

    private final View[] views;
    private final int thresholdPx;
    private final int endBannerFadeThreshold;
    private TopGradientDelegate topGradientDelegate;
    /**
     * Running sum of RecyclerView dy values. Only onScrolled updates it, so it stays 0 when the
     * class is used as a ViewTreeObserver listener.
     */
    private int totalScrolled = 0;
    private final View scrollView;

    public TopGradientScrollListener(View scrollView, int thresholdPx, TopGradientDelegate topGradientDelegate, View... views) {
        this.scrollView = scrollView;
        this.thresholdPx = thresholdPx;
        this.topGradientDelegate = topGradientDelegate;
        this.views = views;
        // This is the upper end of the fade band, at thresholdPx plus DeviceUtil.dpToPx(42).
        endBannerFadeThreshold = this.thresholdPx + DeviceUtil.dpToPx(42);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        totalScrolled += dy;
        handleScroll(totalScrolled);
    }

    @Override
    public void onScrollChanged() {
        handleScroll(scrollView.getScrollY());
    }

    private void handleScroll(int scrolledPx) {
        if (scrolledPx <= thresholdPx) {
            setAlpha(0);
            if (topGradientDelegate != null) {
                topGradientDelegate.setAlpha(0);
            }

        } else if (scrolledPx >= endBannerFadeThreshold) {
            setAlpha(1);
            if (topGradientDelegate != null) {
                topGradientDelegate.setAlpha(1);
            }

        } else {
            // The ramp is linear across the band. With thresholdPx 100 and endBannerFadeThreshold
            // 200, an offset of 150 gives (150-100)/(200-100) = 0.5. This branch runs only for
            // offsets strictly inside the band, so the divisor is never zero.
            float alpha = ((float)(scrolledPx - thresholdPx)) / (float)(endBannerFadeThreshold - thresholdPx);
            setAlpha(alpha);
            if (topGradientDelegate != null) {
                topGradientDelegate.setAlpha(alpha);
            }
        }
    }

    private void setAlpha(float alpha) {
        for (View view: this.views) {
            view.setAlpha(alpha);
        }
    }
}
