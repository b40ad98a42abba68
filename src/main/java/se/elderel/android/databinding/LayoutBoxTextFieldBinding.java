/*
 * Binds layout_box_text_field, whose root is a CardView, to typed fields. The one-argument inflate
 * delegates to the three-argument form with no parent. That form inflates without attaching, so
 * the parent only supplies layout parameters, attaches by hand only when asked, and passes the new
 * root to bind. bind reuses the root as the card field, looks up the edit text and its input
 * layout by id, and throws on the first one missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;

public final class LayoutBoxTextFieldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView testCardView;

  @NonNull
  public final TextInputEditText testEditText;

  @NonNull
  public final TextInputLayout testTextInputLayout;

  private LayoutBoxTextFieldBinding(@NonNull CardView rootView, @NonNull CardView testCardView,
      @NonNull TextInputEditText testEditText, @NonNull TextInputLayout testTextInputLayout) {
    this.rootView = rootView;
    this.testCardView = testCardView;
    this.testEditText = testEditText;
    this.testTextInputLayout = testTextInputLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_box_text_field, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxTextFieldBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // The card is the root itself, not a child lookup, so no id is checked for it. This cast
      // throws ClassCastException if rootView is not a CardView.
      CardView testCardView = (CardView) rootView;

      id = R.id.testEditText;
      TextInputEditText testEditText = ViewBindings.findChildViewById(rootView, id);
      if (testEditText == null) {
        break missingId;
      }

      id = R.id.testTextInputLayout;
      TextInputLayout testTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (testTextInputLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as testCardView, so both
      // fields refer to the same object.
      return new LayoutBoxTextFieldBinding((CardView) rootView, testCardView, testEditText,
          testTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
