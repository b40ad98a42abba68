/*
 * Sends, registers and unregisters in-process broadcasts through LocalBroadcastManager, keyed by
 * plain action strings such as the two constants here. Each method does nothing when the context
 * is null.
 */
package se.elderel.android.helper.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastUtil {

  public static final String ACTION_EVENT_OCCURRENCE_CLICK = "event_occurrence_click";
  public static final String ACTION_TICKETS_VIEWED = "tickets_viewed";

  public static void registerReceiver(
      Context context, BroadcastReceiver receiver, String actionName) {
    if (context == null) {
      return;
    } else {
      // Each registration filters on exactly one action, so a receiver that needs several actions
      // must be registered once per action.
      LocalBroadcastManager.getInstance(context)
          .registerReceiver(receiver, new IntentFilter(actionName));
    }
  }

  public static void unregisterReceivers(Context context, BroadcastReceiver... receivers) {
    for (BroadcastReceiver receiver : receivers) {
      if (context != null) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
      }
    }
  }

  public static void sendBroadcast(Context context, String action) {
    if (context == null) {
      return;
    }
    // The intent carries only the action, with no extras.
    Intent localIntent = new Intent(action);
    LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
  }
}
