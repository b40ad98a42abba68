// Stands in for Firebase In-App Messaging (no registry here serves it, and its messages come from Google's
// back-end, which can't be reached here): keeps the names of the events the app triggers, in memory.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private final List<String> triggeredEvents = new ArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void triggerEvent(String eventName) {
        // No message is ever shown; the name is only kept.
        triggeredEvents.add(eventName);
    }
}
