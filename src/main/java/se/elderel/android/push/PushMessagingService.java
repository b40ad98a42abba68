/*
 * Turns each incoming push message into a shown notification. It does no filtering or parsing
 * here.
 */
package se.elderel.android.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import se.elderel.android.helper.NotificationHandler;

/**
 * Receives the push messages and shows each as a notification.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A fresh handler is made for every message, using the application context rather than the
        // service itself.
        new NotificationHandler(getApplicationContext()).showNotification(message);
    }
}
