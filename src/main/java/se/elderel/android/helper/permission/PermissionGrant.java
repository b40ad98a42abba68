/*
 * Wraps a runtime permission request for a fragment. The constructor registers a result launcher,
 * and requestPermission stores a listener and then opens the system prompt. The result callback
 * runs the listener only when the permission was granted.
 */
package se.elderel.android.helper.permission;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import se.elderel.android.interfaces.OnTaskCompletedListener;

public class PermissionGrant {

  private final ActivityResultLauncher<String> activityResultLauncher;
  private OnTaskCompletedListener onTaskCompletedListener;

  /**
   * The fragment must not yet be started when this runs, or AndroidX rejects the registration.
   */
  public PermissionGrant(Fragment fragment) {
    activityResultLauncher =
        fragment.registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActivityResultCallback<Boolean>() {
              @Override
              public void onActivityResult(Boolean result) {
                if (result && onTaskCompletedListener != null) {
                  onTaskCompletedListener.onTaskCompleted();
                }
              }
            });
  }

  public void requestPermission(String permission, OnTaskCompletedListener listener) {
    // Replaces any earlier listener; a denial leaves the listener uncalled.
    onTaskCompletedListener = listener;
    activityResultLauncher.launch(permission);
  }
}
