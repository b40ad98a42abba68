/*
 * Styles one rounded button from an in-app message's button config and wires its tap to
 * OnBounceListener. Visibility is delegated to a handler chosen by message style. The delay comes
 * from the shared buttons config, while the visible flag comes from the button itself. A
 * GradientDrawable is built for the corners, fill and border, and the side padding is converted
 * from dp.
 */
package se.elderel.android.fragments.messaging.style;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.common.Player;

import se.elderel.android.domain.messages.InAppMessageButton;
import se.elderel.android.domain.messages.InAppMessageButtons;
import se.elderel.android.fragments.messaging.listener.OnBounceListener;
import se.elderel.android.fragments.messaging.visibility.DefaultFadeInAnimator;
import se.elderel.android.fragments.messaging.visibility.StyleContext;
import se.elderel.android.fragments.messaging.visibility.VisibilityStyleHandlerFactory;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.view.button.RoundedButton;

public class ButtonStyle {

    private final int style;
    private final Player player;

    public ButtonStyle(int style, Player player) {
        this.style = style;
        this.player = player;
    }

    /**
     * A null button is skipped, so its view keeps its layout state. inAppMessageButtons must be
     * non-null, because its delay is read here.
     */
    public void setStyle(final InAppMessageButton button, InAppMessageButtons inAppMessageButtons, RoundedButton roundedButton, final OnBounceListener onBounceListener) {
        if (button == null) {
            return;
        }

        VisibilityStyleHandlerFactory.getHandler(style)
                .handle(new StyleContext(roundedButton, inAppMessageButtons.getVisibleAfterSeconds(), button.isVisible(), player, new DefaultFadeInAnimator()));

        roundedButton.setText(button.getText());

        if (!TextUtils.isEmpty(button.getTextColor())) {
            roundedButton.setButtonTextColor(Color.parseColor(button.getTextColor()));
        }

        GradientDrawable background = new GradientDrawable();

        // Default
        int corners = DeviceUtil.dpToPx(24);

        if(!TextUtils.isEmpty(button.getCorners())) {
            // "round" and an unset value both give 24dp, "square" gives 0 and "default" gives 8dp.
            if(button.getCorners().equals("round")) {
                corners = DeviceUtil.dpToPx(24);
            } else if(button.getCorners().equals("square")) {
                corners = DeviceUtil.dpToPx(0);
            } else if(button.getCorners().equals("default")) {
                corners = DeviceUtil.dpToPx(8);
            }
        }

        // dpToPx has already converted the radius, so setCornerRadius receives pixels.
        background.setCornerRadius(corners);

        if (!TextUtils.isEmpty(button.getBackgroundColor())) {
            // Without a background color the drawable has no fill color set.
            background.setColor(Color.parseColor(button.getBackgroundColor()));
        }

        if (!TextUtils.isEmpty(button.getBorderColor())) {
            int borderColor = Color.parseColor(button.getBorderColor());

            // The border is a fixed 2dp wide; only its color comes from the config.
            background.setStroke(DeviceUtil.dpToPx(2), borderColor);
        }

        roundedButton.setButtonDrawableBackground(background);

        // The value is read as dp and applied to the left and right only, with vertical padding
        // set to zero. A value of 0 gives no side padding.
        int padding = DeviceUtil.dpToPx(button.getSidePadding());

        roundedButton.setButtonPadding(padding, 0, padding, 0);

        roundedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // active=true makes the dialog close after a tap even when the button has no link.
                onBounceListener.onBounce(button.getLinkType(), button.getLink(), true);
            }
        });
    }

}
