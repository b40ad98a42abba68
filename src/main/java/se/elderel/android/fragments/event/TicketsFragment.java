/*
 * Shows the member's tickets in a horizontal list that snaps one ticket per page. Creating the
 * view shows loading, then either requests the tickets with this fragment as the delegate when the
 * stored login flag is set, or shows a log-in prompt. A successful response builds a new adapter,
 * sends a local "tickets_viewed" broadcast, saves the ids of the tickets to preferences and sets
 * up the list. A failure shows the error view, and tapping it requests again.
 */
package se.elderel.android.fragments.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.adapter.event.TicketsAdapter;
import se.elderel.android.classes.service.event.EventService;
import se.elderel.android.classes.service.event.EventServiceImpl;
import se.elderel.android.classes.service.event.TicketsDelegate;
import se.elderel.android.domain.event.MemberTicket;
import se.elderel.android.fragments.DetailFragment;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;

public class TicketsFragment extends DetailFragment implements TicketsDelegate {

    private static final String TAG = "EventDetailFragment";

    private final EventService eventService = new EventServiceImpl();

    private RecyclerView ticketsRecyclerView;
    private CustomFontTextView noTicketsTextView;

    public static TicketsFragment getInstance() {
        final TicketsFragment fragment = new TicketsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tickets, container, false);

        networkStateErrorView = (NetworkStateErrorView) view.findViewById(R.id.errorView);
        loadingStateView = view.findViewById(R.id.progressBar);
        noTicketsTextView = (CustomFontTextView) view.findViewById(R.id.noTicketsTextView);

        ticketsRecyclerView = (RecyclerView) view.findViewById(R.id.ticketsRecyclerView);

        // Both the list and the text view are content views, so the loading and error states cover
        // the message too.
        setContentViews(ticketsRecyclerView, noTicketsTextView);

        setLoadingState();

        networkStateErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMemberTickets();
            }
        });

        boolean hasUserLoggedIn = ElderelApplication.getPreferencesHandler().getStudentLoginStatus();

        if (hasUserLoggedIn) {
            getMemberTickets();
        } else {
            // Without a login, the success state hides the loader and the empty-state text is
            // reused for the log-in prompt.
            setSuccessState();
            noTicketsTextView.setText(getText(R.string.tickets_log_in));
            noTicketsTextView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onGetMemberTicketsSuccess(List<MemberTicket> tickets) {
        // The response can arrive after the fragment is detached; returning early avoids getText,
        // which throws IllegalStateException on a detached fragment.
        if (!isAdded()) {
            return;
        }

        TicketsAdapter adapter = new TicketsAdapter();
        adapter.setMemberTickets(tickets);

        setSuccessState();

        if (getContext() != null) {
            // The broadcast is sent whether or not any tickets came back.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("tickets_viewed"));
        }

        if (!ArrayUtil.isEmpty(tickets)) {
            // The id of every ticket in the response is collected and saved as viewed.
            final List<Integer> ticketIds = new ArrayList<>();
            for (MemberTicket ticket : tickets) {
                ticketIds.add(ticket.getId());
            }

            ElderelApplication.getPreferencesHandler().saveViewedMemberTickets(ticketIds);
            noTicketsTextView.setVisibility(View.GONE);
        } else {
            // When ArrayUtil.isEmpty reports the list empty, the no-tickets message is shown.
            noTicketsTextView.setText(getText(R.string.no_tickets));
            noTicketsTextView.setVisibility(View.VISIBLE);
        }

        // The snap helper stops scrolling on one ticket at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(ticketsRecyclerView);

        ticketsRecyclerView.setHasFixedSize(true);
        ticketsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ticketsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onGetMemberTicketsError() {
        // The error view's click listener set in onCreateView calls getMemberTickets again.
        setErrorState();
    }

    /**
     * Sets the loading state before each request, including retries from the error view; the
     * outcome arrives in onGetMemberTicketsSuccess or onGetMemberTicketsError.
     */
    private void getMemberTickets() {
        setLoadingState();
        eventService.getMemberTickets(this);
    }
}
