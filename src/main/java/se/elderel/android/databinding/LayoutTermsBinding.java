/*
 * Wraps a LinearLayout holding two AppCompatCheckBox children. bind looks up both checkboxes by ID
 * and throws if either is missing. The field termsModuleLinearLayout is not looked up: bind
 * assigns the root view itself to it, so it and getRoot return the same object.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class LayoutTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox gdprCheckBox;

  @NonNull
  public final AppCompatCheckBox termAndConditionCheckbox;

  @NonNull
  public final LinearLayout termsModuleLinearLayout;

  private LayoutTermsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox gdprCheckBox,
      @NonNull AppCompatCheckBox termAndConditionCheckbox,
      @NonNull LinearLayout termsModuleLinearLayout) {
    this.rootView = rootView;
    this.gdprCheckBox = gdprCheckBox;
    this.termAndConditionCheckbox = termAndConditionCheckbox;
    this.termsModuleLinearLayout = termsModuleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so that the inflater returns the layout root for bind. A true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsBinding bind(@NonNull View rootView) {
    // gdprCheckBox
    View view = rootView;
    // Checks run in order. With both checkboxes missing, only gdprCheckBox is named in the
    // exception.
    AppCompatCheckBox gdprCheckBox = ViewBindings.findChildViewById(view, R.id.gdprCheckBox);
    if (gdprCheckBox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gdprCheckBox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // termAndConditionCheckbox
    view = rootView;
    AppCompatCheckBox termAndConditionCheckbox = ViewBindings.findChildViewById(view, R.id.termAndConditionCheckbox);
    if (termAndConditionCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.termAndConditionCheckbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No ID lookup happens here; the root view is cast directly. A root of the wrong type is
    // therefore detected only after both checkbox lookups have passed.
    LinearLayout termsModuleLinearLayout = (LinearLayout) rootView;

    // The root is passed twice, as rootView and as termsModuleLinearLayout.
    return new LayoutTermsBinding((LinearLayout) rootView, gdprCheckBox, termAndConditionCheckbox,
        termsModuleLinearLayout);
  }
}
