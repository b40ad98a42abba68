package se.elderel.android.view;

/**
 * Distance binder that never shows a distance.
 */
public class NoPartnerDistanceBinder implements PartnerBadgeView.PartnerDistanceBinderInterface {

    /**
     * Empty on purpose, so partner badges using this binder never show or toggle a distance.
     */
    @Override
    public void onBindDistance(float distance) {
        // Do nothing
    }

    @Override
    public void displayDistance(boolean display) {
        // Do nothing
    }
}
