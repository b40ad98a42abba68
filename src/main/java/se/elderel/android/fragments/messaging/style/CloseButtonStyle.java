/*
 * Wires the close icon to the listener it is given, then applies its visibility and tint color
 * from the message when a config is present.
 */
package se.elderel.android.fragments.messaging.style;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import se.elderel.android.domain.messages.InAppMessageCloseButton;
import se.elderel.android.helper.ViewUtil;

public class CloseButtonStyle {

    public void setStyle(InAppMessageCloseButton inAppMessageCloseButton, ImageView closeButton, View.OnClickListener onClickListener) {
        // The listener is set before the null check, so the icon can close the dialog even when
        // the message has no close-button config.
        closeButton.setOnClickListener(onClickListener);

        if(inAppMessageCloseButton == null) {
            return;
        }

        closeButton.setVisibility(ViewUtil.visibilityFromBoolean(inAppMessageCloseButton.isVisible()));

        if(!TextUtils.isEmpty(inAppMessageCloseButton.getColor())) {
            // The parsed color is applied as a color filter that tints the icon.
            closeButton.setColorFilter(Color.parseColor(inAppMessageCloseButton.getColor()));
        }
    }

}
