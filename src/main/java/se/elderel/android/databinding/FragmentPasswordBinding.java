/*
 * Gives typed access to the four views of the fragment_password layout: a progress button, a text
 * field, an icon and a text view. Both inflate methods inflate the layout and pass its root to
 * bind. bind finds each required view in a fixed order and returns a binding only when none is
 * missing; otherwise it throws with the name of the first missing ID.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.image.RoundedIcon;
import se.elderel.android.view.text.StukTextField;

public final class FragmentPasswordBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a ConstraintLayout; bind's cast requires that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final StukTextField passwordTextField;

  @NonNull
  public final RoundedIcon roundedIcon;

  @NonNull
  public final CustomFontTextView textView;

  private FragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton nextButton, @NonNull StukTextField passwordTextField,
      @NonNull RoundedIcon roundedIcon, @NonNull CustomFontTextView textView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.passwordTextField = passwordTextField;
    this.roundedIcon = roundedIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done separately. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view's ID. If passwordTextField were
    // missing, id would be R.id.passwordTextField and roundedIcon would never be looked up.
    missingId: {
      id = R.id.nextButton;
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordTextField;
      StukTextField passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.roundedIcon;
      RoundedIcon roundedIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundedIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentPasswordBinding((ConstraintLayout) rootView, nextButton,
          passwordTextField, roundedIcon, textView);
    }
    // getResourceName turns the int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
