/*
 * A tab fragment that also supplies the action bar title text.
 */
package se.elderel.android.interfaces;

public interface ActionBarTitleTabFragment extends TabFragment {

	String getActionBarTitle();

}
