/*
 * Wraps the day-cell layout. inflate builds the view tree from layout_day, and bind looks up four
 * required child views by ID and stores them in public final fields beside the root. Callers use
 * getRoot for the LinearLayout itself, and the fields for the date text, weekday text, event
 * marker card and wrapper. Every path into a binding ends in bind, so a layout that lacks any
 * listed ID fails when the binding is created rather than leaving a null field.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutDayBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to LinearLayout, so a layout with
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView dateTextView;

  @NonNull
  public final CustomFontTextView dayOfWeekTextView;

  @NonNull
  public final CardView hasEventCircle;

  @NonNull
  public final LinearLayout wrapperView;

  private LayoutDayBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView dateTextView, @NonNull CustomFontTextView dayOfWeekTextView,
      @NonNull CardView hasEventCircle, @NonNull LinearLayout wrapperView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.dayOfWeekTextView = dayOfWeekTextView;
    this.hasEventCircle = hasEventCircle;
    this.wrapperView = wrapperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and no parent supplies layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. This makes
    // inflate return the layout's own root rather than parent, which is what bind needs. parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this labeled
    // block so the code after it can name the first missing view. For example, a layout without
    // dayOfWeekTextView yields a message naming that ID.
    missingId: {
      id = R.id.dateTextView;
      CustomFontTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dayOfWeekTextView;
      CustomFontTextView dayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.hasEventCircle;
      CardView hasEventCircle = ViewBindings.findChildViewById(rootView, id);
      if (hasEventCircle == null) {
        break missingId;
      }

      id = R.id.wrapperView;
      LinearLayout wrapperView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperView == null) {
        break missingId;
      }

      return new LayoutDayBinding((LinearLayout) rootView, dateTextView, dayOfWeekTextView,
          hasEventCircle, wrapperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
