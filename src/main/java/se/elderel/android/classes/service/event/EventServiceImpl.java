/*
 * Fetches event, organization and ticket data from the node API and hands parsed results to
 * delegates supplied by the caller. Each call first gets a token in one of three ways: through the
 * user service with a nullable or strict token delegate, through getNullableAccessToken, or, for
 * the bouncer calls, straight from the caller. It then builds a URL, runs a JSON request and turns
 * the reply into domain objects with JsonParserHelper or the result classes. Results reach callers
 * only through delegate callbacks; the two URL builders are the only methods that return anything.
 */
package se.elderel.android.classes.service.event;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.service.ApiService;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.event.EventFeedResult;
import se.elderel.android.domain.event.EventPagesResult;
import se.elderel.android.domain.event.MemberTicket;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEvent;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.util.network.HttpUtil;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonArrayRequest;
import se.elderel.android.networking.JsonObjectRequest;

public class EventServiceImpl extends ApiService implements EventService {

    private static final String TAG = EventServiceImpl.class.getSimpleName();

    /**
     * Uses the nullable token path, which has a single callback and no failure branch, so the
     * request is sent whatever token arrives. The parsed OrganizationDetail is passed on together
     * with the raw JSON object it came from.
     */
    @Override
    public void getOrganizationDetail(int organizationId, final OrganizationDetailDelegate organizationDetailDelegate) {
        ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String accessToken) {
                // %d fills in the id, so an id of 42 gives a path ending in
                // /organization-details/42.
                final String url = String.format(APIEndPoints.getNodeApiUrl("/organization/organization-details/%d"), organizationId);
                final ApiListener apiListener = new ApiListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The catch also covers the success call, so a parse failure and an
                        // exception thrown by the delegate's success handler both end in
                        // onGetOrganizationDetailError.
                        try {
                            OrganizationDetail organizationDetail = JsonParserHelper.parseOrganizationDetail(response);
                            organizationDetailDelegate.onGetOrganizationDetailSuccess(organizationDetail, response);
                        } catch (Exception e) {
                            Log.e(TAG, "Error", e);
                            organizationDetailDelegate.onGetOrganizationDetailError();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        organizationDetailDelegate.onGetOrganizationDetailError();
                    }
                };

