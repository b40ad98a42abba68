/*
 * Binds the date-select row of the event filter: a ConstraintLayout with a name text, a date text,
 * a divider View and a LinearLayout overlay. inflate builds layout_event_filter_date_select and
 * hands the root to bind. bind requires all four IDs and fails with a NullPointerException that
 * names the first one it cannot find. The fields are final and set once in the private
 * constructor, so the binding keeps the views found at bind time.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventFilterDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView dateTextView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView nameTextView;

  @NonNull
  public final LinearLayout overlayView;

  private LayoutEventFilterDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView dateTextView, @NonNull View divider,
      @NonNull CustomFontTextView nameTextView, @NonNull LinearLayout overlayView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.divider = divider;
    this.nameTextView = nameTextView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventFilterDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventFilterDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params, while
    // the returned view is still the layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_event_filter_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventFilterDateSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      // A view found with the right ID but the wrong class is not reported as null: assigning the
      // lookup's result to the typed local throws ClassCastException instead.
      CustomFontTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // Because divider is typed View, its lookup can fail only by the ID being absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      LinearLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new LayoutEventFilterDateSelectBinding((ConstraintLayout) rootView, dateTextView,
          divider, nameTextView, overlayView);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
