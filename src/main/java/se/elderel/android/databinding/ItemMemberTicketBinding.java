/*
 * Holds typed references to the views of the item_member_ticket layout, whose root is a CardView,
 * so callers reach the ticket's text views, QR image and other parts without repeated id lookups.
 * Either inflate method builds the view tree from the layout and hands its root to bind. bind
 * looks up each of fourteen required child views by id and passes them to the private constructor.
 * If any required view is absent, bind throws instead of returning a partly filled object, so
 * every public field is non-null once an instance exists.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemMemberTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView datePeriodTextView;

  @NonNull
  public final CustomFontTextView datePeriodTitleTextView;

  /**
   * Typed only as View, as are leftHoleView and rightHoleView, so bind accepts any view class at
   * these ids, and callers get no subtype methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView eventTitleTextView;

  @NonNull
  public final LinearLayout imageWrapper;

  @NonNull
  public final View leftHoleView;

  @NonNull
  public final CustomFontTextView locationTextView;

  @NonNull
  public final CustomFontTextView locationTitleTextView;

  @NonNull
  public final CustomFontTextView organizationNameTextView;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final View rightHoleView;

  @NonNull
  public final CustomFontTextView ticketCountTextView;

  @NonNull
  public final CustomFontTextView ticketTextView;

  @NonNull
  public final CustomFontTextView ticketTitleTextView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ItemMemberTicketBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView datePeriodTextView,
      @NonNull CustomFontTextView datePeriodTitleTextView, @NonNull View divider,
      @NonNull CustomFontTextView eventTitleTextView, @NonNull LinearLayout imageWrapper,
      @NonNull View leftHoleView, @NonNull CustomFontTextView locationTextView,
      @NonNull CustomFontTextView locationTitleTextView,
      @NonNull CustomFontTextView organizationNameTextView, @NonNull ImageView qrImageView,
      @NonNull View rightHoleView, @NonNull CustomFontTextView ticketCountTextView,
      @NonNull CustomFontTextView ticketTextView,
      @NonNull CustomFontTextView ticketTitleTextView) {
    this.rootView = rootView;
    this.datePeriodTextView = datePeriodTextView;
    this.datePeriodTitleTextView = datePeriodTitleTextView;
    this.divider = divider;
    this.eventTitleTextView = eventTitleTextView;
    this.imageWrapper = imageWrapper;
    this.leftHoleView = leftHoleView;
    this.locationTextView = locationTextView;
    this.locationTitleTextView = locationTitleTextView;
    this.organizationNameTextView = organizationNameTextView;
    this.qrImageView = qrImageView;
    this.rightHoleView = rightHoleView;
    this.ticketCountTextView = ticketCountTextView;
    this.ticketTextView = ticketTextView;
    this.ticketTitleTextView = ticketTitleTextView;
  }

  /**
   * Returns the same object that was passed to bind, so changes made through it act on the view
   * tree this binding wraps.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a container itself, and the
   * inflater has no container from which to derive the root's layout params.
   */
  @NonNull
  public static ItemMemberTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemMemberTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the inflater still use parent to
    // build the root's layout params while this method controls attaching; inflate then returns
    // the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_member_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap any view tree that has all fourteen ids below its root, not only one from inflate;
   * the root itself must be a CardView, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ItemMemberTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only one missing id is
    // reported: if both qrImageView and ticketTextView are absent, the message names qrImageView.
    missingId: {
      id = R.id.datePeriodTextView;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id. Its result is cast to the variable's type, so a view of the wrong class
      // at this id fails with ClassCastException rather than reaching the null check.
      CustomFontTextView datePeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePeriodTextView == null) {
        break missingId;
      }

      id = R.id.datePeriodTitleTextView;
      CustomFontTextView datePeriodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePeriodTitleTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eventTitleTextView;
      CustomFontTextView eventTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      LinearLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.leftHoleView;
      View leftHoleView = ViewBindings.findChildViewById(rootView, id);
      if (leftHoleView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      CustomFontTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.locationTitleTextView;
      CustomFontTextView locationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleTextView == null) {
        break missingId;
      }

      id = R.id.organizationNameTextView;
      CustomFontTextView organizationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameTextView == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.rightHoleView;
      View rightHoleView = ViewBindings.findChildViewById(rootView, id);
      if (rightHoleView == null) {
        break missingId;
      }

      id = R.id.ticketCountTextView;
      CustomFontTextView ticketCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketCountTextView == null) {
        break missingId;
      }

      id = R.id.ticketTextView;
      CustomFontTextView ticketTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketTextView == null) {
        break missingId;
      }

      id = R.id.ticketTitleTextView;
      CustomFontTextView ticketTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitleTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every constructor argument is
      // non-null; the cast to CardView is the only check made on the root itself.
      return new ItemMemberTicketBinding((CardView) rootView, datePeriodTextView,
          datePeriodTitleTextView, divider, eventTitleTextView, imageWrapper, leftHoleView,
          locationTextView, locationTitleTextView, organizationNameTextView, qrImageView,
          rightHoleView, ticketCountTextView, ticketTextView, ticketTitleTextView);
    }
    // getResourceName turns the saved id into a readable name of the form package:type/entry for
    // the message, and itself throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
