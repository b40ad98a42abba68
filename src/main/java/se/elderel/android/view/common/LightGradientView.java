package se.elderel.android.view.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gives GradientView, through getColors, a two-color pair running from partly opaque light grey to
 * fully transparent grey of the same shade.
 */
public class LightGradientView extends GradientView {
    public LightGradientView(Context context) {
        super(context);
    }

    public LightGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final int[] colors = new int[]{0xCCF5F5F5, 0x00F5F5F5};

    @Override
    protected int[] getColors() {
        return this.colors;
    }
}
