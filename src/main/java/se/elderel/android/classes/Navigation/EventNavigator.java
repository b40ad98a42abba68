/*
 * Routes event and organization deep-link paths inside the events screen. navigate finds the type
 * from the path segment the url contains and strips that segment to get the payload. It then makes
 * sure the matching tab of the TabbedViewPagerManager is selected and opens an event or
 * organization detail fragment in the activity. A url that matches no segment does nothing, and a
 * payload containing "all" stops after the tab switch.
 */
package se.elderel.android.classes.Navigation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.event.EventDetailFragment;
import se.elderel.android.fragments.event.EventsFragment;
import se.elderel.android.fragments.event.OrganizationDetailFragment;
import se.elderel.android.view.pager.TabbedViewPagerManager;

public class EventNavigator {

    private static final String TAG = EventNavigator.class.getSimpleName();

    public void navigate(Context context, String url, final TabbedViewPagerManager tabbedViewPagerManager) {

        // Both helpers scan the same url separately. The type stays "" when no segment matches, so
        // none of the branches below runs.
        String type = getNavigationType(url);
        String payload = getNavigationParsedPayload(url);

        if (type.equals("events")) {
            assertTabSelected(EventsFragment.INDEX_EVENT_FEED, tabbedViewPagerManager);
            // Example: "events/12" gives type "events" and payload "12".
            navigateToEventDetailScreen(context, payload, "events");
        } else if (type.equals("event")) {
            assertTabSelected(EventsFragment.INDEX_EVENT_FEED, tabbedViewPagerManager);
            navigateToEventDetailScreen(context, payload, "event");
        } else if(type.equals("organization") || type.equals("organization-details")){
            assertTabSelected(EventsFragment.INDEX_EXPLORE, tabbedViewPagerManager);
            navigateToOrganizationDetailScreen(context, payload);
        }
    }

    private String getNavigationType(String url){
        String type = "";
        if (url.contains("events/")) {
            type = "events";
        } else if (url.contains("event/")) {
            type = "event";
        } else if (url.contains("organization-details/")) {
            type = "organization-details";
        } else if (url.contains("organization/")) {
            type = "organization";
        }

        return type;
    }

    private String getNavigationParsedPayload(String url){
        String result = "";

        if (url.contains("events/")) {
            result = url.replace("events/", "");
        }
        if (url.contains("event/")) {
            result = url.replace("event/", "");
        } else if (url.contains("organization-details/")) {
            result = url.replace("organization-details/","");
        } else if (url.contains("organization/")) {
            result = url.replace("organization/","");
        }

        return result;
    }

    private void assertTabSelected(int destinationTabIndex, TabbedViewPagerManager tabbedViewPagerManager) {
        // Selects only when the tab differs, so a tab that is already shown is not selected again.
        if(tabbedViewPagerManager.getSelectedTabPosition() != destinationTabIndex) {
            tabbedViewPagerManager.selectTabAt(destinationTabIndex);
        }
    }

    private void navigateToEventDetailScreen(Context context, String payload, String type){

        // The tab has already been switched in navigate, so a null context leaves the user on the
        // right tab without a detail screen.
        if(context == null) { return; }

        // Any payload containing "all", such as "all", ends here.
        if(payload.contains("all")){
            return;
        }

        if(type.equals("events")){
            // An "events" id goes in the second argument and an "event" occurrence id in the
            // first, with 0 in the other slot. A non-numeric payload throws NumberFormatException
            // to the caller, and the context must be a SlidingContentActivity for the cast below.
            int eventId = Integer.parseInt(payload);
            ((SlidingContentActivity) context).switchContent(EventDetailFragment.newInstance(0, eventId), true);
        } else if(type.equals("event")){
            int eventOccurrenceId = Integer.parseInt(payload);
            ((SlidingContentActivity) context).switchContent(EventDetailFragment.newInstance(eventOccurrenceId, 0), true);
        }
    }

    private void navigateToOrganizationDetailScreen(Context context, String payload){

        if(context == null) { return; }

        if(TextUtils.isEmpty(payload)){
            return;
        }

        // Only the first segment is checked, so "all/x" stops here.
        if(payload.split("/")[0].contains("all")){
            return;
        }

        String[] split = payload.split("/");

        try{

            int organizationDetailId = 0;
            String organizationDetailLabel = null;

            // Example: "34/city-library" gives id 34 and label "city-library". Any further
            // segments are ignored.
            if(split.length > 1) { //Contains both ID and label
                organizationDetailLabel = split[1];
                organizationDetailId = Integer.parseInt(split[0]);
            } else if(split.length == 1){
                // "34" gives id 34 with a null label.
                organizationDetailId = Integer.parseInt(payload);
            }

            ((SlidingContentActivity) context).switchContent(OrganizationDetailFragment.newInstance(organizationDetailId, organizationDetailLabel), true);
        } catch (NumberFormatException e){
            // A non-numeric id is only logged, and no screen is opened.
            Log.e(TAG, "Error parsing organization payload");
        }
    }
}
