/*
 * Gives typed access to the five child views of the fragment_order_card layout, plus its
 * LinearLayout root. inflate builds that layout and passes the root to bind, which looks up each
 * id in turn and throws a NullPointerException naming the first missing one; only a complete set
 * reaches the private constructor. The card list is exposed as the bare RecyclerView: nothing here
 * sets an adapter or layout manager on it, so whoever holds the binding has to.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;

public final class FragmentOrderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final CustomFontTextView customFontTextView3;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomFontTextView selectCardText;

  private FragmentOrderCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cardRecyclerView, @NonNull CustomFontTextView customFontTextView3,
      @NonNull ProgressButton nextButton, @NonNull ScrollView scrollView,
      @NonNull CustomFontTextView selectCardText) {
    this.rootView = rootView;
    this.cardRecyclerView = cardRecyclerView;
    this.customFontTextView3 = customFontTextView3;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.selectCardText = selectCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, then adds it to
    // parent only when asked; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if both nextButton and selectCardText are
      // absent, id still holds R.id.nextButton when the block is left, so only nextButton is
      // reported.
      id = R.id.cardRecyclerView;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.customFontTextView3;
      CustomFontTextView customFontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView3 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectCardText;
      CustomFontTextView selectCardText = ViewBindings.findChildViewById(rootView, id);
      if (selectCardText == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new FragmentOrderCardBinding((LinearLayout) rootView, cardRecyclerView,
          customFontTextView3, nextButton, scrollView, selectCardText);
    }
    // The message uses the full resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
