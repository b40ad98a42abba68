/*
 * Binds layout_chip by inflating it straight into a required parent and then treating that parent
 * as the root. bind finds the textview child under whatever view it is given and throws with its
 * resource name when it is absent.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutChipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView textview;

  private LayoutChipBinding(@NonNull View rootView, @NonNull CustomFontTextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind(parent) finds textview under the parent. The
    // return value is not used.
    inflater.inflate(R.layout.layout_chip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.textview;
      CustomFontTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be a View of any type.
      return new LayoutChipBinding(rootView, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
