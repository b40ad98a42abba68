/*
 * Binds the fragment_htvt layout: inflate creates the view tree and hands its root to bind. bind
 * looks up five children by id in a fixed order and builds the binding from them. Two of those
 * children are included layouts, so they are stored as nested NextButtonLayoutBinding objects
 * rather than raw views. A missing child stops the lookups and raises an exception, so a returned
 * binding has every field set.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class FragmentHtvtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView message;

  /**
   * This and secondButton are bindings of the same included layout type, one per inclusion; each
   * refers to the children of its own included root.
   */
  @NonNull
  public final NextButtonLayoutBinding okButton;

  @NonNull
  public final NextButtonLayoutBinding secondButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which supplies views only after each has passed its
   * null check.
   */
  private FragmentHtvtBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
      @NonNull TextView message, @NonNull NextButtonLayoutBinding okButton,
      @NonNull NextButtonLayoutBinding secondButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.message = message;
    this.okButton = okButton;
    this.secondButton = secondButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtvtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHtvtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by addView below, so
    // parent must be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_htvt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHtvtBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    // Checks run in a fixed order starting with cancelButton, so when several views are absent
    // only the first one checked is reported.
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okButton;
      // The included layout is found as a plain View first; NextButtonLayoutBinding.bind then
      // reaches the button's own children through that view.
      View okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      NextButtonLayoutBinding binding_okButton = NextButtonLayoutBinding.bind(okButton);

      id = R.id.secondButton;
      View secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      // Same steps as for okButton; the two included roots are told apart only by their ids.
      NextButtonLayoutBinding binding_secondButton = NextButtonLayoutBinding.bind(secondButton);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentHtvtBinding((LinearLayout) rootView, cancelButton, message,
          binding_okButton, binding_secondButton, title);
    }
    // For example, if title is the only view missing, id still equals R.id.title here, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
