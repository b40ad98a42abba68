/*
 * Binds one month page of the event-filter calendar: a ConstraintLayout holding left and right
 * arrow images, a month title and a RecyclerView of days. inflate builds
 * layout_event_filter_calendar_wrapper_item and passes the root to bind. bind looks up the four
 * views by ID in a fixed order and stores them in public final fields. The first missing ID stops
 * the lookups and raises a NullPointerException that names it, so a binding never holds a null
 * field.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventFilterCalendarWrapperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RecyclerView calendarDayRecyclerView;

  @NonNull
  public final CustomFontTextView monthTextView;

  private LayoutEventFilterCalendarWrapperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull RecyclerView calendarDayRecyclerView, @NonNull CustomFontTextView monthTextView) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.calendarDayRecyclerView = calendarDayRecyclerView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventFilterCalendarWrapperItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventFilterCalendarWrapperItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added by hand below when attachToParent is
    // true, which keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.layout_event_filter_calendar_wrapper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventFilterCalendarWrapperItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: arrowLeft, arrowRight, calendarDayRecyclerView, monthTextView.
      // If both arrows were missing, the message would name arrowLeft, because the break happens
      // at the first null.
      id = R.id.arrowLeft;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.calendarDayRecyclerView;
      RecyclerView calendarDayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayRecyclerView == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      CustomFontTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      return new LayoutEventFilterCalendarWrapperItemBinding((ConstraintLayout) rootView, arrowLeft,
          arrowRight, calendarDayRecyclerView, monthTextView);
    }
    // getResourceName turns the integer ID into its package, type and entry name, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
