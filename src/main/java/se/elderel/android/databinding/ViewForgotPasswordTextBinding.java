/*
 * Binds the view_forgot_password_text layout, whose root is a single CustomFontTextView; the root
 * and forgotPassword fields therefore refer to the same view. inflate creates it unattached, adds
 * it to the parent only when asked, and passes it to bind, which does no id lookup.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ViewForgotPasswordTextBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView forgotPassword;

  private ViewForgotPasswordTextBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView forgotPassword) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotPasswordTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotPasswordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_forgot_password_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotPasswordTextBinding bind(@NonNull View rootView) {
    // No child id exists to report, so a null root is rejected with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes forgotPassword; a root of any other type throws ClassCastException
    // here.
    CustomFontTextView forgotPassword = (CustomFontTextView) rootView;

    return new ViewForgotPasswordTextBinding((CustomFontTextView) rootView, forgotPassword);
  }
}
