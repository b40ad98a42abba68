/*
 * Serves a fixed set of tab fragments to a pager by position; the page count equals the number of
 * fragments given at construction.
 */
package se.elderel.android.fragments.event;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import se.elderel.android.fragments.TabPageFragment;

public class SimpleTabPagerAdapter extends FragmentPagerAdapter {

    private final int NUMBER_OF_TABS;
    final private TabPageFragment[] fragments;

    public SimpleTabPagerAdapter(FragmentManager fm, TabPageFragment ... fragments) {
        super(fm);

        this.NUMBER_OF_TABS = fragments.length;

        this.fragments = new TabPageFragment[NUMBER_OF_TABS];
        // Copies the arguments, so later changes to an array the caller passed do not alter the
        // pages.
        System.arraycopy(fragments, 0, this.fragments, 0, NUMBER_OF_TABS);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentAt(position);
    }

    public TabPageFragment getFragmentAt(int position) {
        // A position outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return NUMBER_OF_TABS;
    }
}
