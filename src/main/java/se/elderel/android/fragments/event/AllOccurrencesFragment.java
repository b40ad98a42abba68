/*
 * Shows a fixed list of event occurrences passed in through the arguments, grouped under month
 * headings. newInstance parcels the list into the arguments; onCreateView reads it back, rebuilds
 * the month sections and hands them to a SimpleEventOccurrenceAdapter with this fragment as its
 * click delegate. A clicked occurrence is rebroadcast locally as an event_occurrence_click intent
 * carrying its id. Nothing is fetched from the network here.
 */
package se.elderel.android.fragments.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.adapter.SimpleEventOccurrenceAdapter;
import se.elderel.android.classes.service.event.EventOccurrenceDelegate;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.fragments.BaseFragment;

public class AllOccurrencesFragment extends BaseFragment implements EventOccurrenceDelegate {
    private static final String TAG = "AllOccurrencesFragment";

    /**
     * Replaced by the parcelled list in onCreateView, and null if the arguments lack the
     * occurrences key.
     */
    private List<OrganizationEventOccurrence> organizationEventOccurrences = new ArrayList<>();
    /**
     * Month groups in first-seen order, each holding its occurrences in input order.
     */
    private List<MonthSection> monthSections = new ArrayList<>();

    //------------------------------------------------------------
    // Delegate methods

    @Override
    public void onClickEventOccurrence(OrganizationEventOccurrence clickedOccurrence) {
        // Skipped while detached, because LocalBroadcastManager needs a Context.
        if (getContext() != null) {
            Intent intent = new Intent("event_occurrence_click");
            intent.putExtra("occurrenceId", clickedOccurrence.getId());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    //------------------------------------------------------------
    // Utility methods

    public static AllOccurrencesFragment newInstance(List<OrganizationEventOccurrence> organizationEventOccurrences) {
        AllOccurrencesFragment frag = new AllOccurrencesFragment();

        Bundle args = new Bundle();
        // putParcelableArrayList takes an ArrayList, so the given List is copied into one; each
        // occurrence has to be Parcelable.
        args.putParcelableArrayList("occurrences", new ArrayList<>(organizationEventOccurrences));
        frag.setArguments(args);

        return frag;
    }

    //------------------------------------------------------------
    // Lifecycle methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_occurrences, container, false);

        // Pads the root by the system bar insets so the list is not drawn under the status or
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });

        RecyclerView allOccurrencesRecyclerView = view.findViewById(R.id.allOccurrencesRecyclerView);

        if (getArguments() != null) {
            this.organizationEventOccurrences = getArguments().getParcelableArrayList("occurrences");
        }

        // monthSections is rebuilt from scratch each time, so a second onCreateView on the same
        // instance does not add every occurrence again.
        monthSections.clear();
        // A missing arguments key leaves the list null, which this check turns into an empty
        // screen rather than a crash.
        if (this.organizationEventOccurrences != null) {
            setMonthSections(this.organizationEventOccurrences);
        }

        SimpleEventOccurrenceAdapter adapter = new SimpleEventOccurrenceAdapter();
        adapter.setMonthSections(monthSections);
        // Clicks from the adapter come back to onClickEventOccurrence on this fragment.
        adapter.setEventOccurrenceDelegate(this);

        allOccurrencesRecyclerView.setVisibility(View.VISIBLE);
        allOccurrencesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        allOccurrencesRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        return view;
    }

    /**
     * Groups occurrences by formatted start month and year without sorting: Jan, Feb, Jan gives
     * two sections, Jan with two items then Feb with one.
     */
    private void setMonthSections(List<OrganizationEventOccurrence> organizationEventOccurrenceList) {
        for (OrganizationEventOccurrence organizationEventOccurrence : organizationEventOccurrenceList) {
            String newMonth = organizationEventOccurrence.getFormattedStartMonthAndYear();
            // -1 means no section exists yet for this month, so a new one is appended at the end.
            int index = monthSectionsContainsMonth(newMonth);

            if (index > -1) {
                monthSections.get(index).getOrganizationEventOccurrences().add(organizationEventOccurrence);
            } else {
                MonthSection monthSection = new MonthSection();
                // The heading is the same formatted value used for matching, so later occurrences
                // of that month find this section.
                monthSection.setMonth(organizationEventOccurrence.getFormattedStartMonthAndYear());
                monthSection.getOrganizationEventOccurrences().add(organizationEventOccurrence);
                monthSections.add(monthSection);
            }
        }
    }

    /**
     * Linear search returning the index of the first section whose month matches ignoring case, or
     * -1 when none does.
     */
    private int monthSectionsContainsMonth(String month) {
        for (int i = 0; i < monthSections.size(); i++) {
            if (monthSections.get(i).getMonth().equalsIgnoreCase(month)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected boolean shouldShowActionBar() {
        return false;
    }

    @Override
    protected boolean shouldShowTabs() {
        return false;
    }
}
