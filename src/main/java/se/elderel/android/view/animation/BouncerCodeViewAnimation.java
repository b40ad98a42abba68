/*
 * Shows a "copied" message on the discount-code text view while the inherited dot animation runs,
 * then puts the code back some time after stopping. start restyles the view with the copied string
 * (16 sp, black, filled background) before the dots are scheduled. stop first hands a restore task
 * to RunnableUtil.runAfter with 1000, then cancels the dots at once. The restore shows the code at
 * 19 sp with the border background. The held context, code and view let those later calls style
 * the same view.
 */
package se.elderel.android.view.animation;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import se.elderel.android.R;
import se.elderel.android.helper.util.RunnableUtil;

/**
 * A helper class used to animate the bouncer discount code view
 */
public class BouncerCodeViewAnimation extends TextViewDotAnimation {

    private final Context context;
    private final String code;
    private final TextView textView;

    public BouncerCodeViewAnimation(Context context, String code, TextView textView, String defaultLoadingText) {
        super(textView, defaultLoadingText);

        this.context = context;
        this.code = code;
        this.textView = textView;
    }

    @Override
    public void start() {
        // The copied text is set before super.start, so the first dot tick 450 ms later appends to
        // it. Once the text ends in "...", the next tick replaces it with defaultLoadingText.
        setCodeCopying(this.context.getResources().getString(R.string.bouncer_code_copied));

        super.start();
    }

    @Override
    public void stop() {
        // super.stop below removes pending dot ticks right away, so whatever text the dots left
        // stays shown until this restore runs.
        RunnableUtil.runAfter(() -> {
            setDefaultCode(code);
        }, 1000);

        super.stop();
    }

    private void setCodeCopying(String text) {
        setTextViewProperties(text
                , 16f
                , context.getColor(R.color.black)
                , R.drawable.bouncer_discount_code);
    }

    private void setDefaultCode(String text) {
        setTextViewProperties(text
                , 19f
                , context.getColor(R.color.bouncer_code_text)
                , R.drawable.bouncer_discount_code_border);
    }

    private void setTextViewProperties(String text, float textSize, int textColor, int backgroundResourceId) {
        textView.setText(text);
        textView.setTextColor(textColor);
        // The size is set in SP units, so it scales with the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setBackground(ResourcesCompat.getDrawable(context.getResources(), backgroundResourceId, null));
    }

}
