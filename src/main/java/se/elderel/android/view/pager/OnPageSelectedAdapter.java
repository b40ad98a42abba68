/*
 * Implements every ViewPager page-change callback as a no-op, so subclasses override only the ones
 * they need.
 */
package se.elderel.android.view.pager;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageSelectedAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
