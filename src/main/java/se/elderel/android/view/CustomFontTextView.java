/*
 * Lets a layout pick an asset font by name for a text view. The typeface is set once, at
 * construction.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import se.elderel.android.R;
import se.elderel.android.helper.FontUtil;

/**
 * Text view that takes its typeface from an asset font named by the fontName attribute.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        // Views built in code go through this constructor and get no custom font; they would need
        // setTypeface to be called.
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Reads only fontName, and the other attributes are handled by the superclass.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String fontName = typedArray.getString(R.styleable.CustomFontTextView_fontName);
        typedArray.recycle();
        // Without the attribute the typeface from the layout or theme is kept.
        if (!TextUtils.isEmpty(fontName)) {
            setTypeface(FontUtil.getTypeFace(getContext(), fontName));
        }
    }
}
