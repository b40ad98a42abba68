/*
 * Contract for choosing which in-app message to present, tracking per-message seen counts, and
 * showing the dialog for the current launch intent and host.
 */
package se.elderel.android.classes.service.messaging;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import se.elderel.android.domain.messages.InAppMessage;
import se.elderel.android.listener.TabFragmentHost;

public interface InAppMessageService {
    void displayInAppMessageDialog(InAppMessage inAppMessage, TabFragmentHost tabFragmentHost, Intent intent, Context context);
    InAppMessage getInAppMessageToPresent(List<InAppMessage> inAppMessages);
    boolean shouldDisplayInAppMessage(InAppMessage inAppMessage);
    void setInAppMessageSeen(InAppMessage inAppMessage);
    int getInAppMessageSeenCount(InAppMessage inAppMessage);
}
