/*
 * Wraps the spinner_text_my_profile layout, whose only view is a TextView root, exposed both
 * through getRoot and as spinnerTextView. inflate creates the view, adds it to the parent only
 * when asked, and hands it to bind, which casts it without searching for children.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.elderel.android.R;

public final class SpinnerTextMyProfileBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTextView;

  private SpinnerTextMyProfileBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerTextView) {
    this.rootView = rootView;
    this.spinnerTextView = spinnerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false sizes the root from the parent's layout params
    // without adding it; a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_text_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextMyProfileBinding bind(@NonNull View rootView) {
    // A null root gets an explicit exception naming the parameter, since no resource id exists to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this one cast view; a root that is not a TextView throws
    // ClassCastException.
    TextView spinnerTextView = (TextView) rootView;

    return new SpinnerTextMyProfileBinding((TextView) rootView, spinnerTextView);
  }
}
