/*
 * Places the in-app message's button container and styles its positive and negative buttons.
 * Placement and bottom margin change the container's layout params only when they are set. Each
 * button is then handed to its own ButtonStyle with the same style and player.
 */
package se.elderel.android.fragments.messaging.style;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Player;

import se.elderel.android.domain.messages.InAppMessageButtons;
import se.elderel.android.fragments.messaging.listener.OnBounceListener;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.view.button.RoundedButton;

public class ButtonsStyle {

    private final int style;
    private final Player player;

    public ButtonsStyle(int style, Player player) {
        this.style = style;
        this.player = player;
    }

    /**
     * A null buttons config leaves the container and both buttons exactly as the layout defines
     * them.
     */
    public void setStyle(InAppMessageButtons inAppMessageButtons, ConstraintLayout buttonContainer, RoundedButton positiveRoundedButton, RoundedButton negativeRoundedButton, OnBounceListener onBounceListener) {
        if (inAppMessageButtons == null) {
            return;
        }

        String placement = inAppMessageButtons.getPlacement();

        if (!TextUtils.isEmpty(placement)) {
            // Both placement and margin cast the container's layout params, so the container must
            // sit inside a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) buttonContainer.getLayoutParams();

            if (placement.equals("center")) {
                // Also constrains the container's top to the parent's top. Unknown placements
                // change nothing.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                buttonContainer.setLayoutParams(layoutParams);
            } else if (placement.equals("bottom")) {
                // Bottom placement needs no change
            }
        }

        int marginBottom = inAppMessageButtons.getMarginBottom();
        // A value of zero or below keeps the layout's own margin.
        if (marginBottom > 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) buttonContainer.getLayoutParams();

            // The configured value is added to a 16dp base before the dp-to-pixel conversion. For
            // example, 8 becomes dpToPx(24).
            marginLayoutParams.bottomMargin = DeviceUtil.dpToPx(16 + marginBottom);

            // setLayoutParams is called again so the new margin takes effect.
            buttonContainer.setLayoutParams(marginLayoutParams);
        }

        // A missing positive or negative button is skipped inside ButtonStyle, so one button can
        // be configured without the other.
        new ButtonStyle(style, player)
                .setStyle(inAppMessageButtons.getPositiveButton(), inAppMessageButtons, positiveRoundedButton, onBounceListener);

        new ButtonStyle(style, player)
                .setStyle(inAppMessageButtons.getNegativeButton(), inAppMessageButtons, negativeRoundedButton, onBounceListener);
    }

}
