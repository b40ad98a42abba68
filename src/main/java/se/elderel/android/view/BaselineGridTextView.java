/*
 * Keeps text on a 4dp vertical grid. The constructor sets line spacing once so each line height is
 * a grid multiple. onMeasure then adds extra top and bottom padding, which the overridden
 * compound-padding getters report to the layout. With an exact height the padding is skipped and,
 * if asked, the number of lines is fitted to the height instead.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import se.elderel.android.R;
import se.elderel.android.helper.FontUtil;

/**
 * Text view whose line height is rounded up to a 4dp grid and whose first baseline and total
 * height are padded onto that grid.
 */
public class BaselineGridTextView extends AppCompatTextView {

    /**
     * The 4dp step in pixels, for example 8px at density 2.
     */
    private final float gridSize;
    private float lineHeightMultiplierHint;
    private float lineHeightHint;
    private boolean maxLinesByHeight;
    /**
     * Recomputed on every measure pass and read through getCompoundPaddingTop and
     * getCompoundPaddingBottom.
     */
    private int extraTopPadding = 0;
    private int extraBottomPadding = 0;

    public BaselineGridTextView(Context context) {
        this(context, null);
    }

    public BaselineGridTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BaselineGridTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaselineGridTextView, defStyle, 0);
        lineHeightMultiplierHint = typedArray.getFloat(R.styleable.BaselineGridTextView_lineHeightMultiplierHint, 1f);
        // A value above 0 takes priority over the multiplier in computeLineHeight.
        lineHeightHint = typedArray.getDimensionPixelSize(R.styleable.BaselineGridTextView_lineHeightHint, 0);
        maxLinesByHeight = typedArray.getBoolean(R.styleable.BaselineGridTextView_maxLinesByHeight, false);
        String typeface = typedArray.getString(R.styleable.BaselineGridTextView_typeface);
        typedArray.recycle();

        if (!TextUtils.isEmpty(typeface)) {
            // Set before computeLineHeight so the line height is based on this font's metrics.
            setTypeface(FontUtil.getTypeFace(context, typeface));
        }
        gridSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // Without font padding, the first baseline sits at the top padding minus the ascent, as
        // onMeasure assumes.
        setIncludeFontPadding(false);
        // Runs only here, so later changes to text size or typeface do not realign the line
        // height.
        computeLineHeight();
    }

    @Override
    public int getCompoundPaddingTop() {
        return super.getCompoundPaddingTop() + extraTopPadding;
    }

    @Override
    public int getCompoundPaddingBottom() {
        return super.getCompoundPaddingBottom() + extraBottomPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset before the superclass measures, or the previous pass's extra padding would be
        // counted and grow each time.
        extraTopPadding = 0;
        extraBottomPadding = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an exact height, no padding can be added, so only the line count is adjusted.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            if (maxLinesByHeight) {
                // Example: 100px of content with a 24px line height gives 4 lines. At least one
                // line is always kept.
                int lines = Math.max(1, (getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom()) / getLineHeight());
                // Compared first, since setMaxLines asks for another layout pass.
                if (lines != getMaxLines()) {
                    setMaxLines(lines);
                }
            }
            return;
        }
        // Ascent is negative, so with 10px of top padding and an ascent of -15 the first baseline
        // is at 25.
        int firstBaseline = getPaddingTop() - getPaint().getFontMetricsInt().ascent;
        // With an 8px grid, 25 aligns to 32, which adds 7px above.
        extraTopPadding = alignToGrid(firstBaseline) - firstBaseline;
        int height = getMeasuredHeight() + extraTopPadding;
        // The total height is then rounded up to the grid in the same way, and the rest goes
        // below.
        extraBottomPadding = alignToGrid(height) - height;
        // resolveSize still applies an AT_MOST limit, so the grid height can be cut short.
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height + extraBottomPadding, heightMeasureSpec));
    }

    private void computeLineHeight() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float fontHeight = Math.abs(fontMetrics.ascent - fontMetrics.descent) + fontMetrics.leading;
        // Example: a font height of 19.5 with multiplier 1 wants 19.5. On an 8px grid this becomes
        // 24, so 4.5 is added as line spacing.
        float desiredLineHeight = lineHeightHint > 0 ? lineHeightHint : fontHeight * lineHeightMultiplierHint;
        setLineSpacing(alignToGrid(desiredLineHeight) - fontHeight, 1f);
    }

    private int alignToGrid(float value) {
        // Always rounds up, so a value already on the grid stays the same: 16 stays 16 and 16.1
        // becomes 24.
        return (int) (Math.ceil(value / gridSize) * gridSize);
    }
}
