/*
 * Turns a badge's optional color strings into Android color ints for drawing it. Background and
 * text fall back to the white and black color resources when their string is null or empty. The
 * border color and the stroke width both depend on whether a border color string is present, so a
 * badge without one gets a transparent border of width 0.
 */
package se.elderel.android.adapter.event;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import se.elderel.android.R;
import se.elderel.android.domain.Badge;

public class BadgeStyler {

    /**
     * Returned by getStrokeWidth only when the badge has a non-empty border color; otherwise the
     * width is 0.
     */
    private static final int DEFAULT_STROKE_WIDTH = 2;
    private static final int DEFAULT_BACKGROUND_COLOR = R.color.white;
    private static final int DEFAULT_TEXT_COLOR = R.color.black;

    public int getBackgroundColor(Context context, Badge badge) {
        return parseColorOrDefault(badge.getBackgroundColor(), context, DEFAULT_BACKGROUND_COLOR);
    }

    public int getTextColor(Context context, Badge badge) {
        return parseColorOrDefault(badge.getTextColor(), context, DEFAULT_TEXT_COLOR);
    }

    public int getBorderColor(Badge badge) {
        if (!TextUtils.isEmpty(badge.getBorderColor())) {
            return Color.parseColor(badge.getBorderColor());
        }

        return Color.TRANSPARENT;
    }

    public int getStrokeWidth(Badge badge) {
        if (!TextUtils.isEmpty(badge.getBorderColor())) {
            return DEFAULT_STROKE_WIDTH;
        }

        return 0;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a non-empty string it can't parse. Only
     * a null or empty value falls back to the resource color.
     */
    private int parseColorOrDefault(String colorValue, Context context, int defaultColorId) {
        if (!TextUtils.isEmpty(colorValue)) {
            return Color.parseColor(colorValue);
        }

        return context.getResources().getColor(defaultColorId);
    }

}
