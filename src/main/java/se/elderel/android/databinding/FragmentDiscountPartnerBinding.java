/*
 * Binds the discount partner fragment's layout to typed, final view references so callers can
 * reach each view without looking it up again. The inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind looks up 34 required children by id in a fixed
 * order. It stops at the first one that is absent and throws an exception naming that id;
 * otherwise it passes every view it found to the private constructor. The root must be a
 * ConstraintLayout, and it is stored twice: once behind getRoot and once as partnerRootLayout.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.ObservableScrollView;
import se.elderel.android.view.button.RoundedButton;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.GradientView;
import se.elderel.android.view.image.FadedImageView;

/**
 * Objects of this class are made only through bind, so once one exists all 35 public fields and
 * the private root hold non-null views. The fields are final, so callers cannot swap a reference,
 * but they may still change the views themselves.
 */
public final class FragmentDiscountPartnerBinding implements ViewBinding {
  /**
   * This field is the same object as partnerRootLayout. It is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutView;

  @NonNull
  public final CustomFontTextView aboutViewText;

  @NonNull
  public final CustomFontTextView aboutViewTitle;

  @NonNull
  public final RoundedButton bounceButton;

  /**
   * This field is filled from the id discount_partner_fragment, so renaming that id in the layout
   * breaks the lookup in bind, not this field name.
   */
  @NonNull
  public final ObservableScrollView discountPartnerFragment;

  @NonNull
  public final ProgressBar discountPartnerProgressBar;

  @NonNull
  public final CustomFontTextView emptyStateView;

  @NonNull
  public final FadedImageView featuredImageImageView;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final RoundedImageButton likeButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CardView mapCardView;

  @NonNull
  public final FrameLayout mapFrameLayout;

  /**
   * This field is declared as a plain View, so a view of any class carrying this id satisfies its
   * lookup.
   */
  @NonNull
  public final View mapFrameView;

