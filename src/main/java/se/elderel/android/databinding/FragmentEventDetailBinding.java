/*
 * Collects the twenty-one views of the event detail layout into one object with typed, non-null
 * fields. inflate creates the view tree and passes its root to bind; bind can also be called
 * directly on a root inflated elsewhere. bind resolves each id in turn and constructs the binding
 * only after every lookup has found a view; the first id that is absent stops the process with an
 * exception naming it. The stored references are final, so they stay fixed to the views found at
 * bind time.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.MaterialButton;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.button.RoundedImageButton;

/**
 * A ViewBinding for this layout: getRoot gives the top view, and each public field gives direct,
 * typed access to one view with a layout id.
 */
public final class FragmentEventDetailBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after it is cast to ConstraintLayout; a root of another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView addressTextView;

  @NonNull
  public final MaterialButton bounceButton;

  @NonNull
  public final LinearLayout buttonAndRecyclerWrapper;

  @NonNull
  public final CardView buttonCardView;

  @NonNull
  public final CustomFontTextView contentTextView;

  @NonNull
  public final CardView datePassedCardView;

  @NonNull
  public final CustomFontTextView datePassedTextView;

  @NonNull
  public final LinearLayout datePeriodLinearLayout;

  @NonNull
  public final CustomFontTextView datePeriodTextView;

  /**
   * Declared as plain View, so its lookup accepts a view of any class with this id and can fail
   * only if the id is absent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NetworkStateErrorView errorView;

  @NonNull
  public final ScrollView eventDetailScrollView;

  @NonNull
  public final CustomFontTextView eventTitleTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout locationLinearLayout;

  @NonNull
  public final CustomFontTextView locationTextView;

  @NonNull
  public final LinearLayout organizationLinearLayout;

  @NonNull
  public final CustomFontTextView organizationTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView promotedOccurrencesRecyclerView;

  @NonNull
  public final RoundedImageButton shareButton;

  private FragmentEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView addressTextView, @NonNull MaterialButton bounceButton,
      @NonNull LinearLayout buttonAndRecyclerWrapper, @NonNull CardView buttonCardView,
      @NonNull CustomFontTextView contentTextView, @NonNull CardView datePassedCardView,
      @NonNull CustomFontTextView datePassedTextView,
      @NonNull LinearLayout datePeriodLinearLayout,
      @NonNull CustomFontTextView datePeriodTextView, @NonNull View divider,
      @NonNull NetworkStateErrorView errorView, @NonNull ScrollView eventDetailScrollView,
      @NonNull CustomFontTextView eventTitleTextView, @NonNull ImageView imageView,
      @NonNull LinearLayout locationLinearLayout, @NonNull CustomFontTextView locationTextView,
      @NonNull LinearLayout organizationLinearLayout,
      @NonNull CustomFontTextView organizationTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView promotedOccurrencesRecyclerView,
      @NonNull RoundedImageButton shareButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.bounceButton = bounceButton;
    this.buttonAndRecyclerWrapper = buttonAndRecyclerWrapper;
    this.buttonCardView = buttonCardView;
    this.contentTextView = contentTextView;
    this.datePassedCardView = datePassedCardView;
    this.datePassedTextView = datePassedTextView;
    this.datePeriodLinearLayout = datePeriodLinearLayout;
    this.datePeriodTextView = datePeriodTextView;
    this.divider = divider;
    this.errorView = errorView;
    this.eventDetailScrollView = eventDetailScrollView;
    this.eventTitleTextView = eventTitleTextView;
    this.imageView = imageView;
    this.locationLinearLayout = locationLinearLayout;
    this.locationTextView = locationTextView;
    this.organizationLinearLayout = organizationLinearLayout;
    this.organizationTextView = organizationTextView;
    this.progressBar = progressBar;
    this.promotedOccurrencesRecyclerView = promotedOccurrencesRecyclerView;
    this.shareButton = shareButton;
  }

  /**
   * Hands back the root object given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must place getRoot() into a container.
   */
  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: parent, when given, only supplies LayoutParams, and the inflater
    // then returns the layout root itself, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    // Attaching by hand keeps the same result as passing true; attachToParent true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a failed lookup leaves it already added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView; an assigned
   * view whose class differs from the declared type causes ClassCastException in this method.
   */
  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id for the error message.
    int id;
    // Every null result breaks out of this block to the error path after it, so the constructor
    // call at its end runs only when all views were found.
    missingId: {
      // Ids are resolved in the ASCII order of the field names; when several views are absent, the
      // exception names only the first, e.g. with both divider and shareButton missing it reports
      // divider.
      id = R.id.addressTextView;
      CustomFontTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.bounceButton;
      MaterialButton bounceButton = ViewBindings.findChildViewById(rootView, id);
      if (bounceButton == null) {
        break missingId;
      }

      id = R.id.buttonAndRecyclerWrapper;
      LinearLayout buttonAndRecyclerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonAndRecyclerWrapper == null) {
        break missingId;
      }

      id = R.id.buttonCardView;
      CardView buttonCardView = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      CustomFontTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.datePassedCardView;
      CardView datePassedCardView = ViewBindings.findChildViewById(rootView, id);
      if (datePassedCardView == null) {
        break missingId;
      }

      id = R.id.datePassedTextView;
      CustomFontTextView datePassedTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePassedTextView == null) {
        break missingId;
      }

      id = R.id.datePeriodLinearLayout;
      LinearLayout datePeriodLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePeriodLinearLayout == null) {
        break missingId;
      }

      id = R.id.datePeriodTextView;
      CustomFontTextView datePeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePeriodTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorView;
      NetworkStateErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.eventDetailScrollView;
      ScrollView eventDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailScrollView == null) {
        break missingId;
      }

      id = R.id.eventTitleTextView;
      CustomFontTextView eventTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.locationLinearLayout;
      LinearLayout locationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLinearLayout == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      CustomFontTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.organizationLinearLayout;
      LinearLayout organizationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationLinearLayout == null) {
        break missingId;
      }

      id = R.id.organizationTextView;
      CustomFontTextView organizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (organizationTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promotedOccurrencesRecyclerView;
      RecyclerView promotedOccurrencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotedOccurrencesRecyclerView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      RoundedImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout root has that class; all arguments are
      // known to be non-null at this point.
      return new FragmentEventDetailBinding((ConstraintLayout) rootView, addressTextView,
          bounceButton, buttonAndRecyclerWrapper, buttonCardView, contentTextView,
          datePassedCardView, datePassedTextView, datePeriodLinearLayout, datePeriodTextView,
          divider, errorView, eventDetailScrollView, eventTitleTextView, imageView,
          locationLinearLayout, locationTextView, organizationLinearLayout, organizationTextView,
          progressBar, promotedOccurrencesRecyclerView, shareButton);
    }
    // Converts the int id of the failed lookup into its full resource name so the message names
    // the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never gets a binding with some views
    // missing; a missing errorView gives a message ending in id/errorView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
