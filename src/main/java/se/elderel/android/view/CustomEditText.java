/*
 * Applies the fontName attribute to an edit field, using the same styleable and FontUtil lookup as
 * CustomFontTextView.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import se.elderel.android.R;
import se.elderel.android.helper.FontUtil;

/**
 * Edit text that, like CustomFontTextView, takes its typeface from the fontName attribute.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        // This constructor has no attributes, so no custom font is applied.
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String fontName = typedArray.getString(R.styleable.CustomFontTextView_fontName);
        typedArray.recycle();
        // A missing or empty name keeps the typeface set by the theme or layout.
        if (!TextUtils.isEmpty(fontName)) {
            setTypeface(FontUtil.getTypeFace(getContext(), fontName));
        }
    }
}
