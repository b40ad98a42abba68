// Stands in for DiscreteScrollView's ScaleTransformer (com.yarolegovich.discretescrollview, not served here):
// scales an item from full size in the centre down to minScale one item width away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    private final float minScale;

    private ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    /** position: the item's distance from the centre in item widths, from -1 to 1. */
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    /**
     * This Builder offers only setMinScale and always scales to full size in the centre; the
     * library's Builder can also set the maximum scale and the pivots.
     */
    public static class Builder {
        private float minScale = 0.8f;

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale);
        }
    }
}
