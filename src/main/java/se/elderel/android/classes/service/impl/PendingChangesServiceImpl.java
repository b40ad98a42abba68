/*
 * Holds the current pending changes in memory and broadcasts DID_RECEIVE_PENDING_CHANGE after
 * every change, so that receivers can read the list again through getPendingChanges.
 * didReceivePendingChanges swaps in a whole new list, while addPendingChange and
 * removePendingChange edit it in place by PendingChangeType. getPendingChanges returns the live
 * list, so callers see later edits and their own edits change the service's state.
 */
package se.elderel.android.classes.service.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.classes.service.PendingChangesService;
import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.domain.pendingchange.PendingChangeType;
import se.elderel.android.helper.util.BroadcastUtil;

public class PendingChangesServiceImpl implements PendingChangesService {

    /**
     * Starts empty. After didReceivePendingChanges it is the caller's list object, which must
     * support add and remove for the edit methods to work.
     */
    private List<PendingChange> pendingChanges = new ArrayList<>();;

    public static final String DID_RECEIVE_PENDING_CHANGE = "did_receive_pending_change";

    @Override
    public void didReceivePendingChanges(Context context, List<PendingChange> pendingChanges) {
        // The reference is stored as given, with no copy.
        this.pendingChanges = pendingChanges;

        BroadcastUtil.sendBroadcast(context, DID_RECEIVE_PENDING_CHANGE);
    }

    @Override
    public List<PendingChange> getPendingChanges() {
        return this.pendingChanges;
    }

    @Override
    public void removePendingChange(Context context, PendingChangeType pendingChangeType) {
        // Only the first entry of the type is removed. Breaking right after the removal also keeps
        // the for-each iterator from failing on the changed list. The broadcast is sent even if
        // nothing matched.
        for(PendingChange pendingChange : pendingChanges) {
            if(pendingChange.getPendingChangeType() == pendingChangeType) {
                pendingChanges.remove(pendingChange);
                break;
            }
        }

        BroadcastUtil.sendBroadcast(context, DID_RECEIVE_PENDING_CHANGE);
    }

    @Override
    public void addPendingChange(Context context, PendingChange pendingChange) {
        // An earlier entry of the same type is replaced, and the new one goes to the end; e.g.
        // [A1, B] plus A2 gives [B, A2].
        for(PendingChange existingPendingChange : pendingChanges) {
            if(existingPendingChange.getPendingChangeType() == pendingChange.getPendingChangeType()) {
                pendingChanges.remove(existingPendingChange);
                break;
            }
        }

        pendingChanges.add(pendingChange);

        BroadcastUtil.sendBroadcast(context, DID_RECEIVE_PENDING_CHANGE);
    }
}
