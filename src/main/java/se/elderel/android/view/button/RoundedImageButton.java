/*
 * Inflates an image inside a frame into a CardView, then makes the card transparent with a 21 dp
 * corner radius. The setters forward tint, image and frame color to the inner views and radius and
 * elevation to the card. Every constructor calls init, so the child views exist before any setter
 * is used. Sizes given in dp are turned into pixels by DeviceUtil.dpToPx.
 */
package se.elderel.android.view.button;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import se.elderel.android.R;
import se.elderel.android.helper.DeviceUtil;

/**
 * Image button custom view with rounded corners
 */
public class RoundedImageButton extends CardView {
    private ImageView imageView;
    private FrameLayout frameLayout;

    public RoundedImageButton(@NonNull Context context) {
        super(context);

        init(context);
    }

    public RoundedImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public RoundedImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_rounded_image_button, this, true);

        // The card paints no fill of its own, so only the frame and image show inside the rounded
        // outline.
        setCardBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        setCardRadius(21);

        imageView = findViewById(R.id.imageView);
        frameLayout = findViewById(R.id.frameLayoutImageButton);
    }

    public void setImageViewTint(int color) {
        // SRC_IN keeps the image's alpha shape and replaces its colors with the tint.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setCardRadius(int radiusInDp) {
        setRadius(DeviceUtil.dpToPx(radiusInDp));
    }

    public void setCardElevation(int elevationInDp) {
        // This int overload sets View elevation after converting dp. Passing a float instead calls
        // CardView's own setCardElevation with a raw pixel value.
        setElevation(DeviceUtil.dpToPx(elevationInDp));
    }

    public void setImage(int drawable) {
        imageView.setImageResource(drawable);
    }

    public void setFrameBackground(int color) {
        frameLayout.setBackgroundColor(color);
    }

}
