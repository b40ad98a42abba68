/*
 * Drives a sticky-header list for picking job locations, in two modes. While the search text is
 * empty it shows one section with up to ten recent searches read from preferences. Otherwise it
 * shows a counties section and a cities section with names that start with the typed text, and
 * either section is left out when it is empty. setJobLocations splits the input into counties and
 * cities, and searchEditTextChanged switches the mode and filters. Each refresh drops locations
 * that are already selected, notifies the list, and tells the delegate whether to show or hide it.
 * Tapping a row saves it as a recent search, adds it to the selection and removes it from view at
 * once.
 */
package se.elderel.android.jobs;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

import se.elderel.android.R;
import se.elderel.android.domain.JobLocation;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.view.CustomFontTextView;

public class JobLocationAdapter extends SectioningAdapter {

  private static final String TAG = JobLocationAdapter.class.getSimpleName();

  private static final int LAYOUT_JOB_LOCATION = 1;
  private static final int LAYOUT_RECENT_SEARCH = 2;
  /**
   * Cap on how many recent searches are shown, taken after the stored list is reversed.
   */
  private static final int NUMBER_OF_RECENT_SEARCHES = 10;

  private JobLocationsDelegate jobLocationsDelegate;
  /**
   * Filled with references taken from allCounties and allCities; filterSelectedJobLocations
   * removes these from the filtered lists by equals.
   */
  private List<JobLocation> selectedJobLocations = new ArrayList<>();

  // All job locations, counties and cities
  private List<JobLocation> allCounties = new ArrayList<>();
  private List<JobLocation> allCities = new ArrayList<>();

  // Filtered job locations
  private List<JobLocation> filteredCounties = new ArrayList<>();
  private List<JobLocation> filteredCities = new ArrayList<>();

  /**
   * Selects the mode: true shows the county and city sections, false shows the recent search
   * section. Every section and bind method branches on it.
   */
  private boolean isSearching = false;
  private List<String> filteredRecentSearches = new ArrayList<>();

  /**
   * Without a delegate this does nothing. The list is hidden when a search matches no county or
   * city, or when no recent searches are left while not searching.
   */
  public void toggleRecyclerViewVisibility() {
    if (jobLocationsDelegate == null) {
      return;
    }

    if (isSearching) {
      if (getNumberOfSections() == 0) {
        jobLocationsDelegate.hideRecyclerView();
      } else {
        jobLocationsDelegate.showRecyclerView();
      }
    } else {
      if (filteredRecentSearches.isEmpty()) {
        jobLocationsDelegate.hideRecyclerView();
      } else {
        jobLocationsDelegate.showRecyclerView();
      }
    }
  }

  public void setDelegate(final JobLocationsDelegate jobLocationsDelegate) {
    this.jobLocationsDelegate = jobLocationsDelegate;
  }

  /**
   * A header entry counts as a county. The children of every top-level entry, header or not, are
   * collected as cities, and children of children are not walked. An entry that is neither a
   * header nor has children is dropped. The filtered lists are reset to everything, but
   * isSearching is left unchanged and nothing is notified here.
   */
  public void setJobLocations(final List<JobLocation> jobLocationList) {
    allCounties.clear();
    allCities.clear();

    for (final JobLocation jobLocation : jobLocationList) {
      if (jobLocation.isHeader()) {
        allCounties.add(jobLocation);
      }

      final List<JobLocation> children = jobLocation.getChildren();
      if (children != null && !children.isEmpty()) {
        allCities.addAll(jobLocation.getChildren());
      }
    }

    filteredCounties.clear();
    filteredCounties.addAll(allCounties);

    filteredCities.clear();
    filteredCities.addAll(allCities);

    // An empty input leaves the previous recent searches in place.
    if (!jobLocationList.isEmpty()) {
      setRecentSearchesData();
    }
  }

  public boolean hasEmptyJobLocations() {
    return allCounties.isEmpty() && allCities.isEmpty();
  }

  private void setRecentSearchesData() {
    final List<String> locationSearches = ElderelApplication.getPreferencesHandler().getAllRecentJobLocations();
    // The list is reversed in place, then the first ten are kept: with 15 stored entries, the last
    // 10 stored are shown, the last stored first.
    Collections.reverse(locationSearches);
    final List<String> limitedLocationSearches = locationSearches.subList(0, Math.min(NUMBER_OF_RECENT_SEARCHES, locationSearches.size()));

    filteredRecentSearches.clear();
    // addAll copies the entries out of the subList view into the adapter's own list.
    filteredRecentSearches.addAll(limitedLocationSearches);
  }

