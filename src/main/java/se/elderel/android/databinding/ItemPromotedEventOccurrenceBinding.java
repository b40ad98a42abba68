/*
 * Binds the item_promoted_event_occurrence layout, a CardView root containing date and time
 * CustomFontTextViews. bind checks the two text views in order and throws if one is absent. The
 * root itself is exposed twice, through getRoot and through the cardView field.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemPromotedEventOccurrenceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView: bind assigns it by casting the root rather than looking
   * up a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomFontTextView dateTextView;

  @NonNull
  public final CustomFontTextView timeTextView;

  private ItemPromotedEventOccurrenceBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull CustomFontTextView dateTextView,
      @NonNull CustomFontTextView timeTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotedEventOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotedEventOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_promoted_event_occurrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotedEventOccurrenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, then time. id keeps the one that failed, so with both missing the message
    // names dateTextView.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even if both text views exist.
      CardView cardView = (CardView) rootView;

      id = R.id.dateTextView;
      CustomFontTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      CustomFontTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemPromotedEventOccurrenceBinding((CardView) rootView, cardView, dateTextView,
          timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
