/*
 * Binds the activity_dev_info layout, a LinearLayout root holding a toolbar and seven custom-font
 * text views, to typed fields. Either inflate overload inflates the layout, optionally adds it to
 * a parent, then hands the root to bind, which looks each child up by ID in a fixed order and
 * fails fast on the first one missing. The constructor is private and only bind calls it, so every
 * field of an instance is non-null.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ActivityDevInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView apiTextView;

  @NonNull
  public final CustomFontTextView buildVersionTextView;

  @NonNull
  public final CustomFontTextView deviceDPITextView;

  @NonNull
  public final CustomFontTextView omniaApiTextView;

  @NonNull
  public final CustomFontTextView phoneOsVersion;

  @NonNull
  public final CustomFontTextView phoneSDKVersion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView versionCodeTextView;

  private ActivityDevInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView apiTextView, @NonNull CustomFontTextView buildVersionTextView,
      @NonNull CustomFontTextView deviceDPITextView, @NonNull CustomFontTextView omniaApiTextView,
      @NonNull CustomFontTextView phoneOsVersion, @NonNull CustomFontTextView phoneSDKVersion,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView versionCodeTextView) {
    this.rootView = rootView;
    this.apiTextView = apiTextView;
    this.buildVersionTextView = buildVersionTextView;
    this.deviceDPITextView = deviceDPITextView;
    this.omniaApiTextView = omniaApiTextView;
    this.phoneOsVersion = phoneOsVersion;
    this.phoneSDKVersion = phoneSDKVersion;
    this.toolbar = toolbar;
    this.versionCodeTextView = versionCodeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, so layout_*
    // attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params while the returned View stays the layout root rather than the parent; attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_dev_info, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves it naming the failed view. For
      // example, if only the toolbar is absent, the first six lookups succeed, id becomes
      // R.id.toolbar and the message names that resource.
      id = R.id.apiTextView;
      CustomFontTextView apiTextView = ViewBindings.findChildViewById(rootView, id);
      if (apiTextView == null) {
        break missingId;
      }

      id = R.id.buildVersionTextView;
      CustomFontTextView buildVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildVersionTextView == null) {
        break missingId;
      }

      id = R.id.deviceDPITextView;
      CustomFontTextView deviceDPITextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceDPITextView == null) {
        break missingId;
      }

      id = R.id.omniaApiTextView;
      CustomFontTextView omniaApiTextView = ViewBindings.findChildViewById(rootView, id);
      if (omniaApiTextView == null) {
        break missingId;
      }

      id = R.id.phoneOsVersion;
      CustomFontTextView phoneOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (phoneOsVersion == null) {
        break missingId;
      }

      id = R.id.phoneSDKVersion;
      CustomFontTextView phoneSDKVersion = ViewBindings.findChildViewById(rootView, id);
      if (phoneSDKVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionCodeTextView;
      CustomFontTextView versionCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeTextView == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDevInfoBinding((LinearLayout) rootView, apiTextView, buildVersionTextView,
          deviceDPITextView, omniaApiTextView, phoneOsVersion, phoneSDKVersion, toolbar,
          versionCodeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