  /**
   * Prefix match that ignores case by lower-casing both sides in the default locale: "ab" matches
   * "Abc" but not "Cab".
   */
  private List<JobLocation> getJobLocationsThatStartsWith(final List<JobLocation> fullList, final String searchText) {
    final List<JobLocation> filteredList = new ArrayList<>();

    for (final JobLocation item : fullList) {
      if (item.getName().toLowerCase().startsWith(searchText.toLowerCase())) {
        filteredList.add(item);
      }
    }

    return filteredList;
  }

  /**
   * Filters job locations and notifies sections update
   */
  private void filterJobLocations(final String searchText) {
    // Empty text leaves search mode and reloads recent searches; the filtered county and city
    // lists keep their last contents until the next search.
    if (searchText.isEmpty()) {
      isSearching = false;
      setRecentSearchesData();
    } else {
      isSearching = true;
      filteredCounties.clear();
      filteredCounties = getJobLocationsThatStartsWith(allCounties, searchText);
      filteredCities.clear();
      filteredCities = getJobLocationsThatStartsWith(allCities, searchText);
    }

    filterAndNotify();
  }

  /**
   * The order matters: selected items are removed from the filtered lists first, so both the
   * visibility check and the section counts see the lists without them.
   */
  public void filterAndNotify() {
    filterSelectedJobLocations();
    toggleRecyclerViewVisibility();
    notifyAllSectionsDataSetChanged();
  }

  public void searchEditTextChanged(final CharSequence s) {
    filterJobLocations(String.valueOf(s));
  }

  public List<JobLocation> getSelectedJobLocations() {
    return selectedJobLocations;
  }

  @Override
  public int getNumberOfSections() {
    // The recent search section if we are not searching, otherwise one for counties and one for cities, if any
    if (isSearching) {
      // Yields 0, 1 or 2 sections: one for counties if any county matches and one for cities if
      // any city matches.
      return Math.min(filteredCounties.size(), 1) + Math.min(filteredCities.size(), 1);
    }

    return filteredRecentSearches.isEmpty() ? 0 : 1;
  }

  @Override
  public int getNumberOfItemsInSection(final int sectionIndex) {
    if (isSearching) {
      // Section 0 holds counties only when there are counties; otherwise every index maps to
      // cities. With no counties and three cities, section 0 has three items.
      return sectionIndex == 0 && !filteredCounties.isEmpty() ? filteredCounties.size() : filteredCities.size();
    } else {
      return filteredRecentSearches.size();
    }
  }

  @Override
  public boolean doesSectionHaveHeader(final int sectionIndex) {
    // Every section, including the recent search one, gets a header whose title
    // onBindHeaderViewHolder picks.
    return true;
  }

  @Override
  public int getSectionItemUserType(final int sectionIndex, final int itemIndex) {
    // Each mode uses one item layout for all of its rows.
    if (isSearching) {
      return LAYOUT_JOB_LOCATION;
    } else {
      return LAYOUT_RECENT_SEARCH;
    }
  }

  @Override
  public ItemViewHolder onCreateItemViewHolder(final ViewGroup parent, final int itemType) {
    switch (itemType) {
      case LAYOUT_JOB_LOCATION: {
        final View itemView = ViewUtil.inflateView(parent, R.layout.layout_job_location);
        return new JobLocationItemViewHolder(itemView);
      }
      case LAYOUT_RECENT_SEARCH: {
        final View itemView = ViewUtil.inflateView(parent, R.layout.layout_recent_search);
        return new RecentSearchItemViewHolder(itemView);
      }
      default:
        throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
    }
  }

  @Override
  public HeaderViewHolder onCreateHeaderViewHolder(final ViewGroup parent, final int headerUserType) {
    final View itemView = ViewUtil.inflateView(parent, R.layout.layout_simple_header);
    return new HeaderViewholder(itemView);
  }

  /**
   * Re-runs the whole filter with the delegate's current query, so the removed location can appear
   * in the list again. It requires a delegate, since the delegate is called here without a null
   * check.
   */
  public void removeSelectedJobLocation(final JobLocation jobLocation) {
    selectedJobLocations.remove(jobLocation);
    filterJobLocations(jobLocationsDelegate.getCurrentSearchQuery());
  }

