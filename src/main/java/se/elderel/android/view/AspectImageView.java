/*
 * Lets layouts fix an image's shape by attribute. Width is measured by the usual rules, and height
 * is then forced from it. The two factors default to 1, which gives a square.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import se.elderel.android.R;

/**
 * Image view whose height follows its measured width by the ratio heightFactor / widthFactor.
 */
public class AspectImageView extends AppCompatImageView {

    private float widthFactor = 1f;
    private float heightFactor = 1f;

    public AspectImageView(Context context) {
        super(context);
    }

    public AspectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectImageView);
        // Example: widthFactor 16 and heightFactor 9 give a 16:9 frame.
        widthFactor = typedArray.getFloat(R.styleable.AspectImageView_widthFactor, 1f);
        heightFactor = typedArray.getFloat(R.styleable.AspectImageView_heightFactor, 1f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first, so the width comes from the width spec and the image.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero or negative widthFactor keeps the superclass height and avoids dividing by zero.
        if (widthFactor > 0) {
            int width = getMeasuredWidth();
            // The height spec is ignored. For example, width 320 with factors 4 and 3 gives
            // round(320 * 3 / 4) = 240.
            setMeasuredDimension(width, Math.round(width * heightFactor / widthFactor));
        }
    }
}
