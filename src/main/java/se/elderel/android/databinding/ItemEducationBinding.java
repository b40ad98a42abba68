/*
 * Binds an education card layout to typed fields. inflate creates the layout and calls bind, and
 * bind can also be used on a root that already exists. bind searches under the root for seven
 * required views in a fixed order: an indicator view and six text views, one of them serving as a
 * read-more button. It returns the binding only when all seven are found. Otherwise it throws a
 * NullPointerException that names the first id found missing.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemEducationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so any view class placed under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View orgFormIndicatorView;

  @NonNull
  public final CustomFontTextView orgFormTextView;

  @NonNull
  public final CustomFontTextView periodTextView;

  @NonNull
  public final CustomFontTextView providerNameTextView;

  @NonNull
  public final CustomFontTextView readMoreButton;

  @NonNull
  public final CustomFontTextView studyPaceTextView;

  @NonNull
  public final CustomFontTextView titleTextView;

  private ItemEducationBinding(@NonNull CardView rootView, @NonNull View orgFormIndicatorView,
      @NonNull CustomFontTextView orgFormTextView, @NonNull CustomFontTextView periodTextView,
      @NonNull CustomFontTextView providerNameTextView,
      @NonNull CustomFontTextView readMoreButton, @NonNull CustomFontTextView studyPaceTextView,
      @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.orgFormIndicatorView = orgFormIndicatorView;
    this.orgFormTextView = orgFormTextView;
    this.periodTextView = periodTextView;
    this.providerNameTextView = providerNameTextView;
    this.readMoreButton = readMoreButton;
    this.studyPaceTextView = studyPaceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root. Passing true
    // would return the parent instead, which bind could not cast to CardView.
    View root = inflater.inflate(R.layout.item_education, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a failed lookup can name it in the error.
    int id;
    // Lookups stop at the first null. For example, if periodTextView is missing, the message names
    // periodTextView, and the four later ids are never checked.
    missingId: {
      id = R.id.orgFormIndicatorView;
      View orgFormIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (orgFormIndicatorView == null) {
        break missingId;
      }

      id = R.id.orgFormTextView;
      CustomFontTextView orgFormTextView = ViewBindings.findChildViewById(rootView, id);
      if (orgFormTextView == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      CustomFontTextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.providerNameTextView;
      CustomFontTextView providerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerNameTextView == null) {
        break missingId;
      }

      id = R.id.readMoreButton;
      CustomFontTextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.studyPaceTextView;
      CustomFontTextView studyPaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (studyPaceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root to CardView fails with ClassCastException if bind is given any other view
      // type.
      return new ItemEducationBinding((CardView) rootView, orgFormIndicatorView, orgFormTextView,
          periodTextView, providerNameTextView, readMoreButton, studyPaceTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
