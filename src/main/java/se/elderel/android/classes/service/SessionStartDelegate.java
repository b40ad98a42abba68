/*
 * Callbacks the session-start flow uses to hand its results to the host: a smart country switch,
 * in-app messages, an app alert, pending changes and a request to show the login screen. It also
 * lets that flow add, remove and read pending changes without needing a Context.
 */
package se.elderel.android.classes.service;

import java.util.List;

import se.elderel.android.classes.alert.AlertProperties;
import se.elderel.android.country.SmartCountrySwitchProperties;
import se.elderel.android.domain.messages.InAppMessage;
import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.domain.pendingchange.PendingChangeType;

public interface SessionStartDelegate {
    void handleSmartCountrySwitch(SmartCountrySwitchProperties smartCountrySwitchProps);

    void onReceiveInAppMessages(List<InAppMessage> inAppMessages);

    void showAppAlert(AlertProperties alertProperties);

    void addPendingChange(PendingChange pendingChange);

    void removePendingChange(PendingChangeType changeType);

    List<PendingChange> getPendingChanges();

    void onSessionStartReceivedPendingChange(List<PendingChange> pendingChanges);

    void onSessionStartShowLogin();
}
