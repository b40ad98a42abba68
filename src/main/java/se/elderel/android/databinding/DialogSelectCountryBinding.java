/*
 * Binds the dialog_select_country layout, whose root is a ScrollView holding a header, a
 * sub-header, five country rows and an OK control. The inflate methods inflate the layout and pass
 * the root to bind. bind looks up eight child ids in a fixed order and throws, naming the first
 * one missing. The country rows are exposed as plain LinearLayouts, so any selection behaviour on
 * them lives with the caller.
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

public final class DialogSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each country row is its own field. Adding a country needs a new field, a new constructor
   * parameter and a new lookup in bind.
   */
  @NonNull
  public final LinearLayout france;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final LinearLayout norway;

  /**
   * Typed as ProgressButton rather than CustomFontTextView, so the layout must use that class
   * under this id.
   */
  @NonNull
  public final ProgressButton okButton;

  @NonNull
  public final LinearLayout poland;

  @NonNull
  public final CustomFontTextView subHeaderTextView;

  @NonNull
  public final LinearLayout sweden;

  @NonNull
  public final LinearLayout unitedKingdom;

  /**
   * Private and only called from bind, once all eight lookups have found their view.
   */
  private DialogSelectCountryBinding(@NonNull ScrollView rootView, @NonNull LinearLayout france,
      @NonNull CustomFontTextView headerTextView, @NonNull LinearLayout norway,
      @NonNull ProgressButton okButton, @NonNull LinearLayout poland,
      @NonNull CustomFontTextView subHeaderTextView, @NonNull LinearLayout sweden,
      @NonNull LinearLayout unitedKingdom) {
    this.rootView = rootView;
    this.france = france;
    this.headerTextView = headerTextView;
    this.norway = norway;
    this.okButton = okButton;
    this.poland = poland;
    this.subHeaderTextView = subHeaderTextView;
    this.sweden = sweden;
    this.unitedKingdom = unitedKingdom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root ScrollView are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; the parent, if any,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, with france, headerTextView and norway present but okButton absent, the block
    // is left with id equal to R.id.okButton.
    missingId: {
      id = R.id.france;
      LinearLayout france = ViewBindings.findChildViewById(rootView, id);
      if (france == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.norway;
      LinearLayout norway = ViewBindings.findChildViewById(rootView, id);
      if (norway == null) {
        break missingId;
      }

      id = R.id.okButton;
      ProgressButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.poland;
      LinearLayout poland = ViewBindings.findChildViewById(rootView, id);
      if (poland == null) {
        break missingId;
      }

      id = R.id.subHeaderTextView;
      CustomFontTextView subHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderTextView == null) {
        break missingId;
      }

      id = R.id.sweden;
      LinearLayout sweden = ViewBindings.findChildViewById(rootView, id);
      if (sweden == null) {
        break missingId;
      }

      // The id is united_kingdom while the field is unitedKingdom, so renaming either one needs
      // this line changed to match.
      id = R.id.united_kingdom;
      LinearLayout unitedKingdom = ViewBindings.findChildViewById(rootView, id);
      if (unitedKingdom == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. All five country rows share a type, so a
      // swap would compile and bind the wrong row.
      return new DialogSelectCountryBinding((ScrollView) rootView, france, headerTextView, norway,
          okButton, poland, subHeaderTextView, sweden, unitedKingdom);
    }
    // getResourceName yields the package:id/entry name, so a missing row shows up by name, for
    // example ending in id/united_kingdom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
