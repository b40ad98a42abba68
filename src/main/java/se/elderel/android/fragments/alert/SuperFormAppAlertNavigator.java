/*
 * Handles the two app alert buttons through SuperFormNavigator, which is built from the context.
 * The positive button passes the stored alert properties and tab host to navigateFromAppAlert. The
 * negative button opens the alert's negative-button link, but only when the alert action is LINK;
 * for other actions it does nothing.
 */
package se.elderel.android.fragments.alert;

import android.content.Context;

import se.elderel.android.classes.Navigation.SuperFormNavigator;
import se.elderel.android.classes.alert.Action;
import se.elderel.android.classes.alert.AlertProperties;
import se.elderel.android.listener.TabFragmentHost;

public class SuperFormAppAlertNavigator implements AppAlertDelegate {

    private final SuperFormNavigator superFormNavigator;
    private final TabFragmentHost tabFragmentHost;
    private final AlertProperties alertProperties;

    public SuperFormAppAlertNavigator(final Context context, final TabFragmentHost tabFragmentHost, final AlertProperties alertProperties) {
        this.superFormNavigator = new SuperFormNavigator(context);
        this.tabFragmentHost = tabFragmentHost;
        this.alertProperties = alertProperties;
    }

    @Override
    public void onClickPositiveButton() {
        this.superFormNavigator.navigateFromAppAlert(this.alertProperties, this.tabFragmentHost);
    }

    @Override
    public void onClickNegativeButton() {
        if (this.alertProperties.getAction() == Action.LINK) {
            this.superFormNavigator.navigateToLink(this.alertProperties.getNegativeButtonLink());
        }
    }
}
