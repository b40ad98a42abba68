/*
 * Binds layout_calendar_day, a ConstraintLayout with a day label and two CardView circles. inflate
 * builds the layout detached, optionally adds the result to the parent, and hands it to bind. bind
 * looks up the three children in order and wraps them with the root. A missing child makes bind
 * throw with that child's resource name, and the root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView dayTextView;

  @NonNull
  public final CardView hasEventCircle;

  @NonNull
  public final CardView highlightCircle;

  private LayoutCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView dayTextView, @NonNull CardView hasEventCircle,
      @NonNull CardView highlightCircle) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.hasEventCircle = hasEventCircle;
    this.highlightCircle = highlightCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. This way inflate returns the
    // new root, not the parent, and that root is what gets passed to bind.
    View root = inflater.inflate(R.layout.layout_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarDayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // Lookups run in field order: dayTextView, hasEventCircle, highlightCircle. The first null
    // ends the block, so only one missing id is reported per call.
    missingId: {
      id = R.id.dayTextView;
      CustomFontTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.hasEventCircle;
      CardView hasEventCircle = ViewBindings.findChildViewById(rootView, id);
      if (hasEventCircle == null) {
        break missingId;
      }

      id = R.id.highlightCircle;
      CardView highlightCircle = ViewBindings.findChildViewById(rootView, id);
      if (highlightCircle == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new LayoutCalendarDayBinding((ConstraintLayout) rootView, dayTextView, hasEventCircle,
          highlightCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
