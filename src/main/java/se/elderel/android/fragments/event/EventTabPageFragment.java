/*
 * Base tab page fragment that adds a lastUrl field for subclasses.
 */
package se.elderel.android.fragments.event;

import se.elderel.android.fragments.TabPageFragment;

public class EventTabPageFragment extends TabPageFragment {
    protected String lastUrl;
}
