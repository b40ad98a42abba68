/*
 * Applies the bottom text of an in-app message to a text view. Its visibility is delegated to a
 * handler chosen by message style, which is given the delay, the player and a fade-in animator.
 * Color, font and size are then set only when the message supplies them.
 */
package se.elderel.android.fragments.messaging.style;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.media3.common.Player;

import se.elderel.android.domain.messages.InAppMessageBottomText;
import se.elderel.android.fragments.messaging.visibility.DefaultFadeInAnimator;
import se.elderel.android.fragments.messaging.visibility.StyleContext;
import se.elderel.android.fragments.messaging.visibility.VisibilityStyleHandlerFactory;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.view.CustomFontTextView;

public class BottomTextStyle {

    /**
     * The message style; it picks the visibility handler.
     */
    private final int style;
    private final Player player;
    private final Context context;

    public BottomTextStyle(Context context, int style, Player player) {
        this.context = context;
        this.style = style;
        this.player = player;
    }

    /**
     * Does nothing when the config is missing or the text is empty, so the view keeps its layout
     * state.
     */
    public void setStyle(InAppMessageBottomText inAppMessageBottomText, CustomFontTextView bottomTextTextView) {
        if (inAppMessageBottomText == null || TextUtils.isEmpty(inAppMessageBottomText.getText())) {
            return;
        }

        // The handler gets visible=true, so the text is always meant to appear;
        // visibleAfterSeconds only delays it.
        VisibilityStyleHandlerFactory.getHandler(style)
                .handle(new StyleContext(bottomTextTextView, inAppMessageBottomText.getVisibleAfterSeconds(), true, player, new DefaultFadeInAnimator()));

        bottomTextTextView.setText(inAppMessageBottomText.getText());

        if (!TextUtils.isEmpty(inAppMessageBottomText.getTextColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the color must be in a form it accepts, such as "#RRGGBB".
            bottomTextTextView.setTextColor(Color.parseColor(inAppMessageBottomText.getTextColor()));
        }

        String font = inAppMessageBottomText.getTextFont();
        if (!TextUtils.isEmpty(font)) {
            // FontMapper turns the identifier into a font file name; unknown identifiers fall back
            // to the regular weight.
            ViewUtil.setCustomFontTextViewFont(context, bottomTextTextView, new FontMapper().getFontName(font));
        }

        int textSize = inAppMessageBottomText.getTextSize();
        // A size of zero or below keeps the layout's size. A positive value is read as sp, so 18
        // becomes 18sp and scales with the user's font setting.
        if (textSize > 0) {
            bottomTextTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

}
