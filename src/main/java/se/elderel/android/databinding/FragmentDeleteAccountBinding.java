/*
 * Binds the delete account layout's four required views to typed fields. These are a
 * MaterialButton and three CustomFontTextViews under a ConstraintLayout root. A caller inflates
 * through either inflate overload, or passes an existing tree to bind. bind looks up each view and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding has all
 * four fields set.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.MaterialButton;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final CustomFontTextView infoTextView;

  @NonNull
  public final CustomFontTextView subHeaderTextView;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteButton, @NonNull CustomFontTextView headerTextView,
      @NonNull CustomFontTextView infoTextView, @NonNull CustomFontTextView subHeaderTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.headerTextView = headerTextView;
    this.infoTextView = infoTextView;
    this.subHeaderTextView = subHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root that bind expects.
    // Attaching is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the throw, with id naming the view that
    // failed.
    missingId: {
      // Checked in field order, so with both deleteButton and infoTextView missing, the message
      // names deleteButton.
      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      CustomFontTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.subHeaderTextView;
      CustomFontTextView subHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderTextView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, deleteButton,
          headerTextView, infoTextView, subHeaderTextView);
    }
    // The resource name of the form package:id/entry makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
