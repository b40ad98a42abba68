/*
 * Binds the event-filter calendar wrapper layout. inflate builds
 * layout_event_filter_calendar_wrapper, optionally attaches it, and passes the root to bind. bind
 * requires a RecyclerView with ID calendarWrapperRecyclerView and keeps it beside the
 * ConstraintLayout root, so callers reach the list without repeating the view lookup.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class LayoutEventFilterCalendarWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView calendarWrapperRecyclerView;

  private LayoutEventFilterCalendarWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarWrapperRecyclerView) {
    this.rootView = rootView;
    this.calendarWrapperRecyclerView = calendarWrapperRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventFilterCalendarWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form: with no parent, the root's layout attributes get no parent to produce
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventFilterCalendarWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_filter_calendar_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventFilterCalendarWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is recorded before the search so that, if the lookup returns null, the code after
      // the labeled block can turn it into a resource name for the exception.
      id = R.id.calendarWrapperRecyclerView;
      RecyclerView calendarWrapperRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarWrapperRecyclerView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutEventFilterCalendarWrapperBinding((ConstraintLayout) rootView,
          calendarWrapperRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
