/*
 * Gives typed access to the three views of the layout_pending_change_email layout: a button text
 * view, a left icon and a value text view under a LinearLayout root. Both inflate overloads funnel
 * into bind, which looks each view up by id, and the one-argument overload creates an unattached
 * view. The binding keeps the root so getRoot can hand it back for placing in a parent.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutPendingChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView button;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final CustomFontTextView valueTextView;

  private LayoutPendingChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView button, @NonNull ImageView leftIcon,
      @NonNull CustomFontTextView valueTextView) {
    this.rootView = rootView;
    this.button = button;
    this.leftIcon = leftIcon;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPendingChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to give the root, so the root's own
    // layout width and height attributes take no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPendingChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pending_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPendingChangeEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run button, leftIcon, valueTextView, and only the first absent one is reported. If
      // both leftIcon and valueTextView are missing, the message names leftIcon.
      id = R.id.button;
      CustomFontTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      CustomFontTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new LayoutPendingChangeEmailBinding((LinearLayout) rootView, button, leftIcon,
          valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
