/*
 * Binds the event-filter page switcher: a ConstraintLayout with an events card and an explore
 * card, each with its own text view, plus a badge card. inflate builds
 * layout_event_filter_item_pages and hands the root to bind. bind requires all five IDs and throws
 * a NullPointerException naming the first absent one. Each card and its label are looked up and
 * stored separately.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventFilterItemPagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView badgeView;

  @NonNull
  public final CardView eventsPage;

  @NonNull
  public final CustomFontTextView eventsTextView;

  @NonNull
  public final CardView explorePage;

  @NonNull
  public final CustomFontTextView exploreTextView;

  private LayoutEventFilterItemPagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView badgeView, @NonNull CardView eventsPage,
      @NonNull CustomFontTextView eventsTextView, @NonNull CardView explorePage,
      @NonNull CustomFontTextView exploreTextView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.eventsPage = eventsPage;
    this.eventsTextView = eventsTextView;
    this.explorePage = explorePage;
    this.exploreTextView = exploreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventFilterItemPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent, as needed when the caller adds it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventFilterItemPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the inflated root; attachToParent
    // is honoured by addView only, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_event_filter_item_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventFilterItemPagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is badgeView, eventsPage, eventsTextView, explorePage, exploreTextView. With
      // both text views missing, for example, the message names eventsTextView.
      id = R.id.badgeView;
      CardView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.eventsPage;
      CardView eventsPage = ViewBindings.findChildViewById(rootView, id);
      if (eventsPage == null) {
        break missingId;
      }

      id = R.id.eventsTextView;
      CustomFontTextView eventsTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventsTextView == null) {
        break missingId;
      }

      id = R.id.explorePage;
      CardView explorePage = ViewBindings.findChildViewById(rootView, id);
      if (explorePage == null) {
        break missingId;
      }

      id = R.id.exploreTextView;
      CustomFontTextView exploreTextView = ViewBindings.findChildViewById(rootView, id);
      if (exploreTextView == null) {
        break missingId;
      }

      // All five lookups have succeeded here, so every field of the new binding is non-null.
      return new LayoutEventFilterItemPagesBinding((ConstraintLayout) rootView, badgeView, eventsPage,
          eventsTextView, explorePage, exploreTextView);
    }
    // id keeps the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
