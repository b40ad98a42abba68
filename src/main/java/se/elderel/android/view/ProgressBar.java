/*
 * Progress bar that hides itself whenever the Espresso test class can be loaded, so indeterminate
 * animations do not run during UI tests. Every visibility change and every indeterminate drawable
 * goes through isRunningTest, which forces GONE and, for the drawable, substitutes a transparent
 * one.
 */
package se.elderel.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

public class ProgressBar extends android.widget.ProgressBar{



    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isRunningTest()){
            //Hide progress bar if running in test mode
            this.setVisibility(GONE);
        }
    }

    @Override
    public void setIndeterminateDrawable(Drawable drawable) {
        if (isRunningTest()){
            //Use an empty drawable if running test
            drawable = new ColorDrawable(Color.TRANSPARENT);
            this.setVisibility(GONE);
        }
        super.setIndeterminateDrawable(drawable);
    }

    @Override
    public void setVisibility(int visibility) {
        if (isRunningTest()){
            //Hide progress bar if running in test mode
            visibility = GONE;
        }
        super.setVisibility(visibility);
    }

    /**
     * Detects a test run by trying to load the Espresso class by name: if it loads the result is
     * true, and ClassNotFoundException gives false. The lookup and its log line repeat on every
     * call, since the result is not stored.
     */
    private boolean isRunningTest(){
        try{
            Class.forName("android.support.test.espresso.Espresso");
            Log.e("ProgressBar", "isRunningTest=TRUE");
            return true;
        }catch(ClassNotFoundException err) {
            return false;
        }
    }
}
