/*
 * Feeds a RecyclerView with Education entries and can add one loading-spinner row after them.
 * getItemCount and getItemViewType both depend on the list size and the showProgressBar flag. When
 * the flag is on, the position equal to the list size is the spinner row and every earlier
 * position is an education row. Callers append pages with addEducations and toggle the spinner
 * with displayProgressBar, which sends the insert or remove notification at that final position.
 * Tapping a row's read-more button opens its URL in a browser and then reports the position and
 * entry to the listener.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import se.elderel.android.R;
import se.elderel.android.domain.Education;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.interfaces.OnClickEducationListener;

public class EducationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "EducationAdapter";
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    private final static int ITEM_TYPE_EDUCATION = 0;
    private final static int ITEM_TYPE_PROGRESS_BAR = 1;

    /**
     * When true, the adapter reports one extra row past the last education, and that row holds a
     * progress bar.
     */
    private boolean showProgressBar = false;
    private ArrayList<Education> educationInfos = new ArrayList<>();
    /**
     * Optional; the browser still opens on a read-more tap when no listener is set.
     */
    private OnClickEducationListener OnEducationClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_EDUCATION: {
                // The click listener is attached once per holder at creation, not on each bind. It
                // reads the position at click time, so a recycled holder reports the entry it
                // shows now.
                final EducationViewHolder viewHolder = new EducationViewHolder(inflateView(parent, R.layout.item_education));
                viewHolder.readMoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        // NO_POSITION is returned while the row is being removed or updates are
                        // pending, and the tap is then ignored.
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            Education education = educationInfos.get(adapterPosition);
                            final String url = education.getUrl();
                            // An entry without a URL skips the browser, but the listener is still
                            // told about the tap.
                            if (!TextUtils.isEmpty(url)) {
                                IntentHelper.startBrowserIntent(parent.getContext(), url);
                            }

                            if (OnEducationClickListener != null) {
                                OnEducationClickListener.onClickReadMore(adapterPosition, education);
                            }
                        }
                    }
                });
                return viewHolder;
            }
            case ITEM_TYPE_PROGRESS_BAR:
                return new ProgressBarViewHolder(inflateView(parent, R.layout.item_progress_bar));
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        // Progress-bar rows have nothing to bind.
        if (viewType == ITEM_TYPE_EDUCATION) {
            Education education = this.educationInfos.get(position);
            ((EducationViewHolder) holder).setup(education);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 educations and the spinner shown, getItemCount is 11, position 10 is
        // the spinner and positions 0 to 9 are educations.
        if (showProgressBar && position >= getEducationCount()) {
            return ITEM_TYPE_PROGRESS_BAR;
        }

        return ITEM_TYPE_EDUCATION;
    }

    @Override
    public int getItemCount() {
        if (showProgressBar) {
            return getEducationCount() + 1;
        }

        return getEducationCount();
    }

    public View inflateView(ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is
        // passed only so the layout params from the XML are applied.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public void setOnEducationClickListener(OnClickEducationListener listener) {
        OnEducationClickListener = listener;
    }

    public int getEducationCount() {
        return educationInfos.size();
    }

    public boolean isDisplayingProgressBar() {
        return showProgressBar;
    }

    public void resetAdapter() {
        // The notification is skipped when the list is already empty.
        if (educationInfos.size() != 0) {
            educationInfos.clear();
            notifyDataSetChanged();
        }
    }

    public void addEducations(ArrayList<Education> educationInfos) {
        // Sends no change notification, so the new rows appear only after the adapter is next
        // notified.
        this.educationInfos.addAll(educationInfos);
    }

    /**
     * Expects the flag to change on each call, because an insert or remove is reported every time.
     * The position used is the education count, for example position 10 with 10 educations.
     */
    public void displayProgressBar(boolean state) {
        showProgressBar = state;
        // The progress bar row sits right after the last education
        if (state) {
            notifyItemInserted(getEducationCount());
        } else {
            notifyItemRemoved(getEducationCount());
        }
    }

    /**
     * Holds the views of one education row; setup fills them from an Education on each bind.
     */
    public static class EducationViewHolder extends RecyclerView.ViewHolder {

        protected TextView titleTextView;
        protected TextView providerNameTextView;
        protected TextView studyPaceTextView;
        protected TextView periodTextView;
        protected TextView orgFormTextView;
        protected View orgFormIndicatorView;
        /**
         * The adapter's onCreateViewHolder reads this field to attach the read-more click handler.
         */
        protected View readMoreButton;

        public EducationViewHolder(View itemView) {
            super(itemView);
            this.titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
            this.providerNameTextView = (TextView) itemView.findViewById(R.id.providerNameTextView);
            this.studyPaceTextView = (TextView) itemView.findViewById(R.id.studyPaceTextView);
            this.periodTextView = (TextView) itemView.findViewById(R.id.periodTextView);
            this.orgFormTextView = (TextView) itemView.findViewById(R.id.orgFormTextView);
            this.orgFormIndicatorView = itemView.findViewById(R.id.orgFormIndicatorView);
            this.readMoreButton = itemView.findViewById(R.id.readMoreButton);
        }

        public void setup(Education education) {

            Context context = itemView.getContext();

            // The title is built as the title, an optional ", semester" and an optional " (credits
            // + system)". Example: 7.5 credits with a system string "hp" gives "Title (7.5hp)",
            // since credits and system are appended with nothing between them.
            StringBuilder stringBuilder = new StringBuilder(education.getTitle());
            // The start semester is added only when the info does not already carry it in the
            // title and the event has one.
            if (!education.getInfo().hasSemesterInTitle() && education.getEvent().hasStartSemester()) {
                stringBuilder.append(", ")
                        .append(education.getEvent().getStartSemester());
            }

            if (education.hasCredits()) {
                stringBuilder.append(" (")
                        .append(education.getInfo().getCredits())
                        .append(education.getInfo().getCreditSystem())
                        .append(")");
            }
            titleTextView.setText(stringBuilder.toString());

            // The provider line is the provider name, followed by ", town" only when a town is
            // present.
            stringBuilder = new StringBuilder(education.getProviderName());
            if (!TextUtils.isEmpty(education.getTown())) {
                stringBuilder.append(", ").append(education.getTown());
            }
            providerNameTextView.setText(stringBuilder.toString());

            // Example: a pace of 50 gives "Studietakt 50%".
            String studyPaceText = "Studietakt " + education.getEvent().getPaceOfStudy() + "%";
            studyPaceTextView.setText(studyPaceText);

            // Starts at the default colour, and each of three education-type strings, compared
            // ignoring case, swaps in its own colour. The label text and the indicator share the
            // chosen colour.
            int eduTypeColor = ContextCompat.getColor(context, R.color.education_org_form_all);
            if (education.getEducationType().equalsIgnoreCase("Yrkeshögskola")) {
                eduTypeColor = ContextCompat.getColor(context, R.color.education_org_form_vocational);
            } else if (education.getEducationType().equalsIgnoreCase("Universitet/Högskola")) {
                eduTypeColor = ContextCompat.getColor(context, R.color.education_org_form_university);
            } else if (education.getEducationType().equalsIgnoreCase("Folkhögskola")) {
                eduTypeColor = ContextCompat.getColor(context, R.color.education_org_form_folkHighSchool);
            }

            orgFormTextView.setText(education.getEducationType());
            orgFormTextView.setTextColor(eduTypeColor);
            orgFormIndicatorView.setBackgroundColor(eduTypeColor);

            // Reset to visible first, because a recycled holder may still be GONE from its
            // previous entry.
            periodTextView.setVisibility(View.VISIBLE);
            // A start and end week give a week range and a start week alone gives a start week;
            // otherwise the period row is hidden.
            if (education.hasStartAndEndWeek()) {
                periodTextView.setText(String.format("Vecka %s-%s", education.getEvent().getParsedStartWeek(), education.getEvent().getParsedEndWeek()));
            } else if (education.hasStartWeek()) {
                periodTextView.setText(String.format("Startvecka %s", education.getEvent().getParsedStartWeek()));
            } else {
                periodTextView.setVisibility(View.GONE);
            }

            // Button visibility uses the same empty-URL test as the click handler in the adapter.
            if (!TextUtils.isEmpty(education.getUrl())) {
                readMoreButton.setVisibility(View.VISIBLE);
            } else {
                readMoreButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for the trailing loading row; onBindViewHolder binds nothing to it.
     */
    public static class ProgressBarViewHolder extends RecyclerView.ViewHolder {

        protected ProgressBar progressBar;

        public ProgressBarViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
