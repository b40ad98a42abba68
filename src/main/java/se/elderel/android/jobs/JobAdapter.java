/*
 * Feeds a RecyclerView with one header row at adapter position 0 that holds the search metadata
 * text, followed by one card per StudentJob, so every job sits at its list index plus one. The
 * owner fills the adapter through refreshData, which appends a page of jobs and replaces the
 * metadata text, and empties it through clear. Binding the last job card calls the paging
 * delegate's didViewLastItem. Tapping a card logs an analytics event and opens the job's URL in a
 * browser when the job has one.
 */
package se.elderel.android.jobs;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.Picasso;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.StudentJob;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.interfaces.PageableRecyclerViewDelegate;
import se.elderel.android.view.CustomFontTextView;

/**
 * Shows recycler view with items. The first position shows the search meta data, each subsequent one
 * shows a card with a job. Viewing the last job notifies the pageable delegate.
 */
public class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final String TAG = JobAdapter.class.getSimpleName();
  /**
   * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
   * onBindViewHolder; they only need to differ from each other.
   */
  private static final int LAYOUT_ITEM_SEARCH_META = 1;
  private static final int LAYOUT_ITEM_JOB = 2;

  /**
   * Held by reference and changed in place by clear and refreshData, so the caller's list changes
   * too; it must not be null, since getItemCount calls size on it.
   */
  private List<StudentJob> jobs;
  private final Context context;
  private final PageableRecyclerViewDelegate pageableRecyclerViewDelegate;
  /**
   * Starts empty, so the header row shows no text until refreshData supplies some.
   */
  private String searchMetaText = "";

  /**
   * pageableRecyclerViewDelegate may be null, because onBindViewHolder checks it before calling
   * it.
   */
  public JobAdapter(final Context context, final List<StudentJob> jobs, final PageableRecyclerViewDelegate pageableRecyclerViewDelegate) {
    this.context = context;
    this.pageableRecyclerViewDelegate = pageableRecyclerViewDelegate;
    this.jobs = jobs;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    // Any type other than the two constants throws, but getItemViewType only ever returns those
    // two.
    switch (viewType) {
      case LAYOUT_ITEM_SEARCH_META: {
        final View itemView = ViewUtil.inflateView(parent, R.layout.item_job_search_metadata);
        return new SearchMetaDataViewHolder(itemView);
      }
      case LAYOUT_ITEM_JOB: {
        final View itemView = ViewUtil.inflateView(parent, R.layout.item_student_job);
        return new StudentJobViewHolder(itemView);
      }
      default:
        throw new IllegalArgumentException("Unrecognized itemType: " + viewType);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    final int viewType = getItemViewType(position);

    switch (viewType) {
      case LAYOUT_ITEM_SEARCH_META: {
        ((SearchMetaDataViewHolder) holder).textView.setText(searchMetaText);
        break;
      }
      case LAYOUT_ITEM_JOB: {
        // Fires on every bind of the last job, including rebinds while scrolling, so the delegate
        // can be called more than once for the same page. With 5 jobs, position 5 is the last one.
        if (isLastItem(position)) {
          if (pageableRecyclerViewDelegate != null) {
            pageableRecyclerViewDelegate.didViewLastItem();
          }
        }

        final StudentJob job = jobs.get(position - 1); // to skip meta data

        // Bind job data
        final StudentJobViewHolder holder1 = (StudentJobViewHolder) holder;
        Picasso.get().load(job.getLogo_url()).into(holder1.logo);
        // The company gets a trailing " - " so it reads as a prefix before the heading; a null or
        // empty company leaves the field blank instead of showing a lone dash.
        holder1.employer.setText(TextUtils.isEmpty(job.getCompany()) ? "" : job.getCompany() + " - ");
        holder1.jobHeading.setText(job.getJob_title());
        final String date_time_ago = job.getDate_time_ago();

        // Without a date the icon is hidden and publishDate is cleared, so a recycled holder
        // shows no stale text. INVISIBLE keeps the icon's space in the layout.
        if (TextUtils.isEmpty(date_time_ago)) {
          holder1.dateIcon.setVisibility(View.INVISIBLE);
          holder1.publishDate.setText("");
        } else {
          holder1.dateIcon.setVisibility(View.VISIBLE);
          holder1.publishDate.setText(date_time_ago);
        }

        // Falls back to the county when the city is null or empty; if both are empty, the county
        // value is shown as it is.
        holder1.region.setText(TextUtils.isEmpty(job.getCity()) ? job.getCounty() : job.getCity());

        // As with the date, the icon is hidden and employmentType is cleared so a recycled
        // holder shows no stale text.
        if (TextUtils.isEmpty(job.getJob_type())) {
          holder1.timeIcon.setVisibility(View.INVISIBLE);
          holder1.employmentType.setText("");
        } else {
          holder1.timeIcon.setVisibility(View.VISIBLE);
          holder1.employmentType.setText(job.getJob_type());
        }

        holder1.jobDescription.setText(job.getDescription());

        // A new listener is set on every bind, so a recycled row always opens the job it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            bounceOut(job);
          }
        });

        break;
      }
    }
  }

  @Override
  public int getItemCount() {
    // One more than the job count because of the header, so an empty list still yields 1 and the
    // header row always shows.
    return jobs.size() + 1; // for the meta data item
  }

  /**
   * Empties the shared list in place; searchMetaText is kept.
   */
  public void clear() {
    jobs.clear();
    notifyDataSetChanged();
  }

  /**
   * Appends rather than replaces, so successive pages add up. notifyDataSetChanged rebinds every
   * row, including the header with the new text.
   */
  public void refreshData(final List<StudentJob> list, final String searchMetaText) {
    jobs.addAll(list);
    this.searchMetaText = searchMetaText;

    notifyDataSetChanged();
  }

  /**
   * Turns the adapter position into a job index and compares it with the last index: with 3 jobs,
   * position 3 gives index 2, which equals 3 - 1.
   */
  private boolean isLastItem(final int position) {
    return (position - 1) == jobs.size() - 1; // -1 for the meta item
  }

  /**
   * Does nothing when the job URL is null or empty, so tapping such a card has no effect. The
   * analytics event is sent before the browser is started, so it is recorded even when opening
   * fails; any exception from startBrowserIntent is logged and swallowed.
   */
  private void bounceOut(final StudentJob job) {
    if (!TextUtils.isEmpty(job.getJob_url())) {
      trackGaBounceOut(job);
      try {
        IntentHelper.startBrowserIntent(context, job.getJob_url());
      } catch (final Exception e) {
        Log.e(TAG, "Could not redirect to browser", e);
      }
    }
  }

  private void trackGaBounceOut(final StudentJob job) {
    // ImmutableMap.of rejects null keys and values, so a missing title, import name or
    // company is passed as an empty string.
    final ImmutableMap<String, String> params = ImmutableMap.of(
        "job_name", Strings.nullToEmpty(job.getJob_title()),
        "import_name", Strings.nullToEmpty(job.getImport_name()),
        "company_name", Strings.nullToEmpty(job.getCompany())
    );
    GoogleAnalyticsHelper.trackEvent(context, "job_bounce_out", params);
  }

  @Override
  public int getItemViewType(final int position) {
    // Position 0 is always the header; every other position is a job.
    return position == 0 ? LAYOUT_ITEM_SEARCH_META : LAYOUT_ITEM_JOB;
  }

  public static class SearchMetaDataViewHolder extends RecyclerView.ViewHolder {
    protected final CustomFontTextView textView;

    SearchMetaDataViewHolder(@NonNull final View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.textView);
    }
  }

  /**
   * Looks up the card's child views once when the holder is created, so binding needs no view
   * lookups.
   */
  public static class StudentJobViewHolder extends RecyclerView.ViewHolder {
    protected final ImageView logo;
    protected final CustomFontTextView employer;
    protected final CustomFontTextView jobHeading;
    protected final CustomFontTextView publishDate;
    protected final CustomFontTextView region;
    protected final CustomFontTextView employmentType;
    protected final ImageView dateIcon;
    protected final ImageView timeIcon;
    protected final CustomFontTextView jobDescription;

    StudentJobViewHolder(@NonNull final View itemView) {
      super(itemView);

      logo = itemView.findViewById(R.id.logo);
      employer = itemView.findViewById(R.id.employer);
      jobHeading = itemView.findViewById(R.id.jobHeading);
      publishDate = itemView.findViewById(R.id.publishDate);
      region = itemView.findViewById(R.id.region);
      employmentType = itemView.findViewById(R.id.employmentType);
      dateIcon = itemView.findViewById(R.id.dateIcon);
      timeIcon = itemView.findViewById(R.id.timeIcon);
      jobDescription = itemView.findViewById(R.id.jobDescription);
    }
  }
}
