/*
 * Binds the fragment_order_card_confirm_address layout: its LinearLayout root and four child views
 * found by id. inflate creates the layout and hands it to bind, which checks the ids in order and
 * throws a NullPointerException for the first one it cannot find, so a returned binding has every
 * field set. It shares the field names customFontTextView3, nextButton and selectCardText with
 * FragmentOrderCardBinding, but each class looks those ids up only under the root passed to its
 * own bind.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;

public final class FragmentOrderCardConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView customFontTextView3;

  @NonNull
  public final ProgressButton nextButton;

  /**
   * The scroll container is stored as orderCardConfirmAddressScrollView, not scrollView as in
   * FragmentOrderCardBinding, so code handling both bindings cannot reach it through one field
   * name.
   */
  @NonNull
  public final ScrollView orderCardConfirmAddressScrollView;

  @NonNull
  public final CustomFontTextView selectCardText;

  private FragmentOrderCardConfirmAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView customFontTextView3, @NonNull ProgressButton nextButton,
      @NonNull ScrollView orderCardConfirmAddressScrollView,
      @NonNull CustomFontTextView selectCardText) {
    this.rootView = rootView;
    this.customFontTextView3 = customFontTextView3;
    this.nextButton = nextButton;
    this.orderCardConfirmAddressScrollView = orderCardConfirmAddressScrollView;
    this.selectCardText = selectCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCardConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCardConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the attach, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_card_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCardConfirmAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it pointing at the view that was not
      // found. If customFontTextView3 is missing, the throw below reports its resource name and
      // nextButton is never looked up.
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

      id = R.id.orderCardConfirmAddressScrollView;
      ScrollView orderCardConfirmAddressScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderCardConfirmAddressScrollView == null) {
        break missingId;
      }

      id = R.id.selectCardText;
      CustomFontTextView selectCardText = ViewBindings.findChildViewById(rootView, id);
      if (selectCardText == null) {
        break missingId;
      }

      // Casting requires the root passed to bind to be a LinearLayout; otherwise this throws
      // ClassCastException after all four lookups have succeeded.
      return new FragmentOrderCardConfirmAddressBinding((LinearLayout) rootView,
          customFontTextView3, nextButton, orderCardConfirmAddressScrollView, selectCardText);
    }
    // Turns the failed id into its full resource name, so the exception names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