                JsonObjectRequest.execute(url, accessToken, apiListener);
            }
        });
    }

    /**
     * Strict token path: an unauthorized or failed token lookup goes straight to the delegate's
     * error callback, and no request is sent without a token.
     */
    @Override
    public void getAllOrganizationEvents(final int page, final AllEventsDelegate allEventsDelegate) {
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                // The page number goes into the query as given, so page 3 ends the URL with
                // ?page=3. No bounds check happens here.
                String url = String.format(APIEndPoints.getNodeApiUrl("/organization/member/organization-event-occurrences?page=%d"), page);
                new JsonArrayRequest(url, accessToken, new ApiListener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            List<OrganizationEventOccurrence> organizationEventOccurrences = JsonParserHelper.parseOrganizationEventOccurrences(response);
                            allEventsDelegate.onGetOrganizationEventOccurrencesSuccess(organizationEventOccurrences);
                        } catch (JSONException e) {
                            Log.e(TAG, "Error parsing event occurrences");
                            allEventsDelegate.onGetOrganizationEventOccurrencesError();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        allEventsDelegate.onGetOrganizationEventOccurrencesError();
                    }
                }).execute();
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                allEventsDelegate.onGetOrganizationEventOccurrencesError();
            }

            @Override
            public void onGetAccessTokenFail(String err) {
                allEventsDelegate.onGetOrganizationEventOccurrencesError();
            }
        });
    }

    /**
     * Follows the same strict-token flow as getAllOrganizationEvents, but uses a fixed URL with no
     * paging.
     */
    @Override
    public void getMemberTickets(final TicketsDelegate ticketsDelegate) {
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                String url = APIEndPoints.getNodeApiUrl("/member/tickets");
                new JsonArrayRequest(url, accessToken, new ApiListener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            List<MemberTicket> memberTickets = JsonParserHelper.parseMemberTickets(response);
                            ticketsDelegate.onGetMemberTicketsSuccess(memberTickets);
                        } catch (JSONException e) {
                            Log.e(TAG, "Error parsing member tickets");
                            ticketsDelegate.onGetMemberTicketsError();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        ticketsDelegate.onGetMemberTicketsError();
                    }
                }).execute();
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                ticketsDelegate.onGetMemberTicketsError();
            }

            @Override
            public void onGetAccessTokenFail(String err) {
                ticketsDelegate.onGetMemberTicketsError();
            }
        });
    }

    /**
     * Bouncer calls skip the user service and send the caller's clientToken. The bouncer URL is
     * used as given, with a language parameter added through HttpUtil.
     */
    @Override
    public void getInterestBouncer(final String interestBouncer, final String clientToken, final String languageKey, final OrganizationInterestDelegate delegate) {
        final String urlString = HttpUtil.appendParameter(interestBouncer, "language", languageKey);

        JsonObjectRequest.execute(urlString, clientToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply counts as success only when it is non-null and has a non-null bounce
                    // value. A null reply, a missing or null bounce, or any exception all fall
                    // through to the single error call below.
                    if (response != null) {
                        if (JsonHelper.hasNotNullValue(response, "bounce")) {
                            String eventIdUrl = response.getString("bounce");
                            delegate.onGetInterestBounce(eventIdUrl);
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing organization event", e);
                }

                delegate.onGetInterestBounceError();
            }

            @Override
            public void onError(ApiError error) {
                delegate.onGetInterestBounceError();
            }
        });
    }

    /**
     * Same flow as getInterestBouncer, but the bounce value or error goes to an
     * OrganizationPackageDelegate.
     */
    @Override
    public void getPackageBouncer(final String ticketBouncer, final String clientToken, final String languageKey, final OrganizationPackageDelegate delegate) {
        final String urlString = HttpUtil.appendParameter(ticketBouncer, "language", languageKey);

        JsonObjectRequest.execute(urlString, clientToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        if (JsonHelper.hasNotNullValue(response, "bounce")) {
                            String eventIdUrl = response.getString("bounce");
                            delegate.onGetPackageBounce(eventIdUrl);
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing organization event", e);
                }

                delegate.onGetPackageBounceError();
            }

            @Override
            public void onError(ApiError error) {
                delegate.onGetPackageBounceError();
            }
        });
    }

    /**
     * Same flow as the other bouncers, but the result goes through the EventDelegate bounce pair,
     * so one delegate can also serve getOrganizationEventById.
     */
    @Override
    public void getEventBouncer(final String eventBouncer, final String clientToken, final String languageKey, final EventDelegate eventDelegate) {
        final String urlString = HttpUtil.appendParameter(eventBouncer, "language", languageKey);

        JsonObjectRequest.execute(urlString, clientToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        if (JsonHelper.hasNotNullValue(response, "bounce")) {
                            String eventIdUrl = response.getString("bounce");
                            eventDelegate.onGetEventBounce(eventIdUrl);
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing organization event", e);
                }

                eventDelegate.onGetEventBounceError();
            }

            @Override
            public void onError(ApiError error) {
                eventDelegate.onGetEventBounceError();
            }
        });
    }

    @Override
    public void getExplorePages(String params, ExploreEventsDelegate exploreEventsDelegate) {
        // Gets its token from getNullableAccessToken in ApiService. The URL built here is stored
        // on the result through setLastUrl, so the caller knows exactly which query produced it.
        getNullableAccessToken(accessToken -> {

            final String url = getEventPagesUrl(params);
            final ApiListener apiListener = new ApiListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A null delegate does not stop the request; its reply is simply dropped.
                    if (exploreEventsDelegate != null) {
                        // Parsing is not wrapped in a try block here, so an exception from
                        // EventPagesResult.from is not caught and does not reach
                        // onGetEventPagesError.
                        EventPagesResult eventPagesResult = EventPagesResult.from(response);
                        eventPagesResult.setLastUrl(url);
                        exploreEventsDelegate.onGetEventPagesSuccess(eventPagesResult);
                    }
                }

                @Override
                public void onError(ApiError error) {
                    if (exploreEventsDelegate != null) {
                        exploreEventsDelegate.onGetEventPagesError();
                    }
                }
            };

            JsonObjectRequest.execute(url, accessToken, apiListener);
        });
    }

    /**
     * The first & in the joined string is turned into ?, so params written as a run of &key=value
     * pairs become a proper query. For example, &city=5&sort=date gives
     * /event/pages?city=5&sort=date. Null or empty params leave the base URL untouched.
     */
    @Override
    public String getEventPagesUrl(String params) {
        String eventPagesUrl = APIEndPoints.getNodeApiUrl("/event/pages");

        if (!TextUtils.isEmpty(params)) {
            eventPagesUrl += params;
            eventPagesUrl = eventPagesUrl.replaceFirst("&", "?");
        }

        return eventPagesUrl;
    }

    /**
     * The base URL already carries ?version=2, so the page and params are joined with &. Page 2
     * with params &city=5 gives /event/feed?version=2&page=2&city=5. The same params string
     * therefore fits both URL builders.
     */
    @Override
    public String getEventFeedUrl(int page, String params) {
        String eventFeedUrl = APIEndPoints.getNodeApiUrl("/event/feed?version=2");
        eventFeedUrl += "&page=" + page;
        if (!TextUtils.isEmpty(params)) {
            eventFeedUrl += params;
        }
        return eventFeedUrl;
    }

    @Override
    public void getEventFeed(final int page, String params, EventFeedDelegate eventFeedDelegate) {
        // Mirrors getExplorePages: nullable token, a null delegate drops the reply, and the exact
        // URL is stored on the result through setLastUrl.
        getNullableAccessToken(accessToken -> {

            final String url = getEventFeedUrl(page, params);
            final ApiListener apiListener = new ApiListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (eventFeedDelegate != null) {
                        EventFeedResult eventFeedResult = EventFeedResult.from(response);
                        eventFeedResult.setLastUrl(url);
                        eventFeedDelegate.onGetEventFeedSuccess(eventFeedResult);
                    }
                }

                @Override
                public void onError(ApiError error) {
                    if (eventFeedDelegate != null) {
                        eventFeedDelegate.onGetEventFeedError();
                    }
                }
            };

            JsonObjectRequest.execute(url, accessToken, apiListener);
        });
    }

    /**
     * Uses the nullable token path. The reply is parsed into the event plus two optional
     * occurrence arrays, and all three go to the delegate in one success call.
     */
    @Override
    public void getOrganizationEventById(int organizationEventId, final EventDelegate eventDelegate) {
        ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String accessToken) {
                final String url = String.format(APIEndPoints.getNodeApiUrl("/organization/organization-event/%d"), organizationEventId);
                final ApiListener apiListener = new ApiListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A null reply skips parsing and reaches the error call below.
                            if (response != null) {
                                OrganizationEvent organizationEvent = JsonParserHelper.parseOrganizationEvent(response);
                                // A missing promoted or regular array leaves an empty list rather
                                // than null, so the delegate can always iterate both.
                                List<OrganizationEventOccurrence> promotedOrganizationEventOccurrences = new ArrayList<>();

                                if (JsonHelper.hasJSONArray(response, "promoted_organization_event_occurrences")) {
                                    JSONArray promotedOrganizationEventOccurrencesArray = response.getJSONArray("promoted_organization_event_occurrences");
                                    for (int i = 0; i < promotedOrganizationEventOccurrencesArray.length(); i++) {
                                        // If any single element fails to parse, the whole response
                                        // is dropped in favour of the error callback, so partial
                                        // lists are never delivered.
                                        OrganizationEventOccurrence promotedOrganizationEventOccurrence = JsonParserHelper.parseOrganizationEventOccurrence(promotedOrganizationEventOccurrencesArray.getJSONObject(i));
                                        promotedOrganizationEventOccurrences.add(promotedOrganizationEventOccurrence);
                                    }
                                }

                                List<OrganizationEventOccurrence> organizationEventOccurrences = new ArrayList<>();
                                if (JsonHelper.hasJSONArray(response, "organization_event_occurrences")) {
                                    JSONArray organizationEventOccurrencesArray = response.getJSONArray("organization_event_occurrences");
                                    for (int i = 0; i < organizationEventOccurrencesArray.length(); i++) {
                                        OrganizationEventOccurrence organizationEventOccurrence = JsonParserHelper.parseOrganizationEventOccurrence(organizationEventOccurrencesArray.getJSONObject(i));
                                        organizationEventOccurrences.add(organizationEventOccurrence);
                                    }
                                }

                                // The arguments go in the order event, regular occurrences,
                                // promoted occurrences, which is the reverse of the parse order
                                // above.
                                eventDelegate.onGetOrganizationEventSuccess(organizationEvent, organizationEventOccurrences, promotedOrganizationEventOccurrences);
                                return;
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "Error parsing organization event", e);
                        }
                        eventDelegate.onGetOrganizationEventError();
                    }

                    @Override
                    public void onError(ApiError error) {
                        eventDelegate.onGetOrganizationEventError();
                    }
                };

                JsonObjectRequest.execute(url, accessToken, apiListener);
            }
        });
    }

    /**
     * Uses the nullable token path with the same handling as the event lookup: a null reply or any
     * exception ends in onGetOrganizationEventOccurrenceError.
     */
    @Override
    public void getOrganizationEventOccurrenceById(int organizationEventOccurrenceId, final EventDelegate eventDelegate) {
        ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String accessToken) {
                final String url = String.format(APIEndPoints.getNodeApiUrl("/organization/organization-event-occurrences/%d"), organizationEventOccurrenceId);
                final ApiListener apiListener = new ApiListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response != null) {
                                OrganizationEventOccurrence organizationEventOccurrence = JsonParserHelper.parseOrganizationEventOccurrence(response);
                                eventDelegate.onGetOrganizationEventOccurrenceSuccess(organizationEventOccurrence);
                                return;
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "Error", e);
                        }
                        eventDelegate.onGetOrganizationEventOccurrenceError();
                    }

                    @Override
                    public void onError(ApiError error) {
                        eventDelegate.onGetOrganizationEventOccurrenceError();
                    }
                };

                JsonObjectRequest.execute(url, accessToken, apiListener);
            }
        });
    }
}
