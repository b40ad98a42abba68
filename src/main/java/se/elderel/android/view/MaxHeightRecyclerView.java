/*
 * RecyclerView that caps its measured height, either at a fixed pixel value or at a percentage of
 * the height offered by its parent's measure spec.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * -1 means unset; any value of 0 or below turns the cap off.
     */
    private int maxHeight = -1;
    private int maxHeightPercent = -1;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxHeightPercentage(int maxHeightPercent){
        this.maxHeightPercent = maxHeightPercent;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // The fixed cap is tried first; the percentage applies only when the fixed cap is unset or
        // not exceeded, and only for values 1 to 100. For example, a spec size of 800 with 50
        // percent gives 800 * 0.5 = 400, so a measured height of 600 is cut to 400.
        if(maxHeight > 0 && getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        } else if(maxHeightPercent > 0 && maxHeightPercent <= 100) {
            int calculatedMaxHeight = (int) (View.MeasureSpec.getSize(heightSpec) * (maxHeightPercent / 100f));

            if(getMeasuredHeight() > calculatedMaxHeight) {
                setMeasuredDimension(getMeasuredWidth(), calculatedMaxHeight);
            }
        }
    }
}
