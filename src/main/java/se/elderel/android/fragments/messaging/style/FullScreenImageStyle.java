/*
 * Makes the full-screen image view visible, loads the image URL into it with Picasso, and reports
 * taps on the image to OnBounceListener.
 */
package se.elderel.android.fragments.messaging.style;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import se.elderel.android.domain.messages.InAppMessageImage;
import se.elderel.android.fragments.messaging.listener.OnBounceListener;

public class FullScreenImageStyle {

    public void setStyle(InAppMessageImage inAppMessageImage, ImageView fullScreenImageView, OnBounceListener onBounceListener) {
        // The view is shown before the null check, so a message of this style always shows the
        // image area.
        fullScreenImageView.setVisibility(View.VISIBLE);

        if (inAppMessageImage == null) {
            return;
        }

        String url = inAppMessageImage.getUrl();

        // With an empty URL nothing is loaded, but the tap handler is still attached.
        if (!TextUtils.isEmpty(url)) {
            Picasso.get()
                    .load(url)
                    .into(fullScreenImageView);
        }

        fullScreenImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // active=false means a tap on an image with no link leaves the dialog open.
                onBounceListener.onBounce(inAppMessageImage.getLinkType(), inAppMessageImage.getLink(), false);
            }
        });
    }

}
