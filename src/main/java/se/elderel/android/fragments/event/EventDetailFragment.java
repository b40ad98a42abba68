/*
 * Shows the detail screen for one event occurrence. It loads the occurrence and its parent event
 * through the event service, then fills the image, title, dates, location, organization, HTML
 * content, a horizontal list of promoted occurrences and a ticket button. The button's state
 * depends on sale status and a countdown. getEvent starts loading from onCreateView in one of two
 * orders: occurrence first then its event, or event first then its next occurrence. Both results
 * are stored in shared fields before populateView renders them. Choosing another occurrence, from
 * the list or from a local broadcast, re-renders with that occurrence. Tapping the ticket button
 * refreshes an access token, asks the service for a link and opens it in a browser.
 */
package se.elderel.android.fragments.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.PromotedEventOccurrencesAdapter;
import se.elderel.android.classes.service.event.EventDelegate;
import se.elderel.android.classes.service.event.EventService;
import se.elderel.android.classes.service.event.EventServiceImpl;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.Bouncer;
import se.elderel.android.domain.event.EventOrganizationDetail;
import se.elderel.android.domain.event.OrganizationEvent;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.fragments.LoadableContentFragment;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.share.ShareHelper;
import se.elderel.android.helper.timer.CountdownHandler;
import se.elderel.android.helper.timer.CountdownListener;
import se.elderel.android.interfaces.ActionBarVisibility;
import se.elderel.android.interfaces.OnItemClickListener;
import se.elderel.android.view.MaterialButton;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.decorator.HorizontalItemDecorator;

/**
 * The fragment is its own EventDelegate. It receives the occurrence-first load callbacks and the
 * ticket link callbacks; the event-first load uses a separate anonymous delegate inside getEvent.
 */
public class EventDetailFragment extends LoadableContentFragment implements EventDelegate, ActionBarVisibility {

    private static final String TAG = EventDetailFragment.class.getSimpleName();
    private View view;
    private ImageView imageView;
    private TextView eventTitleTextView;
    private TextView datePeriodTextView;
    private TextView locationTextView;
    private TextView organizationTextView;
    private TextView contentTextView;
    private OrganizationEvent organizationEvent;
    private OrganizationEventOccurrence organizationEventOccurrence;
    /**
     * Zero means no id was given. getEvent only acts on ids greater than zero.
     */
    private int occurrenceId = 0;
    private int eventId = 0;
    private RoundedImageButton shareButton;
    private MaterialButton bounceButton;
    /**
     * Set while a ticket link request is in flight so repeated taps do not start more requests;
     * cleared by both bounce callbacks.
     */
    private boolean isBouncing = false;
    private TextView datePassedTextView;
    private View datePassedCardView;
    /**
     * At most one handler is live, because handleCountdown always invalidates the previous one
     * before creating a new one.
     */
    private CountdownHandler countdownHandler;
    private final EventService eventService = new EventServiceImpl();
    /**
     * Counts the two lookups (occurrence and event) still outstanding in the occurrence-first
     * path. Each success callback decrements it, and the view is filled only when it reaches zero.
     */
    private int callsToMake = 2;
    /**
     * Once true, getEvent skips reloading and just shows the content, which matters when the
     * cached view is returned again.
     */
    private boolean callFinished = false;
    private View buttonCardView;
    private RecyclerView promotedOccurrencesRecyclerView;
    private TextView addressTextView;
    /**
     * Guards against registering the broadcast receiver twice, since onResume runs on every return
     * to the screen.
     */
    private boolean receiverRegistered = false;
    private View datePeriodView;
    private View locationView;
    private View organizationView;
    /**
     * Both lists start empty so the receiver loop and the size checks work before any data has
     * arrived.
     */
    private List<OrganizationEventOccurrence> promotedOrganizationEventOccurrences;
    private List<OrganizationEventOccurrence> organizationEventOccurrences;
    final ShareHelper shareHelper = new ShareHelper();

    /**
     * Replaced by a fresh instance on every populate, so the receiver and click listener always
     * read this field rather than keeping their own reference.
     */
    private PromotedEventOccurrencesAdapter promotedEventOccurrencesAdapter = new PromotedEventOccurrencesAdapter();
    /**
     * Computed in populateShare and used later by shareEvent, so sharing uses the text for the
     * occurrence currently shown.
     */
    private String shareText;

