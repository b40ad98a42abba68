/*
 * Static view helpers: a fade overlay on a media player, reading the system-bar top inset, setters
 * that tolerate null, mapping input-type names to InputType flags, loading fonts from assets,
 * styling a bouncer action button, and sizing views from child heights or from the screen width
 * and an aspect ratio. The methods share no state and act only on the views passed in.
 */
package se.elderel.android.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.ui.PlayerView;

import java.util.concurrent.atomic.AtomicInteger;

import se.elderel.android.domain.Bouncer;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.MaterialButton;
import se.elderel.android.view.common.FadedOverlayView;
import se.elderel.android.view.common.OnGetTopInsetListener;

public class ViewUtil {
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * The overlay fills its parent. The player's overlay frame is used when present; otherwise the
     * overlay becomes a direct child of the PlayerView with the same match-parent size.
     */
    public static void addBottomFade(PlayerView playerView) {
        FadedOverlayView fadedOverlayView = new FadedOverlayView(playerView.getContext());
        FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
        if (overlayFrameLayout != null) {
            overlayFrameLayout.addView(fadedOverlayView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
        } else {
            // No overlay frame available, add the overlay directly to the PlayerView
            playerView.addView(fadedOverlayView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
        }
    }
    /**
     * Replaces any insets listener already set on the view. The callback fires each time insets
     * are dispatched, not just once. Insets are returned unconsumed so that children still receive
     * them.
     */
    public static void getTopInset(View view, OnGetTopInsetListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            listener.onGetTopInset(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top);
            return insets;
        });
    }

    /**
     * A null view is ignored, and the setter is skipped when the visibility already matches.
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setText(TextView tv, CharSequence text) {
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * There is no null check here, unlike setVisibility and setText.
     */
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static int inputTypeFromString(String inputType) {
        if (TextUtils.isEmpty(inputType)) return InputType.TYPE_CLASS_TEXT;

        // Unknown names fall back to plain text. "email" yields the email variation within
        // TYPE_CLASS_TEXT.
        switch (inputType) {
            case "email":
            case "textEmailAddress":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "phone":
                return InputType.TYPE_CLASS_PHONE;
            case "number":
                return InputType.TYPE_CLASS_NUMBER;
            // Combines the text class with the password variation, so typed characters are masked.
            case "password":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            // The literal strings "none" and "null" give TYPE_NULL, whereas a null or empty
            // argument gives plain text.
            case "none":
            case "null":
                return InputType.TYPE_NULL;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    /**
     * The scroll runs 100 ms later from the view's message queue, and the posted runnable holds
     * the scroll view until then.
     */
    public static void scrollDownDelayed(final ScrollView scrollView) {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 100);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }


    /**
     * The background must be a LayerDrawable whose layer with layerId is a GradientDrawable.
     * Otherwise a cast throws ClassCastException, and a missing layer leads to a
     * NullPointerException at setColor.
     */
    public static void setLayerBackground(View view, int layerId, int color) {
        LayerDrawable layerDrawable = (LayerDrawable) view.getBackground();
        GradientDrawable shape = (GradientDrawable) layerDrawable.findDrawableByLayerId(layerId);
        shape.setColor(color);
    }

    public static View inflateView(ViewGroup root, int layout) {
        // With attachToRoot false, the root supplies layout params but the caller must add the
        // view itself.
        return LayoutInflater.from(root.getContext()).inflate(layout, root, false);
    }

    public static View.OnClickListener emptyClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intentionally does nothing
            }
        };
    }

    /**
     * A null context does nothing. Otherwise the typeface is loaded from the asset path on every
     * call.
     */
    public static void setButtonFont(Context ctx, Button btn, String font) {
        if (ctx == null) {
            return;
        }
        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), font);
        btn.setTypeface(typeface);
    }

    public static void setCustomFontTextViewFont(Context ctx, CustomFontTextView tv, String font) {
        if (ctx == null) {
            return;
        }
        // Same flow as setButtonFont, for a CustomFontTextView.
        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), font);
        tv.setTypeface(typeface);
    }

    /**
     * Sums each child's laid-out height plus its top and bottom margins, so the result is 0 before
     * layout and excludes the group's padding. Every child must have MarginLayoutParams or the
     * cast throws. Example: children 40 and 60 high, each with 8 px top and bottom margins, give
     * 40+16+60+16 = 132.
     */
    public static int calculateHeightOfViewGroup(ViewGroup vg) {
        int height = 0;

        for (int i = 0; i < vg.getChildCount(); i++) {
            View childView = vg.getChildAt(i);
            height += childView.getHeight();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            height += lp.bottomMargin + lp.topMargin;
        }

        return height;
    }

    public static int visibilityFromBoolean(boolean value) {
        // False maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        return value ? View.VISIBLE : View.GONE;
    }

    /**
     * A null or hidden bouncer hides the wrapper and leaves the button untouched. Text and each
     * colour are applied only when non-empty, so empty values keep the button's current look.
     * Colours must be strings Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException.
     */
    public static void setBouncerButtonStyle(final Bouncer bouncer, final MaterialButton actionButton, final View actionButtonWrapper) {
        if (bouncer == null || !bouncer.isVisible()) {
            actionButtonWrapper.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(bouncer.getButtonText())) {
            actionButton.setText(bouncer.getButtonText());
        }

        if (!TextUtils.isEmpty(bouncer.getButtonBgColor())) {
            actionButton.setButtonBackground(Color.parseColor(bouncer.getButtonBgColor()));
        }

        if (!TextUtils.isEmpty(bouncer.getButtonTextColor())) {
            actionButton.setButtonTextColor(Color.parseColor(bouncer.getButtonTextColor()));
        }

        actionButtonWrapper.setVisibility(View.VISIBLE);
    }

    public static void setImageHeightByAspectRatio(ImageView imageView, Resources resources, double horizontal, double vertical) {
        // Width of android device's display
        int width = resources.getDisplayMetrics().widthPixels;

        // Set image-height according to vertical overflow, given by proportions to image's height
        int imageHeight = (int) ((width * vertical) / horizontal);

        // The image view must already have layout params, since they are modified in place and set
        // back.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = imageHeight;
        imageView.setLayoutParams(layoutParams);
    }
}
