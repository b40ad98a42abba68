/*
 * Wraps a text-field layout: a LinearLayout root holding a CardView, a Material TextInputLayout
 * with its TextInputEditText, an ImageView and two CustomFontTextView children. As in the other
 * bindings, the inflate overloads end in bind. bind resolves all six IDs in order and throws at
 * the first one that is missing. A returned binding holds six non-null views from one tree.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutStukTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomFontTextView errorTextView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final CustomFontTextView rightTextView;

  /**
   * The Material edit text and its wrapping layout are found by separate IDs and stored as
   * separate fields, so neither is derived from the other here.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private LayoutStukTextFieldBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CustomFontTextView errorTextView, @NonNull ImageView rightImageView,
      @NonNull CustomFontTextView rightTextView, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.errorTextView = errorTextView;
    this.rightImageView = rightImageView;
    this.rightTextView = rightTextView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStukTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStukTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment set to false returns this layout's root, which bind needs. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_stuk_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStukTextFieldBinding bind(@NonNull View rootView) {
    // cardView
    View view = rootView;
    // The search covers only this root's subtree. IDs such as rightTextView, also used by other
    // layouts, cannot pick up a view from another inflated layout.
    CardView cardView = ViewBindings.findChildViewById(view, R.id.cardView);
    if (cardView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cardView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // errorTextView
    view = rootView;
    // After each check, the method either continues with a non-null view or throws. No field is
    // left null for a caller to handle.
    CustomFontTextView errorTextView = ViewBindings.findChildViewById(view, R.id.errorTextView);
    if (errorTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.errorTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rightImageView
    view = rootView;
    ImageView rightImageView = ViewBindings.findChildViewById(view, R.id.rightImageView);
    if (rightImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rightImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rightTextView
    view = rootView;
    // The found view is assigned to CustomFontTextView. A different view class under this ID
    // throws ClassCastException here.
    CustomFontTextView rightTextView = ViewBindings.findChildViewById(view, R.id.rightTextView);
    if (rightTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rightTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // textInputEditText
    view = rootView;
    // The edit text and its TextInputLayout are looked up independently, in this order. If both
    // are missing, the message names textInputEditText.
    TextInputEditText textInputEditText = ViewBindings.findChildViewById(view, R.id.textInputEditText);
    if (textInputEditText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textInputEditText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // textInputLayout
    view = rootView;
    TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, R.id.textInputLayout);
    if (textInputLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textInputLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The argument order matches the constructor. The cast fails if the layout's root is not a
    // LinearLayout.
    return new LayoutStukTextFieldBinding((LinearLayout) rootView, cardView, errorTextView,
        rightImageView, rightTextView, textInputEditText, textInputLayout);
  }
}
