/*
 * Binds layout_card_info_dialog, a ConstraintLayout holding a card, two LinearLayout wrappers, a
 * progress bar, a logo image and three text views, to nine final fields. Both inflate methods
 * follow the detached-then-optionally-attached pattern and end in bind with the inflated root.
 * bind checks eight child ids one after another and stops at the first one absent, reporting its
 * resource name in a NullPointerException. Only when all eight are found does it cast the root and
 * build the binding.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutCardInfoDialogBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout so that getRoot can return the concrete type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardInfoCardView;

  @NonNull
  public final LinearLayout cardInfoTextWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout travelLogoDateView;

  @NonNull
  public final CustomFontTextView travelLogoHeaderTextView;

  @NonNull
  public final ImageView travelLogoImageView;

  @NonNull
  public final CustomFontTextView travelLogoTextView;

  @NonNull
  public final CustomFontTextView updatedAtTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * argument. All fields are final and set once here.
   */
  private LayoutCardInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardInfoCardView, @NonNull LinearLayout cardInfoTextWrapper,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout travelLogoDateView,
      @NonNull CustomFontTextView travelLogoHeaderTextView,
      @NonNull ImageView travelLogoImageView, @NonNull CustomFontTextView travelLogoTextView,
      @NonNull CustomFontTextView updatedAtTextView) {
    this.rootView = rootView;
    this.cardInfoCardView = cardInfoCardView;
    this.cardInfoTextWrapper = cardInfoTextWrapper;
    this.progressBar = progressBar;
    this.travelLogoDateView = travelLogoDateView;
    this.travelLogoHeaderTextView = travelLogoHeaderTextView;
    this.travelLogoImageView = travelLogoImageView;
    this.travelLogoTextView = travelLogoTextView;
    this.updatedAtTextView = updatedAtTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static LayoutCardInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_info_dialog, parent, false);
    // When this is true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardInfoDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // Eight lookups run in declared order. For example, if progressBar is missing,
    // cardInfoCardView and cardInfoTextWrapper have already been found, the break skips the
    // remaining five, and the message carries progressBar's name.
    missingId: {
      id = R.id.cardInfoCardView;
      CardView cardInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoCardView == null) {
        break missingId;
      }

      id = R.id.cardInfoTextWrapper;
      LinearLayout cardInfoTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTextWrapper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.travelLogoDateView;
      LinearLayout travelLogoDateView = ViewBindings.findChildViewById(rootView, id);
      if (travelLogoDateView == null) {
        break missingId;
      }

      id = R.id.travelLogoHeaderTextView;
      // The lookup's generic type is inferred from the variable. A view with this id but a
      // different class therefore fails with ClassCastException at the assignment, not with the
      // missing-view error.
      CustomFontTextView travelLogoHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelLogoHeaderTextView == null) {
        break missingId;
      }

      id = R.id.travelLogoImageView;
      ImageView travelLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (travelLogoImageView == null) {
        break missingId;
      }

      id = R.id.travelLogoTextView;
      CustomFontTextView travelLogoTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelLogoTextView == null) {
        break missingId;
      }

      id = R.id.updatedAtTextView;
      CustomFontTextView updatedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (three
      // CustomFontTextView, two LinearLayout), so a swap would still compile.
      return new LayoutCardInfoDialogBinding((ConstraintLayout) rootView, cardInfoCardView,
          cardInfoTextWrapper, progressBar, travelLogoDateView, travelLogoHeaderTextView,
          travelLogoImageView, travelLogoTextView, updatedAtTextView);
    }
    // Reached only through a break, when id holds the last id tried, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
