/*
 * Binds the dialog_searchable_spinner layout: a header, a close control, a search field, a
 * category filter list, a result list and a progress bar. The inflate methods inflate the layout
 * into an optional parent and pass the root to bind. bind looks up the six child ids in order and
 * throws, naming the first one missing. The root is held as a LinearLayout and returned from
 * getRoot.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class DialogSearchableSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView here, while the results use a ListView, so the two lists take different adapter
   * types.
   */
  @NonNull
  public final RecyclerView categoryFilterRecyclerView;

  @NonNull
  public final RelativeLayout dialogCloseButton;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchEditText;

  /**
   * Private: bind is the only caller, and it passes only views that were found, so every field is
   * non-null.
   */
  private DialogSearchableSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryFilterRecyclerView,
      @NonNull RelativeLayout dialogCloseButton, @NonNull CustomFontTextView headerTextView,
      @NonNull ListView listView, @NonNull ProgressBar progressBar,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.categoryFilterRecyclerView = categoryFilterRecyclerView;
    this.dialogCloseButton = dialogCloseButton;
    this.headerTextView = headerTextView;
    this.listView = listView;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape LayoutParams; attachToRoot is false, and the real attach
    // is the addView below.
    View root = inflater.inflate(R.layout.dialog_searchable_spinner, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchableSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.categoryFilterRecyclerView;
      // The declared type fixes the cast. A view with this id but of another class throws
      // ClassCastException rather than taking the break.
      RecyclerView categoryFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogCloseButton;
      RelativeLayout dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above.
      return new DialogSearchableSpinnerBinding((LinearLayout) rootView, categoryFilterRecyclerView,
          dialogCloseButton, headerTextView, listView, progressBar, searchEditText);
    }
    // Only reached by a break, so id names the first lookup that returned null. For example, a
    // layout lacking listView gives a message ending in id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
