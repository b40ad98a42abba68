/*
 * Binds the view_card_view_row layout into a parent supplied by the caller rather than into a root
 * of its own. inflate adds the layout's views directly to that parent and then binds the parent.
 * getRoot therefore returns the parent, and the four lookups (chevron, image, text and title)
 * search everything under it. No overload without a parent exists, since the views need a
 * container to live in.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ViewCardViewRowBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was given to inflate, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView text;

  @NonNull
  public final CustomFontTextView title;

  private ViewCardViewRowBinding(@NonNull View rootView, @NonNull ImageView chevron,
      @NonNull ImageView image, @NonNull CustomFontTextView text,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail fast with a named message before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is unused
    // because the parent itself becomes the binding's root.
    inflater.inflate(R.layout.view_card_view_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardViewRowBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      CustomFontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is not cast, so any view that contains all four ids can be bound.
      return new ViewCardViewRowBinding(rootView, chevron, image, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