  /**
   * Steps in order: the name is saved to the recent searches, the location joins the selection,
   * the delegate is told, and only then is the row removed from the visible filtered list.
   */
  private void selectJobLocation(final JobLocation jobLocation) {
    ElderelApplication.getPreferencesHandler().saveRecentJobLocation(jobLocation.getName());

    selectedJobLocations.add(jobLocation);

    if (jobLocationsDelegate != null) {
      jobLocationsDelegate.didSelectJobLocation(jobLocation);
    }

    removeItemFromRecyclerView(jobLocation);
  }

  /**
   * Matches with contains against the given strings, so these must already be lower case: a list
   * holding "Abc" matches nothing. It only fills the selection and notifies nothing; the filtered
   * lists and the view change on the next filterAndNotify.
   */
  public void selectJobLocations(final List<String> jobLocations) {
    for (final JobLocation county : allCounties) {
      if (jobLocations.contains(county.getName().toLowerCase())) {
        selectedJobLocations.add(county);
      }
    }

    for (final JobLocation city : allCities) {
      if (jobLocations.contains(city.getName().toLowerCase())) {
        selectedJobLocations.add(city);
      }
    }
  }

  /**
   * Ignores case when it compares the single name. A county and a city with the same name are both
   * added.
   */
  public void selectJobLocation(final String jobLocation) {
    for (final JobLocation county : allCounties) {
      if (jobLocation.equalsIgnoreCase(county.getName())) {
        selectedJobLocations.add(county);
      }
    }

    for (final JobLocation city : allCities) {
      if (jobLocation.equalsIgnoreCase(city.getName())) {
        selectedJobLocations.add(city);
      }
    }
  }

