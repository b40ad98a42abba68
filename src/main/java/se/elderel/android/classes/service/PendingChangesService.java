/*
 * Keeps pending changes: single ones are added, removed by their type or listed, and a received
 * list is taken in as a whole; the mutating calls receive a Context.
 */
package se.elderel.android.classes.service;

import android.content.Context;

import java.util.List;

import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.domain.pendingchange.PendingChangeType;

public interface PendingChangesService {
    void addPendingChange(Context context, PendingChange pendingChange);

    void removePendingChange(Context context, PendingChangeType changeType);

    List<PendingChange> getPendingChanges();

    void didReceivePendingChanges(Context context, List<PendingChange> response);
}
