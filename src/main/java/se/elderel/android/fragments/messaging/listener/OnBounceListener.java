/*
 * A single callback that receives a tapped link's type and target, and whether the tap should
 * close the message.
 */
package se.elderel.android.fragments.messaging.listener;

public interface OnBounceListener {

    void onBounce(String linkType, String link, boolean active);

}
