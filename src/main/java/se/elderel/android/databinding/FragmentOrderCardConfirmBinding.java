/*
 * Gives typed access to the views of the fragment_order_card_confirm layout. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up seven required views beneath that
 * root in a fixed order. It either returns a binding holding them all or throws, naming the first
 * missing ID. The constructor is private, so every instance comes from bind with no null field.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;

public final class FragmentOrderCardConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView address;

  @NonNull
  public final CustomFontTextView confirmText;

  @NonNull
  public final CustomFontTextView customFontTextView3;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView topImageView;

  @NonNull
  public final RelativeLayout topImageViewWrapper;

  private FragmentOrderCardConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView address, @NonNull CustomFontTextView confirmText,
      @NonNull CustomFontTextView customFontTextView3, @NonNull ProgressButton nextButton,
      @NonNull ScrollView scrollView, @NonNull ImageView topImageView,
      @NonNull RelativeLayout topImageViewWrapper) {
    this.rootView = rootView;
    this.address = address;
    this.confirmText = confirmText;
    this.customFontTextView3 = customFontTextView3;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.topImageView = topImageView;
    this.topImageViewWrapper = topImageViewWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer view typed as LinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static FragmentOrderCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // so the root handed to bind is the layout's own. A true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_order_card_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCardConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // On the first null lookup, the break skips the constructor call and leaves id at that view's
    // ID. For example, if every view up to nextButton exists but scrollView does not, id ends as
    // R.id.scrollView.
    missingId: {
      id = R.id.address;
      CustomFontTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.confirmText;
      CustomFontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.customFontTextView3;
      CustomFontTextView customFontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView3 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.topImageViewWrapper;
      RelativeLayout topImageViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topImageViewWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentOrderCardConfirmBinding((LinearLayout) rootView, address, confirmText,
          customFontTextView3, nextButton, scrollView, topImageView, topImageViewWrapper);
    }
    // getResourceName gives the full resource name for the message, ending in id/scrollView in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
