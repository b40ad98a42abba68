/*
 * Gives typed access to the discount category button layout, a CardView root holding two image
 * views and a text view. The inflate overloads create the tree and pass its root to bind. bind
 * finds the three children by id and hands them with the root to the private constructor. After
 * that, callers use the public fields directly.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemDiscountCategoryButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CustomFontTextView tileTextView;

  private ItemDiscountCategoryButtonBinding(@NonNull CardView rootView,
      @NonNull ImageView categoryImageView, @NonNull ImageView imageView2,
      @NonNull CustomFontTextView tileTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.imageView2 = imageView2;
    this.tileTextView = tileTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCategoryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the button is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCategoryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so its return value is the card itself; attaching is a
    // separate step so bind always gets the card.
    View root = inflater.inflate(R.layout.item_discount_category_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCategoryButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go categoryImageView, imageView2, tileTextView, and the first null breaks out with
    // id still set. For example, if only tileTextView is absent, the first two lookups pass and
    // the message names tileTextView.
    missingId: {
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tileTextView;
      CustomFontTextView tileTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileTextView == null) {
        break missingId;
      }

      // Built only after all three children are found; the cast needs the layout root to be a
      // CardView.
      return new ItemDiscountCategoryButtonBinding((CardView) rootView, categoryImageView,
          imageView2, tileTextView);
    }
    // Reached only through a break; getResourceName turns the stored id into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