  /**
   * The binding only holds this reference. None of MapView's own lifecycle calls are made here;
   * the code that owns the binding must make them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NetworkStateErrorView networkErrorState;

  /**
   * This field is not found by id. bind fills it by casting the root itself, so it is always the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout partnerRootLayout;

  @NonNull
  public final RecyclerView productsGridView;

  @NonNull
  public final RelativeLayout productsWrapperView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RoundedImageButton shareButton;

  @NonNull
  public final LinearLayout shopLocationsWrapper;

  @NonNull
  public final RelativeLayout shopsHeaderView;

  @NonNull
  public final CustomFontTextView showAllShopLocations;

  @NonNull
  public final FrameLayout similiarPartnerContainerView;

  @NonNull
  public final CustomFontTextView subTitleTextView;

  @NonNull
  public final CustomFontTextView termsText;

  @NonNull
  public final CustomFontTextView termsTitle;

  @NonNull
  public final CardView termsView;

  @NonNull
  public final CustomFontTextView textContentTextView;

  @NonNull
  public final CustomFontTextView titleTextView;

  @NonNull
  public final GradientView topGradientView;

  @NonNull
  public final CustomFontTextView topLabel;

  @NonNull
  public final LinearLayout topWrapperView;

  @NonNull
  public final RecyclerView uspRecyclerView;

  /**
   * The arguments are positional, and many neighbouring ones share a type, such as the runs of
   * CustomFontTextView and the three RecyclerViews. If two are swapped in the call inside bind,
   * the code still compiles, but the fields end up pointing at the wrong views.
   */
  private FragmentDiscountPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutView, @NonNull CustomFontTextView aboutViewText,
      @NonNull CustomFontTextView aboutViewTitle, @NonNull RoundedButton bounceButton,
      @NonNull ObservableScrollView discountPartnerFragment,
      @NonNull ProgressBar discountPartnerProgressBar, @NonNull CustomFontTextView emptyStateView,
      @NonNull FadedImageView featuredImageImageView, @NonNull CustomFontTextView headerTextView,
      @NonNull RoundedImageButton likeButton, @NonNull ImageView logoImageView,
      @NonNull CardView mapCardView, @NonNull FrameLayout mapFrameLayout, @NonNull View mapFrameView,
      @NonNull MapView mapView, @NonNull NetworkStateErrorView networkErrorState,
      @NonNull ConstraintLayout partnerRootLayout, @NonNull RecyclerView productsGridView,
      @NonNull RelativeLayout productsWrapperView, @NonNull RecyclerView recyclerview,
      @NonNull RoundedImageButton shareButton, @NonNull LinearLayout shopLocationsWrapper,
      @NonNull RelativeLayout shopsHeaderView, @NonNull CustomFontTextView showAllShopLocations,
      @NonNull FrameLayout similiarPartnerContainerView,
      @NonNull CustomFontTextView subTitleTextView, @NonNull CustomFontTextView termsText,
      @NonNull CustomFontTextView termsTitle, @NonNull CardView termsView,
      @NonNull CustomFontTextView textContentTextView, @NonNull CustomFontTextView titleTextView,
      @NonNull GradientView topGradientView, @NonNull CustomFontTextView topLabel,
      @NonNull LinearLayout topWrapperView, @NonNull RecyclerView uspRecyclerView) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.aboutViewText = aboutViewText;
    this.aboutViewTitle = aboutViewTitle;
    this.bounceButton = bounceButton;
    this.discountPartnerFragment = discountPartnerFragment;
    this.discountPartnerProgressBar = discountPartnerProgressBar;
    this.emptyStateView = emptyStateView;
    this.featuredImageImageView = featuredImageImageView;
    this.headerTextView = headerTextView;
    this.likeButton = likeButton;
    this.logoImageView = logoImageView;
    this.mapCardView = mapCardView;
    this.mapFrameLayout = mapFrameLayout;
    this.mapFrameView = mapFrameView;
    this.mapView = mapView;
    this.networkErrorState = networkErrorState;
    this.partnerRootLayout = partnerRootLayout;
    this.productsGridView = productsGridView;
    this.productsWrapperView = productsWrapperView;
    this.recyclerview = recyclerview;
    this.shareButton = shareButton;
    this.shopLocationsWrapper = shopLocationsWrapper;
    this.shopsHeaderView = shopsHeaderView;
    this.showAllShopLocations = showAllShopLocations;
    this.similiarPartnerContainerView = similiarPartnerContainerView;
    this.subTitleTextView = subTitleTextView;
    this.termsText = termsText;
    this.termsTitle = termsTitle;
    this.termsView = termsView;
    this.textContentTextView = textContentTextView;
    this.titleTextView = titleTextView;
    this.topGradientView = topGradientView;
    this.topLabel = topLabel;
    this.topWrapperView = topWrapperView;
    this.uspRecyclerView = uspRecyclerView;
  }

  /**
   * The return type is narrowed from the View that ViewBinding declares to ConstraintLayout, so
   * callers get the concrete layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container from which to build the root's layout
   * parameters. The result is also never attached to anything; the caller must add the returned
   * root to a hierarchy itself.
   */
  @NonNull
  public static FragmentDiscountPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, even when the caller asked for
    // attaching. With attach set to true, inflate returns the parent rather than the layout root,
    // and bind needs the layout root. Attaching is therefore done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_discount_partner, parent, false);
    // If attachToParent is true while parent is null, the addView call below fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, not a parent that contains it. Every lookup searches
   * for children under rootView, and the cast at the end requires rootView itself to be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentDiscountPartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block ends with a return, so the statements after it run only when some lookup
    // breaks out early. At that point id still holds the id of the lookup that just failed. The
    // block label and the local String declared after the block share the name missingId; this is
    // legal because Java keeps labels and variables in separate namespaces.
    missingId: {
      // The lookup order decides which id gets reported. For example, if both aboutView and
      // uspRecyclerView are absent, the check on aboutView breaks first, so only aboutView appears
      // in the message.
      id = R.id.aboutView;
      // findChildViewById is generic, and the compiler checks the cast where the result is
      // assigned. A view that carries the right id but has the wrong class therefore throws
      // ClassCastException here instead of returning null and being reported as missing.
      LinearLayout aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.aboutViewText;
      CustomFontTextView aboutViewText = ViewBindings.findChildViewById(rootView, id);
      if (aboutViewText == null) {
        break missingId;
      }

      id = R.id.aboutViewTitle;
      CustomFontTextView aboutViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutViewTitle == null) {
        break missingId;
      }

      id = R.id.bounceButton;
      RoundedButton bounceButton = ViewBindings.findChildViewById(rootView, id);
      if (bounceButton == null) {
        break missingId;
      }

      id = R.id.discount_partner_fragment;
      ObservableScrollView discountPartnerFragment = ViewBindings.findChildViewById(rootView, id);
      if (discountPartnerFragment == null) {
        break missingId;
      }

      id = R.id.discountPartnerProgressBar;
      ProgressBar discountPartnerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (discountPartnerProgressBar == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      CustomFontTextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.featuredImageImageView;
      FadedImageView featuredImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (featuredImageImageView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      RoundedImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.mapCardView;
      CardView mapCardView = ViewBindings.findChildViewById(rootView, id);
      if (mapCardView == null) {
        break missingId;
      }

      id = R.id.mapFrameLayout;
      FrameLayout mapFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFrameLayout == null) {
        break missingId;
      }

      id = R.id.mapFrameView;
      View mapFrameView = ViewBindings.findChildViewById(rootView, id);
      if (mapFrameView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.networkErrorState;
      NetworkStateErrorView networkErrorState = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorState == null) {
        break missingId;
      }

      // The root is cast without a lookup and without updating id. If the root is not a
      // ConstraintLayout, this throws ClassCastException after the first sixteen lookups have
      // passed and before the rest run.
      ConstraintLayout partnerRootLayout = (ConstraintLayout) rootView;

      // These lookups come after the root cast, so a root of the wrong type is reported ahead of
      // any of these views being missing.
      id = R.id.productsGridView;
      RecyclerView productsGridView = ViewBindings.findChildViewById(rootView, id);
      if (productsGridView == null) {
        break missingId;
      }

      id = R.id.productsWrapperView;
      RelativeLayout productsWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (productsWrapperView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.shareButton;
      RoundedImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shopLocationsWrapper;
      LinearLayout shopLocationsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shopLocationsWrapper == null) {
        break missingId;
      }

      id = R.id.shopsHeaderView;
      RelativeLayout shopsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (shopsHeaderView == null) {
        break missingId;
      }

      id = R.id.showAllShopLocations;
      CustomFontTextView showAllShopLocations = ViewBindings.findChildViewById(rootView, id);
      if (showAllShopLocations == null) {
        break missingId;
      }

      id = R.id.similiarPartnerContainerView;
      FrameLayout similiarPartnerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (similiarPartnerContainerView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      CustomFontTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.termsText;
      CustomFontTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.termsTitle;
      CustomFontTextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      id = R.id.termsView;
      CardView termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }

      id = R.id.textContentTextView;
      CustomFontTextView textContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (textContentTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topGradientView;
      GradientView topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      id = R.id.topLabel;
      CustomFontTextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      id = R.id.topWrapperView;
      LinearLayout topWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (topWrapperView == null) {
        break missingId;
      }

      id = R.id.uspRecyclerView;
      RecyclerView uspRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (uspRecyclerView == null) {
        break missingId;
      }

      // The root is cast once more here only to match the constructor's parameter type. This cast
      // cannot fail, because the cast into partnerRootLayout has already succeeded on the same
      // object.
      return new FragmentDiscountPartnerBinding((ConstraintLayout) rootView, aboutView, aboutViewText,
          aboutViewTitle, bounceButton, discountPartnerFragment, discountPartnerProgressBar,
          emptyStateView, featuredImageImageView, headerTextView, likeButton, logoImageView,
          mapCardView, mapFrameLayout, mapFrameView, mapView, networkErrorState, partnerRootLayout,
          productsGridView, productsWrapperView, recyclerview, shareButton, shopLocationsWrapper,
          shopsHeaderView, showAllShopLocations, similiarPartnerContainerView, subTitleTextView,
          termsText, termsTitle, termsView, textContentTextView, titleTextView, topGradientView,
          topLabel, topWrapperView, uspRecyclerView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For a missing
    // likeButton, the message would therefore end in id/likeButton rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown directly by bind, and the inflate methods do not catch it, so a
    // layout missing any required view fails at creation time instead of handing back a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
