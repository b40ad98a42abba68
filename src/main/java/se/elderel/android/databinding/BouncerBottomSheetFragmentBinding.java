/*
 * Binds the bouncer_bottom_sheet_fragment layout, a ConstraintLayout root with eight required
 * children, to typed fields. inflate always inflates detached, adds the root to the parent only
 * when asked, and passes it to bind, which resolves the children by ID in declaration order and
 * throws NullPointerException naming the first one not found. The private constructor is reached
 * only from bind, so no field of a built instance is null.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class BouncerBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView bottomTextView;

  @NonNull
  public final Button bounceButton;

  @NonNull
  public final CustomFontTextView discountCodeText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFontTextView infoTextView;

  @NonNull
  public final CustomFontTextView titleTextView;

  /**
   * Typed as plain View, so whatever view type the layout uses for this ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View topIndicator;

  @NonNull
  public final CustomFontTextView validToTextView;

  private BouncerBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView bottomTextView, @NonNull Button bounceButton,
      @NonNull CustomFontTextView discountCodeText, @NonNull ImageView imageView,
      @NonNull CustomFontTextView infoTextView, @NonNull CustomFontTextView titleTextView,
      @NonNull View topIndicator, @NonNull CustomFontTextView validToTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.bounceButton = bounceButton;
    this.discountCodeText = discountCodeText;
    this.imageView = imageView;
    this.infoTextView = infoTextView;
    this.titleTextView = titleTextView;
    this.topIndicator = topIndicator;
    this.validToTextView = validToTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BouncerBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_* attributes on the root element have no container to
    // apply to and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BouncerBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens in the next step so the
    // returned root is the inflated view.
    View root = inflater.inflate(R.layout.bouncer_bottom_sheet_fragment, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BouncerBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search. If bounceButton is absent, the block exits at that step with
      // id equal to R.id.bounceButton, and the six views after it are never looked up.
      id = R.id.bottomTextView;
      CustomFontTextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.bounceButton;
      Button bounceButton = ViewBindings.findChildViewById(rootView, id);
      if (bounceButton == null) {
        break missingId;
      }

      id = R.id.discountCodeText;
      CustomFontTextView discountCodeText = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeText == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The assignment casts the found view to ImageView, so a view of another type under this ID
      // throws ClassCastException rather than breaking out.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      CustomFontTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topIndicator;
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      id = R.id.validToTextView;
      CustomFontTextView validToTextView = ViewBindings.findChildViewById(rootView, id);
      if (validToTextView == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new BouncerBottomSheetFragmentBinding((ConstraintLayout) rootView, bottomTextView,
          bounceButton, discountCodeText, imageView, infoTextView, titleTextView, topIndicator,
          validToTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