    public EventDetailFragment() {
        promotedOrganizationEventOccurrences = new ArrayList<>();
        organizationEventOccurrences = new ArrayList<>();
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    /**
     * Handles a local "event_occurrence_click" broadcast carrying an occurrence id. It marks that
     * occurrence as selected and redraws only the occurrence part of the screen.
     */
    private BroadcastReceiver onClickEventOccurrenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Falls back to 0 when the extra is missing. No occurrence then matches, so the
            // currently shown occurrence stays in place.
            occurrenceId = intent.getIntExtra("occurrenceId", 0);

            if (getActivity() != null) {
                // Asks the host activity to go back before the selection is applied.
                getActivity().onBackPressed();
            }

            if (promotedEventOccurrencesAdapter != null) {
                promotedEventOccurrencesAdapter.setSelectedOccurrenceId(occurrenceId);
                promotedEventOccurrencesAdapter.notifyDataSetChanged();
            }

            // Searches the full occurrence list, not only the promoted one. If several entries
            // share the id the last one wins; if none match the field is left unchanged.
            for (OrganizationEventOccurrence occurrence : organizationEventOccurrences) {
                if (occurrence.getId() == occurrenceId) {
                    organizationEventOccurrence = occurrence;
                }
            }

            populateOrganizationEventOccurrence(organizationEventOccurrence);
        }
    };

    /**
     * On click the address, opens the address link
     */
    private void onClickAddressItem() {
        // Only acts when the occurrence has a non-empty address link. Any failure to start the
        // viewer, for example no app handling the URI, is logged instead of crashing.
        if (organizationEventOccurrence != null && !TextUtils.isEmpty(organizationEventOccurrence.getAddressLink())) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(organizationEventOccurrence.getAddressLink())));
            } catch (Exception e) {
                Log.e(TAG, "onClickAddressItem error", e);
            }
        }
    }

    /**
     * On click the organization detail
     */
    private void onClickOrganizationDetail(int organizationDetailId) {
        // Negative ids are ignored. The cast requires the host to be a SlidingContentActivity,
        // which pushes the organization screen as new content.
        if (getContext() != null && organizationDetailId >= 0) {
            ((SlidingContentActivity) getContext()).switchContent(OrganizationDetailFragment.newInstance(organizationDetailId), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeHandleActionBar();

        // The receiver is registered on first resume and stays registered across pauses until
        // onDestroy.
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.onClickEventOccurrenceReceiver, new IntentFilter("event_occurrence_click"));
            receiverRegistered = true;
        }

        // Restarts the countdown that onPause stopped, using the occurrence already loaded, if
        // any.
        handleCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops countdown timers while the screen is not visible.
        invalidateTimer();
    }


    @Override
    public void onGetOrganizationEventSuccess(OrganizationEvent organizationEvent, List<OrganizationEventOccurrence> organizationEventOccurrences, List<OrganizationEventOccurrence> promotedOrganizationEventOccurrences) {
        this.organizationEvent = organizationEvent;
        this.promotedOrganizationEventOccurrences = promotedOrganizationEventOccurrences;
        this.organizationEventOccurrences = organizationEventOccurrences;

        // In the occurrence-first path the occurrence callback runs first and brings the counter
        // from 2 to 1; this event callback then brings it to 0 and triggers rendering.
        callsToMake--;
        if (callsToMake == 0) {
            callFinished = true;
            // Uses the occurrence field stored earlier by onGetOrganizationEventOccurrenceSuccess,
            // combined with the event and lists just received.
            populateView(organizationEventOccurrence, this.organizationEvent, organizationEventOccurrences, promotedOrganizationEventOccurrences);
            setSuccessState();
        }
    }

    @Override
    public void onGetOrganizationEventError() {
        setErrorState();
    }

    @Override
    public void onGetOrganizationEventOccurrenceSuccess(OrganizationEventOccurrence organizationEventOccurrence) {
        this.organizationEventOccurrence = organizationEventOccurrence;

        // The event lookup is only started once the occurrence is known, because its id comes from
        // the occurrence's own event reference.
        if (organizationEventOccurrence != null && organizationEventOccurrence.getOrganizationEvent() != null) {
            eventService.getOrganizationEventById(this.organizationEventOccurrence.getOrganizationEvent().getId(), this);
        }

        // Decrements even when no event lookup was started. With the initial value of 2 this alone
        // reaches 1, not 0, so rendering waits for the event callback.
        callsToMake--;
        if (callsToMake == 0) {
            callFinished = true;
            populateView(this.organizationEventOccurrence, organizationEvent, organizationEventOccurrences, promotedOrganizationEventOccurrences);
            setSuccessState();
        }
    }

    @Override
    public void onGetOrganizationEventOccurrenceError() {
        setErrorState();
    }

    /**
     * Populate the view
     *
     * @param organizationEventOccurrence to get data from
     */
    private void populateView(final OrganizationEventOccurrence organizationEventOccurrence, final OrganizationEvent organizationEvent, final List<OrganizationEventOccurrence> organizationEventOccurrences, final List<OrganizationEventOccurrence> promotedOrganizationEventOccurrences) {
        // Nothing is drawn without an occurrence.
        if (organizationEventOccurrence == null) {
            return;
        }

        populateOrganizationEventOccurrence(organizationEventOccurrence);

        // Without an event, only the occurrence-specific views are filled; the title, image,
        // content and promoted list are left as they were.
        if (organizationEvent == null) {
            return;
        }

        populateOrganizationEvent(organizationEvent);
        populatePromotedOrganizationEventOccurrences(organizationEventOccurrences, promotedOrganizationEventOccurrences);

    }

    private void populatePromotedOrganizationEventOccurrences(final List<OrganizationEventOccurrence> organizationEventOccurrences, final List<OrganizationEventOccurrence> promotedOrganizationEventOccurrences) {
        // A new adapter is created on every call, so selection state from an earlier render is
        // replaced by the current occurrenceId.
        promotedEventOccurrencesAdapter = new PromotedEventOccurrencesAdapter();

        if (promotedOrganizationEventOccurrences.size() > 0) {
            promotedOccurrencesRecyclerView.setVisibility(View.VISIBLE);
            promotedOccurrencesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            promotedOccurrencesRecyclerView.setAdapter(promotedEventOccurrencesAdapter);

            // Adds the decoration only once. Repeated renders would otherwise stack spacing on the
            // same RecyclerView.
            if (promotedOccurrencesRecyclerView.getItemDecorationCount() == 0) {
                promotedOccurrencesRecyclerView.addItemDecoration(new HorizontalItemDecorator(2, 8, true));
            }

            // The "show all" entry appears only when the full list has more than three
            // occurrences: four gives true, three gives false.
            promotedEventOccurrencesAdapter.setHasShowAll(organizationEventOccurrences.size() > 3);
            promotedEventOccurrencesAdapter.setSelectedOccurrenceId(occurrenceId);

            promotedEventOccurrencesAdapter.setOnClickListener(new OnItemClickListener() {
                @Override
                public void onClickItem(int position) {
                    // The adapter decides whether a position is the extra "show all" entry. That
                    // entry opens a screen listing every occurrence instead of selecting one.
                    if (promotedEventOccurrencesAdapter.isShowAll(position)) {
                        if (getActivity() != null) {
                            AllOccurrencesFragment allOccurrencesFragment = AllOccurrencesFragment.newInstance(organizationEventOccurrences);
                            ((SlidingContentActivity) getActivity()).switchContent(allOccurrencesFragment, true, false);
                        }
                    } else {
                        // The position indexes the promoted list captured when this listener was
                        // created. Selecting updates both the shown occurrence and the id the
                        // adapter highlights.
                        organizationEventOccurrence = promotedOrganizationEventOccurrences.get(position);
                        occurrenceId = organizationEventOccurrence.getId();

                        if (promotedEventOccurrencesAdapter != null) {
                            promotedEventOccurrencesAdapter.setSelectedOccurrenceId(occurrenceId);
                            promotedEventOccurrencesAdapter.notifyDataSetChanged();
                        }

                        populateView(organizationEventOccurrence, organizationEvent, organizationEventOccurrences, promotedOrganizationEventOccurrences);
                    }

                }
            });

            promotedEventOccurrencesAdapter.setOrganizationEventOccurrences(promotedOrganizationEventOccurrences);
        } else {
            promotedOccurrencesRecyclerView.setVisibility(View.GONE);
        }
    }

    private void populateOrganizationEvent(OrganizationEvent organizationEvent) {
        if (organizationEvent == null) {
            return;
        }

        // The image is loaded from the event's URL into the header view.
        BitmapUtil.loadImage(getContext(), organizationEvent.getImageUrl(), imageView);
        eventTitleTextView.setText(organizationEvent.getName());
        HtmlSpanner spanner = new HtmlSpanner();

        // Empty content leaves the text view untouched. Links inside the rendered HTML are made
        // tappable through LinkMovementMethod.
        if (!TextUtils.isEmpty(organizationEvent.getContent())) {
            contentTextView.setText(spanner.fromHtml(organizationEvent.getContent()));
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    private void populateShare(OrganizationEvent organizationEvent, OrganizationEventOccurrence organizationEventOccurrence) {
        // Without an event, an occurrence or the event's share configuration, the share button
        // keeps its current visibility and shareText stays unchanged.
        if (organizationEvent == null || organizationEventOccurrence == null || organizationEvent.getShareButton() == null) {
            return;
        }

        shareButton.setVisibility(shareHelper.getShareVisibility(organizationEvent.getShareButton(), organizationEventOccurrence.getDeepLink()));
        shareText = shareHelper.getShareText(organizationEvent.getShareButton(), organizationEventOccurrence.getDeepLink());
    }

    private void setOrganization(final OrganizationEvent organizationEvent, OrganizationEventOccurrence organizationEventOccurrence) {
        if (organizationEvent == null) {
            return;
        }

        RealmList<EventOrganizationDetail> eventOrganizationDetails = organizationEvent.getEventOrganizationDetails();
        // With no organization details, the plain display name is shown and the whole row opens
        // the event's organization detail. Otherwise, individual names inside the display name
        // become links.
        if (eventOrganizationDetails == null || eventOrganizationDetails.isEmpty()) {
            organizationTextView.setText(organizationEventOccurrence.getOrganizationEvent().getOrganization().getDisplayName());
            organizationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getContext() != null) {
                        // A negative organization detail id means there is nothing to open, so the
                        // tap is ignored.
                        if (organizationEvent != null && organizationEvent.getOrganizationDetailId() >= 0) {
                            onClickOrganizationDetail(organizationEvent.getOrganizationDetailId());
                        }
                    }
                }
            });
        } else {
            setOrganizationNames(organizationEvent, eventOrganizationDetails);
        }
    }

    private void setOrganizationNames(OrganizationEvent organizationEvent, RealmList<EventOrganizationDetail> eventOrganizationDetails) {
        if (eventOrganizationDetails == null || eventOrganizationDetails.isEmpty()) {
            return;
        }

        String organizationDisplayName = organizationEvent.getOrganization().getDisplayName();
        SpannableString spannableString = new SpannableString(organizationDisplayName);

        for (final EventOrganizationDetail eventOrganizationDetail : eventOrganizationDetails) {
            // Only the first match of each detail name inside the display name gets linked.
            // Example: display name "Choir and Orchestra" with detail "Orchestra" gives start 10
            // and end 19; a name not found gives -1 and is skipped.
            int start = organizationDisplayName.indexOf(eventOrganizationDetail.getName());

            if (start >= 0) {
                int end = start + eventOrganizationDetail.getName().length();

                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        onClickOrganizationDetail(eventOrganizationDetail.getId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the linked names plain black and bold instead of the default
                        // underlined link color.
                        ds.setUnderlineText(false);
                        ds.setColor(Color.BLACK);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        organizationTextView.setText(spannableString);
        organizationTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Prevents the default highlight flash when a linked name is tapped.
        organizationTextView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Populate the view
     *
     * @param organizationEventOccurrence to get data from
     */
    private void populateOrganizationEventOccurrence(OrganizationEventOccurrence organizationEventOccurrence) {
        // isAdded is required because the method reads string resources and may be called from a
        // broadcast or a callback after the fragment has been detached.
        if (organizationEventOccurrence == null || !isAdded()) {
            return;
        }

        // Reads the event from the field rather than a parameter, so the share state reflects
        // whichever event has been stored so far.
        populateShare(organizationEvent, organizationEventOccurrence);
        datePeriodTextView.setText(organizationEventOccurrence.getDatePeriod());
        locationTextView.setText(organizationEventOccurrence.getLocation());

        if (TextUtils.isEmpty(organizationEventOccurrence.getAddress())) {
            addressTextView.setVisibility(View.GONE);
        } else {
            addressTextView.setVisibility(View.VISIBLE);
            addressTextView.setText(organizationEventOccurrence.getAddress());
        }

        // The whole location row is hidden only when both location and address are empty.
        if (TextUtils.isEmpty(organizationEventOccurrence.getLocation()) && TextUtils.isEmpty(organizationEventOccurrence.getAddress())) {
            locationView.setVisibility(View.GONE);
        } else {
            locationView.setVisibility(View.VISIBLE);
        }

        setOrganization(organizationEvent, organizationEventOccurrence);

        final Bouncer bouncer = organizationEventOccurrence.getBouncer();
        // Sets the ticket button's initial style and visibility from the bouncer. The branches
        // below may then hide the button in favour of a status message.
        ViewUtil.setBouncerButtonStyle(bouncer, bounceButton, buttonCardView);

        // Precedence: date passed, then ticket sale closed, then sale opening soon (with the start
        // date if one is given), then a custom message. If none applies, the button state from the
        // bouncer is kept.
        if (organizationEventOccurrence.isDatePassed()) {
            datePassedCardView.setVisibility(View.VISIBLE);
            buttonCardView.setVisibility(View.GONE);
            datePassedTextView.setText(getResources().getString(R.string.event_ended));
        } else {
            datePassedCardView.setVisibility(View.GONE);

            if (organizationEventOccurrence.isTicketSaleClosed()) {
                buttonCardView.setVisibility(View.GONE);
                datePassedCardView.setVisibility(View.VISIBLE);
                datePassedTextView.setText(getResources().getString(R.string.ticket_sale_closed));
            } else if (organizationEventOccurrence.isTicketSaleOpeningSoon()) {
                if (TextUtils.isEmpty(organizationEventOccurrence.getTicketSaleStartDate())) {
                    datePassedCardView.setVisibility(View.VISIBLE);
                    buttonCardView.setVisibility(View.GONE);
                    datePassedTextView.setText(getResources().getString(R.string.ticket_sale_opens_soon));
                } else {
                    datePassedCardView.setVisibility(View.VISIBLE);
                    buttonCardView.setVisibility(View.GONE);
                    datePassedTextView.setText(String.format(getResources().getString(R.string.ticket_sale_opens_date), organizationEventOccurrence.getTicketSaleStartDate()));
                }
            } else if (organizationEventOccurrence.isShowMessage() && !TextUtils.isEmpty(organizationEventOccurrence.getMessageText())) {
                buttonCardView.setVisibility(View.GONE);
                datePassedCardView.setVisibility(View.VISIBLE);
                datePassedTextView.setText(organizationEventOccurrence.getMessageText());
            }

        }

        // Runs after the status branches, so an active countdown can override them: each tick
        // hides the button and shows the remaining time.
        handleCountdown();

        bounceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while a link request is pending; the flag is reset in
                // onGetEventBounce and onGetEventBounceError.
                if (isBouncing) {
                    return;
                }

                bounceButton.showProgressBar();
                isBouncing = true;

                // The token may arrive as null when refreshing fails. The request is still sent
                // with that value, and the service's result returns through the fragment's bounce
                // callbacks.
                getNewAccessToken(new NullableTokenDelegate() {
                    @Override
                    public void onGetAccessToken(String accessToken) {
                        String apiUrl = bouncer.getLink();
                        String languageCode = LocaleService.getCurrentLanguageApiCode();

                        eventService.getEventBouncer(apiUrl, accessToken, languageCode, EventDetailFragment.this);
                    }
                });
            }
        });
    }

    /**
     * If there is a counter for the date passed
     */
    private void handleCountdown() {

        // Stops any earlier countdown first, so repeated calls from onResume and populate never
        // leave two timers updating the same views.
        invalidateTimer();

        if (organizationEventOccurrence == null) {
            return;
        }

        countdownHandler = new CountdownHandler(getContext(), new CountdownListener() {
            @Override
            public void onFinished() {
                // Timer callbacks can fire after the fragment is detached, so they do nothing
                // then.
                if (!isAdded()) {
                    return;
                }
                ViewUtil.setVisibility(buttonCardView, View.VISIBLE);
                ViewUtil.setVisibility(datePassedCardView, View.GONE);
                ViewUtil.setText(datePassedTextView, null);
            }

            @Override
            public void onUpdate(String time) {
                if (!isAdded()) {
                    return;
                }
                ViewUtil.setVisibility(buttonCardView, View.GONE);
                ViewUtil.setVisibility(datePassedCardView, View.VISIBLE);
                ViewUtil.setText(datePassedTextView, time);
            }
        });

        // The handler receives the occurrence's countdown value and reports progress through
        // onUpdate and completion through onFinished.
        countdownHandler.handleCountdown(organizationEventOccurrence.getCountdown());
    }

    @Override
    public void onGetEventBounce(String url) {
        // Restores the button before opening the link, so it is usable again when the user
        // returns.
        bounceButton.hideProgressBar();
        isBouncing = false;
        if (getContext() != null) {
            IntentHelper.startBrowserIntent(getContext(), url);
        }
    }

    @Override
    public void onGetEventBounceError() {
        bounceButton.hideProgressBar();
        isBouncing = false;

        if (getContext() != null) {
            AlertUtil.showErrorAlert(getContext());
        }

    }

    /**
     * Invalidate the timers in the countdown handler if any
     */
    private void invalidateTimer() {
        if (countdownHandler != null) {
            countdownHandler.invalidateTimers();
            countdownHandler = null;
        }
    }

    /**
     * Refreshes the access token and passes it to the delegate, or null on failure
     */
    private void getNewAccessToken(final NullableTokenDelegate tokenDelegate) {

        // The stored refresh token is exchanged for a new access token before each ticket link
        // request.
        String refreshToken = ElderelApplication.getPreferencesHandler().getStringPreference("refresh_token");

        TokenDelegate accessTokenDelegate = new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                // On a successful refresh the user service is asked for the access token, which it
                // passes to the caller's delegate.
                ElderelApplication.getUserService().getAccessToken(tokenDelegate);
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                tokenDelegate.onGetAccessToken(null);
            }

            @Override
            public void onGetAccessTokenFail(String errorMessage) {
                tokenDelegate.onGetAccessToken(null);
            }
        };

        // Unauthorized and failed refreshes both give the caller a null token instead of an error.
        ElderelApplication.getUserService().refreshToken(refreshToken, accessTokenDelegate);
    }

    /**
     * Returns a new instance of the EventDetailFragment
     *
     * @return EventDetailFragment object
     */
    public static EventDetailFragment newInstance(int occurrenceId, int eventId) {

        // Ids travel in the arguments bundle under "eventId" and "occurrenceId", which
        // onCreateView reads back.
        EventDetailFragment eventDetailFragment = new EventDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("eventId", eventId);
        bundle.putInt("occurrenceId", occurrenceId);

        eventDetailFragment.setArguments(bundle);

        return eventDetailFragment;
    }

    @Override
    public void onDestroyView() {
        // Timers must stop before the views they update are released.
        invalidateTimer();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registration happened and a context is still available, then
        // clears the flag so a later onResume can register again.
        if (receiverRegistered && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.onClickEventOccurrenceReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    private void shareEvent() {
        if (organizationEventOccurrence == null) {
            return;
        }
        // Shares the occurrence's deep link together with the text prepared in populateShare.
        shareHelper.shareLink(getContext(), organizationEventOccurrence.getDeepLink(), shareText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the early return so action bar handling happens even when the cached view is
        // reused.
        onResumeHandleActionBar();

        // Reuse the already inflated view
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.fragment_event_detail, container, false);

        // Missing arguments leave both ids at 0, in which case getEvent starts no request.
        if (getArguments() != null) {
            occurrenceId = getArguments().getInt("occurrenceId");
            eventId = getArguments().getInt("eventId");
        }

        networkStateErrorView = (NetworkStateErrorView) view.findViewById(R.id.errorView);
        loadingStateView = view.findViewById(R.id.progressBar);
        View scrollView = view.findViewById(R.id.eventDetailScrollView);

        datePeriodView = view.findViewById(R.id.datePeriodLinearLayout);
        shareButton = (RoundedImageButton) view.findViewById(R.id.shareButton);

        shareButton.setFrameBackground(getResources().getColor(R.color.blackTransparent));
        shareButton.setCardElevation(0);

        locationView = view.findViewById(R.id.locationLinearLayout);
        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickAddressItem();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareEvent();
            }
        });

        // Pushes the share button below the system bars by setting its top margin to the top inset
        // each time insets are applied.
        ViewCompat.setOnApplyWindowInsetsListener(shareButton, (v, insets) -> {

            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            layoutParams.topMargin = systemBars.top;
            v.setLayoutParams(layoutParams);

            return insets;
        });

        organizationView = view.findViewById(R.id.organizationLinearLayout);

        imageView = (ImageView) view.findViewById(R.id.imageView);

        eventTitleTextView = (TextView) view.findViewById(R.id.eventTitleTextView);

        datePeriodTextView = (TextView) view.findViewById(R.id.datePeriodTextView);
        locationTextView = (TextView) view.findViewById(R.id.locationTextView);
        addressTextView = (TextView) view.findViewById(R.id.addressTextView);

        organizationTextView = (TextView) view.findViewById(R.id.organizationTextView);

        contentTextView = (TextView) view.findViewById(R.id.contentTextView);
        datePassedCardView = view.findViewById(R.id.datePassedCardView);

        datePassedTextView = (TextView) view.findViewById(R.id.datePassedTextView);
        promotedOccurrencesRecyclerView = (RecyclerView) view.findViewById(R.id.promotedOccurrencesRecyclerView);

        buttonCardView = view.findViewById(R.id.buttonCardView);
        bounceButton = (MaterialButton) view.findViewById(R.id.bounceButton);

        Context context = getContext();
        if (context != null) {
            TextView buttonTextView = (TextView) bounceButton.findViewById(R.id.button);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Poppins-SemiBold.ttf");

            buttonTextView.setTypeface(typeface);
        }

        // Registers the scroll view as the content that the loading, error and success states
        // switch between, then starts in the loading state.
        setContentViews(scrollView);
        setLoadingState();

        // Tapping the error view retries the whole load.
        networkStateErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getEvent();
            }
        });

        getEvent();

        return view;
    }

    private void getEvent() {

        // A finished load is not repeated; the already filled content is just shown.
        if (callFinished) {
            setSuccessState();
            return;
        }

        // Resets the counter because a retry may follow a partial earlier attempt.
        callsToMake = 2;
        setLoadingState();

        // An occurrence id takes precedence over an event id when both are present.
        if (occurrenceId > 0) {
            eventService.getOrganizationEventOccurrenceById(occurrenceId, this);
        } else if (eventId > 0) {

            final EventDelegate eventDelegate = new EventDelegate() {
                @Override
                public void onGetOrganizationEventSuccess(OrganizationEvent organizationEvent, List<OrganizationEventOccurrence> organizationEventOccurrences, List<OrganizationEventOccurrence> promotedOrganizationEventOccurrences) {
                    EventDetailFragment.this.organizationEvent = organizationEvent;
                    EventDetailFragment.this.promotedOrganizationEventOccurrences = promotedOrganizationEventOccurrences;
                    EventDetailFragment.this.organizationEventOccurrences = organizationEventOccurrences;

                    // The event-first path needs the event's next occurrence id. Without one there
                    // is nothing to show, so the error state is set.
                    if (organizationEvent.getNextOccurrenceId() > 0) {
                        occurrenceId = organizationEvent.getNextOccurrenceId();
                        // Passes this inner delegate, not the fragment, so the occurrence result
                        // arrives in the callback below, which renders directly without using
                        // callsToMake.
                        eventService.getOrganizationEventOccurrenceById(organizationEvent.getNextOccurrenceId(), this);
                    } else {
                        setErrorState();
                    }
                }

                @Override
                public void onGetOrganizationEventError() {
                    setErrorState();
                }

                @Override
                public void onGetOrganizationEventOccurrenceSuccess(OrganizationEventOccurrence organizationEventOccurrence) {
                    EventDetailFragment.this.organizationEventOccurrence = organizationEventOccurrence;

                    // Marks loading as done and renders with the event stored just before, which
                    // completes the event-first path in two requests.
                    callFinished = true;
                    populateView(EventDetailFragment.this.organizationEventOccurrence, organizationEvent, organizationEventOccurrences, promotedOrganizationEventOccurrences);
                    setSuccessState();
                }

                @Override
                public void onGetOrganizationEventOccurrenceError() {
                    setErrorState();
                }

                // Ticket link requests are sent with the fragment as delegate, so these callbacks
                // have nothing to do here.
                @Override
                public void onGetEventBounce(String url) {

                }

                @Override
                public void onGetEventBounceError() {

                }
            };

            // Starts the event-first path; the occurrence lookup follows from inside the delegate
            // above.
            eventService.getOrganizationEventById(eventId, eventDelegate);
        }
    }

    @Override
    public boolean shouldShowTabs() {
        // The detail screen is shown without tabs as well as without the action bar.
        return false;
    }
}
