/*
 * Gives typed access to the sixteen views of the fragment_map layout. Among them are a map view, a
 * permission card with its two buttons, a partner-name text field with a clear button, several
 * lists and cards, and a progress container. Callers inflate through either inflate method or pass
 * an existing root to bind. bind resolves each view by ID in a fixed order and returns a binding
 * only when all sixteen exist. The first missing one ends the call with an exception that names
 * it.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import se.elderel.android.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelPermissionButton;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final RecyclerView categoriesRecyclerview;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView emptyStateTextView;

  @NonNull
  public final CardView filterResultEmptyStateView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FloatingActionButton myPositionButton;

  @NonNull
  public final Button openSettingsButton;

  @NonNull
  public final EditText partnerNameEditText;

  @NonNull
  public final RecyclerView partnerNameRecyclerView;

  @NonNull
  public final CardView permissionContainerView;

  /**
   * Typed as LinearLayout because that is the class of the view with this ID in fragment_map. The
   * same R.id.progressBar is bound as a ProgressBar in other layouts, so code cannot assume one
   * type across bindings.
   */
  @NonNull
  public final LinearLayout progressBar;

  /**
   * Despite the field name, this is a DiscreteScrollView. The plain RecyclerView fields here are
   * categoriesRecyclerview and partnerNameRecyclerView.
   */
  @NonNull
  public final DiscreteScrollView recyclerView;

  @NonNull
  public final CardView recyclerViewPartnerContainer;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * checking that its view was found.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelPermissionButton, @NonNull CardView cardView2,
      @NonNull RecyclerView categoriesRecyclerview, @NonNull ImageButton clearButton,
      @NonNull TextView emptyStateTextView, @NonNull CardView filterResultEmptyStateView,
      @NonNull ImageView imageView7, @NonNull MapView mapView,
      @NonNull FloatingActionButton myPositionButton, @NonNull Button openSettingsButton,
      @NonNull EditText partnerNameEditText, @NonNull RecyclerView partnerNameRecyclerView,
      @NonNull CardView permissionContainerView, @NonNull LinearLayout progressBar,
      @NonNull DiscreteScrollView recyclerView,
      @NonNull CardView recyclerViewPartnerContainer) {
    this.rootView = rootView;
    this.cancelPermissionButton = cancelPermissionButton;
    this.cardView2 = cardView2;
    this.categoriesRecyclerview = categoriesRecyclerview;
    this.clearButton = clearButton;
    this.emptyStateTextView = emptyStateTextView;
    this.filterResultEmptyStateView = filterResultEmptyStateView;
    this.imageView7 = imageView7;
    this.mapView = mapView;
    this.myPositionButton = myPositionButton;
    this.openSettingsButton = openSettingsButton;
    this.partnerNameEditText = partnerNameEditText;
    this.partnerNameRecyclerView = partnerNameRecyclerView;
    this.permissionContainerView = permissionContainerView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewPartnerContainer = recyclerViewPartnerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root view. Attaching with addView
    // afterwards keeps that root for bind, and attachToParent true then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this labeled block with id left at the ID that failed. The
    // lines after the block turn it into the exception message; only a run with no break reaches
    // the return.
    missingId: {
      id = R.id.cancelPermissionButton;
      // findChildViewById searches the views under rootView, and the result is cast to the
      // declared type. A view with this ID but of another class throws ClassCastException instead
      // of being reported as missing.
      ImageButton cancelPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPermissionButton == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerview;
      RecyclerView categoriesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerview == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.emptyStateTextView;
      TextView emptyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      id = R.id.filterResultEmptyStateView;
      CardView filterResultEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (filterResultEmptyStateView == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Only located here; bind calls none of the MapView lifecycle methods.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myPositionButton;
      FloatingActionButton myPositionButton = ViewBindings.findChildViewById(rootView, id);
      if (myPositionButton == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      Button openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.partnerNameEditText;
      EditText partnerNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameEditText == null) {
        break missingId;
      }

      id = R.id.partnerNameRecyclerView;
      RecyclerView partnerNameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameRecyclerView == null) {
        break missingId;
      }

      id = R.id.permissionContainerView;
      CardView permissionContainerView = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // If the layout's progressBar were a different view class, this assignment would throw
      // ClassCastException, not the missing-view exception.
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DiscreteScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPartnerContainer;
      CardView recyclerViewPartnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPartnerContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentMapBinding((ConstraintLayout) rootView, cancelPermissionButton, cardView2,
          categoriesRecyclerview, clearButton, emptyStateTextView, filterResultEmptyStateView,
          imageView7, mapView, myPositionButton, openSettingsButton, partnerNameEditText,
          partnerNameRecyclerView, permissionContainerView, progressBar, recyclerView,
          recyclerViewPartnerContainer);
    }
    // Only the first missing ID in lookup order is reported. If both mapView and clearButton were
    // absent, the message would name clearButton, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
