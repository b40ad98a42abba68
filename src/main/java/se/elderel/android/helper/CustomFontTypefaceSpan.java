/*
 * Overrides both TypefaceSpan hooks, so the held Typeface replaces the paint's typeface whenever
 * text is measured or drawn.
 */
package se.elderel.android.helper;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan for a Typeface loaded from the assets rather than a font family name.
 */
public class CustomFontTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomFontTypefaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint);
    }

    /**
     * Applying it when measuring as well as when drawing keeps the line widths in step with the
     * drawn glyphs.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    private void applyTypeface(Paint paint) {
        paint.setTypeface(typeface);
    }
}
