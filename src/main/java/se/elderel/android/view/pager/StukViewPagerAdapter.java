/*
 * Declares a public class with no fields or methods.
 */
package se.elderel.android.view.pager;

public class StukViewPagerAdapter {
}
