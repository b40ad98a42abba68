/*
 * Draws a round percentage meter. A full background disc is painted, then a pie wedge starting at
 * twelve o'clock and sweeping clockwise in proportion to the value, then a white oval over the
 * central 70% so that only a ring stays visible, and finally the whole-number percentage as
 * centred text. percentage holds a fraction from 0 to 1, written by setPercentage, which divides
 * its 0–100 argument by 100 and requests a redraw. setPercentageAnimated raises that value one
 * percent at a time on a Handler, so the wedge grows over about one second.
 */
package se.elderel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import se.elderel.android.R;

public class DiscountPercentageView extends View {
    private static final int DISCOUNT_PERCENTAGE_ANIMATION_TOTAL_TIME_MS = 1000;
    private static final String DISCOUNT_FONT_NAME = "Calibre-Regular.otf";

    private Paint discountPaint;
    private Paint backgroundPaint;
    private Paint middlePaint;
    private RectF rect;
    private RectF middleRect;
    private final Context context;
    private final Rect textBounds = new Rect();
    private Paint textPaint;
    private float percentage = 0;

    public DiscountPercentageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DiscountPercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DiscountPercentageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        // discount arc
        discountPaint = new Paint();
        discountPaint.setColor(getContext().getResources().getColor(R.color.violetEggplant));
        discountPaint.setAntiAlias(true);
        discountPaint.setStyle(Paint.Style.FILL);
        // outer ring fill color
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getContext().getResources().getColor(R.color.discountPercentageCircle));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        rect = new RectF();
        // middle circle color (a donut will appear)
        middlePaint = new Paint();
        middlePaint.setColor(getContext().getResources().getColor(R.color.white));
        middlePaint.setAntiAlias(true);
        middlePaint.setStyle(Paint.Style.FILL);
        middleRect = new RectF();
        // Paint for the percentage text
        textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(R.color.violetEggplant));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.message_text_small));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), DISCOUNT_FONT_NAME);
        textPaint.setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // outer ring border and fill
        rect.set(0, 0, getWidth(), getWidth());
        // The start angle of -90 degrees is twelve o'clock. A 360 degree sweep with useCenter true
        // fills the whole disc.
        canvas.drawArc(rect, -90, 360, true, backgroundPaint);
        if (percentage != 0) {
            // A percentage of 0.25 gives a 90 degree sweep, which fills the quarter from twelve to
            // three o'clock.
            canvas.drawArc(rect, -90, 360 * percentage, true, discountPaint);
        }
        // middle circle
        int width = (int) (getWidth() * 0.7);
        int height = (int) (getHeight() * 0.7);
        int left = getWidth() / 2 - width / 2;
        int top = getHeight() / 2 - height / 2;
        middleRect.set(left, top, left + width, top + height);
        canvas.drawOval(middleRect, middlePaint);
        // percentage text
        drawTextCentred(canvas, textPaint, String.valueOf((int)(percentage * 100)) + "%", canvas.getClipBounds().width() / 2, canvas.getClipBounds().height() / 2);
    }

    /**
     * textPaint is aligned CENTER, so cx is the horizontal centre. exactCenterY of the glyph
     * bounds is negative for text above the baseline, so subtracting it moves the baseline down
     * until the visible glyphs are centred on cy.
     */
    public void drawTextCentred(Canvas canvas, Paint paint, String text, float cx, float cy) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, cx, cy - textBounds.exactCenterY(), paint);
    }

    /**
     * Sets the percentage of the view without any animation.
     */
    public void setPercentage(float percentage) {
        // The value is expected on a 0–100 scale. For example, 40 is stored as 0.4.
        this.percentage = (percentage / 100);
        invalidate();
    }

    /**
     * Animates the percentage from 0 to the given percentage.
     */
    public void setPercentageAnimated(final float discountPercentage) {
        // A Handler created this way posts to the Looper of the calling thread, so the repeated
        // setPercentage calls run on that thread.
        final Handler handler = new Handler();
        // The total time is spread over one step per percent. A target of 25 gives 1000 / 25 = 40
        // ms between steps, so 25 steps take about one second.
        final long delayTime = (long) (DISCOUNT_PERCENTAGE_ANIMATION_TOTAL_TIME_MS / discountPercentage);
        handler.postDelayed(new Runnable() {
            // Uses float instead of int to get a better resolution over many calls
            float currentPercentage = 0.0f;

            @Override
            public void run() {
                // Each run adds one whole percent and redraws. The runnable posts itself again
                // only while the value is still below the target, and the first step happens after
                // one delay.
                setPercentage(++currentPercentage);
                if (currentPercentage < discountPercentage) {
                    handler.postDelayed(this, delayTime);
                }
            }
        }, delayTime);
    }
}
