/*
 * Implements all three TabLayout.OnTabSelectedListener callbacks as empty methods; because it is
 * abstract, it is used only through a subclass.
 */
package se.elderel.android.view.pager;

import com.google.android.material.tabs.TabLayout;

/**
 * Empty defaults so a subclass overrides only the callbacks it needs.
 */
public abstract class OnTabSelectedAdapter implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
