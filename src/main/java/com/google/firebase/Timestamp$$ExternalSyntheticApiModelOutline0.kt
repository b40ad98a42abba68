/*
 * Forwards calls from Material views, and one ResourcesLoader construction, straight to platform
 * APIs, holding no state and adding no checks.
 */
package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout

/**
 * Static forwarders to platform view and resource APIs that are only present on newer API levels.
 */
public object `Timestamp$$ExternalSyntheticApiModelOutline0` {
   /**
    * The body is empty, so calling m_2 has no effect and returns Unit.
    */
   @JvmStatic
   public fun m_2() {}

   @JvmStatic
   public fun m(view: NavigationBarItemView, z: Boolean) {
      view.setDefaultFocusHighlightEnabled(z)
   }

   @JvmStatic
   public fun m(): ResourcesLoader {
      return ResourcesLoader()
   }

   @JvmStatic
   public fun m(layout: TextInputLayout): AutofillId? {
      return layout.autofillId
   }

   @JvmStatic
   public fun m(layout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
      return layout.rootWindowInsets
   }

   @JvmStatic
   public fun m(layout: TextInputLayout, structure: ViewStructure, i: Int) {
      layout.onProvideAutofillStructure(structure, i)
   }

   /**
    * Differs from the three-argument m only by calling the virtual-structure variant, with the
    * same arguments.
    */
   @JvmStatic
   public fun `m$1`(layout: TextInputLayout, structure: ViewStructure, i: Int) {
      layout.onProvideAutofillVirtualStructure(structure, i)
   }

   @JvmStatic
   public fun m(bar: BottomAppBar, i: Int) {
      bar.setOutlineAmbientShadowColor(i)
   }

   /**
    * Sets the spot shadow colour, where m sets the ambient one, from the same Int colour value.
    */
   @JvmStatic
   public fun `m$1`(bar: BottomAppBar, i: Int) {
      bar.setOutlineSpotShadowColor(i)
   }
}
