/*
 * Binds a next button layout: a LinearLayout root holding the RelativeLayout buttonContainer, the
 * ProgressBar buttonLoader and the TextView buttonText. Both inflate overloads inflate
 * R.layout.next_button_layout and hand the view to bind. bind looks the three children up by id in
 * that order. It returns a binding only if all are found, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class NextButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final ProgressBar buttonLoader;

  @NonNull
  public final TextView buttonText;

  private NextButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull ProgressBar buttonLoader,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonLoader = buttonLoader;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView below runs only for attachToParent, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.next_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextButtonLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message if that view is missing.
    int id;
    missingId: {
      // Lookup order is container, loader, then text. If the container exists but the loader does
      // not, id holds R.id.buttonLoader at the break, so the message names buttonLoader.
      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonLoader;
      ProgressBar buttonLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // All three views were found; a root that is not a LinearLayout throws a ClassCastException
      // here.
      return new NextButtonLayoutBinding((LinearLayout) rootView, buttonContainer, buttonLoader,
          buttonText);
    }
    // Converts the id of the first missing view into its resource name; views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
