/*
 * Chooses and shows in-app messages, keeping a seen count per message id in preferences.
 * getInAppMessageToPresent keeps messages that pass shouldDisplayInAppMessage and returns the
 * least-seen one. displayInAppMessageDialog hands a message to InAppMessageDisplayer unless it is
 * suppressed.
 */
package se.elderel.android.classes.service.messaging;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.classes.service.DeepLinkService;
import se.elderel.android.domain.messages.InAppMessage;
import se.elderel.android.helper.NotificationHandler;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.listener.TabFragmentHost;

public class InAppMessageServiceImpl implements InAppMessageService {
    private final PreferencesHandler preferencesHandler;
    private final NotificationHandler notificationHandler;
    private final DeepLinkService deepLinkService;

    public InAppMessageServiceImpl(PreferencesHandler preferencesHandler, NotificationHandler notificationHandler, DeepLinkService deepLinkService) {
        this.preferencesHandler = preferencesHandler;
        this.notificationHandler = notificationHandler;
        this.deepLinkService = deepLinkService;
    }

    @Override
    public void displayInAppMessageDialog(InAppMessage inAppMessage, TabFragmentHost tabFragmentHost, Intent intent,  Context context) {
        boolean hasPush = notificationHandler.hasPush(intent);
        boolean loggedIn = preferencesHandler.getStudentLoginStatus();

        // Returns without any signal to the caller, so callers cannot tell whether a dialog was
        // shown.
        if (inAppMessage == null || hasPush || deepLinkService.mayHaveDeeplink() || !loggedIn) {
            return;
        }

        new InAppMessageDisplayer(this).display(inAppMessage, context, tabFragmentHost);
    }

    @Override
    public InAppMessage getInAppMessageToPresent(List<InAppMessage> inAppMessages) {
        List<InAppMessage> messagesToPresent = new ArrayList<>();

        for (InAppMessage inAppMessage : inAppMessages) {
            if (shouldDisplayInAppMessage(inAppMessage)) {
                messagesToPresent.add(inAppMessage);
            }
        }

        // Messages without id go last, the rest by fewest times seen
        messagesToPresent.sort((message1, message2) -> {
            if (message1.getId() == 0 && message2.getId() == 0) {
                return 0;
            }
            if (message1.getId() == 0) {
                return 1;
            }
            if (message2.getId() == 0) {
                return -1;
            }
            // Seen counts are read from preferences on each comparison, and List.sort is stable,
            // so ties keep their input order; e.g. seen counts A=2, B=0, C=0 sort to B, C, A and B
            // is returned.
            return Integer.compare(getInAppMessageSeenCount(message1), getInAppMessageSeenCount(message2));
        });

        // Empty when the input is empty or every message was filtered out; null is returned, which
        // displayInAppMessageDialog treats as nothing to show.
        if (messagesToPresent.isEmpty()) {
            return null;
        }

        return messagesToPresent.get(0);
    }

    @Override
    public boolean shouldDisplayInAppMessage(InAppMessage inAppMessage) {
        // Messages with an id of zero or below are never shown, and their seen counts are never
        // read.
        if (inAppMessage.getId() <= 0) {
            return false;
        }

        // A max display count of zero or less is raised to 1, so each valid message can show at
        // least once; e.g. max 3 with seen 2 gives true, seen 3 gives false.
        int maxDisplayCount = Math.max(inAppMessage.getMaxDisplayCount(), 1);
        int displayCount = getInAppMessageSeenCount(inAppMessage);

        return displayCount < maxDisplayCount;
    }

    @Override
    public void setInAppMessageSeen(InAppMessage inAppMessage) {
        // Adds one to the count stored under the message id, the value shouldDisplayInAppMessage
        // compares against the max.
        int displayCount = getInAppMessageSeenCount(inAppMessage);

        preferencesHandler.setInAppMessageSeenCount(inAppMessage.getId(), displayCount + 1);
    }

    @Override
    public int getInAppMessageSeenCount(InAppMessage inAppMessage) {
        return preferencesHandler.getInAppMessageSeenCount(inAppMessage.getId());
    }
}
