/*
 * Composite view that inflates its layout into itself and shows a single icon in the inner image
 * view. The icon comes from the srcCompat attribute, or is set later through setImageResource.
 */
package se.elderel.android.view.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import se.elderel.android.R;

public class RoundedIcon extends FrameLayout {
    private ImageView iconImageVIew;

    /**
     * Both shorter constructors chain to the three-argument one, so init runs exactly once per
     * instance.
     */
    public RoundedIcon(Context context) {
        this(context, null);
    }

    public RoundedIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_rounded_icon, this, true);
        iconImageVIew = findViewById(R.id.iconImageView);

        // With no attrs, as in the code-only constructor, the icon the layout defines stays. With
        // attrs but no srcCompat set, the lock drawable is the fallback.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedIcon);
            int drawableResource = a.getResourceId(R.styleable.RoundedIcon_srcCompat, R.drawable.ic_lock_black_48dp);
            iconImageVIew.setImageResource(drawableResource);
            // The TypedArray is recycled once the single value has been read, as the framework
            // requires.
            a.recycle();
        }
    }

    public void setImageResource(int resId) {
        iconImageVIew.setImageResource(resId);
    }
}
