/*
 * Badge adapter built on PartnerLargeBadgeAdapter that also holds a screen name, given at
 * construction, and a section name, set later. Badge clicks go straight to the parent's handling.
 */
package se.elderel.android.adapter;

import android.content.Context;

import se.elderel.android.helper.PreferencesHandler;

public class LargeBadgeAdapter extends PartnerLargeBadgeAdapter {

    private String sectionName;
    private String screenName;

    public LargeBadgeAdapter(PreferencesHandler preferencesHandler, String screenName) {
        super(preferencesHandler);
        this.screenName = screenName;
    }

    @Override
    protected void onBadgeClick(Context context, int position, String badgeName) {
        super.onBadgeClick(context, position, badgeName);
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

}