  /**
   * Ignores case when it compares names, and returns false when nothing is selected.
   */
  public boolean isSelected(final String name) {
    for (final JobLocation jobLocation : selectedJobLocations) {
      if (jobLocation.getName().equalsIgnoreCase(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Removes by equals, so selected entries must be equal to the ones in the filtered lists. In
   * recent mode names are removed, which works only when a stored string equals the location name
   * exactly, case included.
   */
  private void filterSelectedJobLocations() {
    if (isSearching) {
      for (int i = 0; i < selectedJobLocations.size(); i++) {
        if (selectedJobLocations.get(i).isHeader()) {
          filteredCounties.remove(selectedJobLocations.get(i));
        } else {
          filteredCities.remove(selectedJobLocations.get(i));
        }
      }
    } else {
      for (int i = 0; i < selectedJobLocations.size(); i++) {
        filteredRecentSearches.remove(selectedJobLocations.get(i).getName());
      }
    }
  }

  /**
   * The cities section moves to index 0 when no counties are shown.
   */
  private int getCitySectionIndex() {
    return filteredCounties.isEmpty() ? 0 : 1;
  }

  /**
   * Recent searches and counties always sit in section 0; cities use getCitySectionIndex.
   */
  private void removeItemFromRecyclerView(final JobLocation jobLocation) {
    if (!isSearching) {
      removeItemAndNotify(filteredRecentSearches, jobLocation.getName(), 0);
    } else {
      if (jobLocation.isHeader()) {
        removeItemAndNotify(filteredCounties, jobLocation, 0);
      } else {
        removeItemAndNotify(filteredCities, jobLocation, getCitySectionIndex());
      }
    }
  }

  /**
   * Removes the jobLocation or String from filtered list to immediately update UX.
   * If the list is now empty notifies removed section otherwise notifies removed item
   */
  private void removeItemAndNotify(final List<? extends Object> filteredList, final Object jobLocation, final int index) {
    // The index is read before the removal so the notification names the row's old position.
    // Visibility is toggled even when nothing was removed. Removing the last item of a section
    // reports the whole section as removed, since getNumberOfSections no longer counts it.
    final int itemIndex = filteredList.indexOf(jobLocation);
    final boolean hasRemovedItem = filteredList.remove(jobLocation);
    toggleRecyclerViewVisibility();

    if (!hasRemovedItem) {
      return;
    }

    if (filteredList.isEmpty()) {
      notifySectionRemoved(index);
    } else {
      notifySectionItemRemoved(index, itemIndex);
    }
  }

  // Gets JobLocation by item index and section index
  private JobLocation getJobLocation(int itemIndex, final int sectionIndex) {
    // Uses the same section mapping as getNumberOfItemsInSection; an index out of range returns
    // null, and the bind then blanks the row.
    if (sectionIndex == 0 && !filteredCounties.isEmpty()) {
      if (itemIndex < filteredCounties.size()) {
        return filteredCounties.get(itemIndex);
      }
    } else {
      if (itemIndex < filteredCities.size()) {
        return filteredCities.get(itemIndex);
      }
    }

    return null;
  }

  /**
   * Counties are searched before cities, so a name shared by both resolves to the county.
   */
  private JobLocation getJobLocationByName(final String jobLocation) {
    for (final JobLocation county : allCounties) {
      if (jobLocation.equalsIgnoreCase(county.getName())) {
        return county;
      }
    }

    for (final JobLocation city : allCities) {
      if (jobLocation.equalsIgnoreCase(city.getName())) {
        return city;
      }
    }

    return null;
  }

  @Override
  public void onBindItemViewHolder(final ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, final int itemType) {
    switch (itemType) {
      case LAYOUT_JOB_LOCATION: {
        final JobLocationItemViewHolder holder = (JobLocationItemViewHolder) viewHolder;
        // The click listener captures the location found at bind time, so taps stay in step with
        // the lists only because changes rebind the rows.
        final JobLocation jobLocation = getJobLocation(itemIndex, sectionIndex);
        if (jobLocation != null) {
          holder.nameTextView.setText(jobLocation.getName());
          // The job count picks the plural form and is also passed as the format argument.
          holder.resultsTextView.setText(holder.itemView.getContext().getResources().getQuantityString(R.plurals.job_search_results, jobLocation.getJobCount(), jobLocation.getJobCount()));
        } else {
          holder.nameTextView.setText("");
          holder.resultsTextView.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            selectJobLocation(jobLocation);
          }
        });
        break;
      }
      case LAYOUT_RECENT_SEARCH: {
        final RecentSearchItemViewHolder holder = (RecentSearchItemViewHolder) viewHolder;
        // Recent searches are stored as plain names. A tap maps the name back to a location, and a
        // name that matches no county or city does nothing.
        final String recentSearch = filteredRecentSearches.get(itemIndex);
        holder.nameTextView.setText(recentSearch);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            final JobLocation jobLocation = getJobLocationByName(recentSearch);
            if (jobLocation != null) {
              GoogleAnalyticsHelper.trackEvent(viewHolder.itemView.getContext(), "job_search_place_recent_search");
              selectJobLocation(jobLocation);
            }
          }
        });
        break;
      }
      default:
        throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
    }
  }

  @Override
  public void onBindHeaderViewHolder(final HeaderViewHolder viewHolder, final int sectionIndex, final int headerUserType) {
    // Uses the same mapping as the items: the counties title for section 0 when there are
    // counties, otherwise the cities title. When not searching it always shows the recent searches
    // title.
    if (isSearching) {
      if (sectionIndex == 0 && !filteredCounties.isEmpty()) {
        final HeaderViewholder headerViewholder = (HeaderViewholder) viewHolder;
        headerViewholder.titleTextView.setText(viewHolder.itemView.getContext().getResources().getString(R.string.job_location_counties));
      } else {
        final HeaderViewholder headerViewholder = (HeaderViewholder) viewHolder;
        headerViewholder.titleTextView.setText(viewHolder.itemView.getContext().getResources().getString(R.string.job_location_cities));
      }
    } else {
      final HeaderViewholder headerViewholder = (HeaderViewholder) viewHolder;
      headerViewholder.titleTextView.setText(viewHolder.itemView.getContext().getResources().getString(R.string.job_location_recent_searches));
    }
  }

  public static class JobLocationItemViewHolder extends ItemViewHolder {
    CustomFontTextView nameTextView;
    CustomFontTextView resultsTextView;

    JobLocationItemViewHolder(View itemView) {
      super(itemView);
      nameTextView = itemView.findViewById(R.id.nameTextView);
      resultsTextView = itemView.findViewById(R.id.resultsTextView);
    }
  }

  /**
   * Looks up the same view ids as JobLocationItemViewHolder; this adapter never sets
   * resultsTextView here.
   */
  public static class RecentSearchItemViewHolder extends ItemViewHolder {
    CustomFontTextView nameTextView;
    CustomFontTextView resultsTextView;

    RecentSearchItemViewHolder(View itemView) {
      super(itemView);
      nameTextView = itemView.findViewById(R.id.nameTextView);
      resultsTextView = itemView.findViewById(R.id.resultsTextView);
    }
  }

  public static class HeaderViewholder extends HeaderViewHolder {
    CustomFontTextView titleTextView;

    HeaderViewholder(View headerView) {
      super(headerView);
      titleTextView = headerView.findViewById(R.id.titleTextView);
    }
  }
}
