/*
 * Shows schools in a list and a spinner, grouped under header rows by category, and narrows them
 * to one chosen category and to names containing the typed search text. originalItems keeps every
 * entry, header rows included, and is never changed after construction. filteredItems is the
 * grouped result that getCount, getItem, getView and getDropDownView read. It is rebuilt by the
 * constructor and by ItemFilter using the same grouping rule. setSelectedCategory reruns the
 * filter with the last search text, so changing the category keeps the current search.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.classes.School;

public class SearchableSchoolAdapter extends ArrayAdapter<School> implements Filterable {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_SCHOOL = 1;

    private final Context context;
    /**
     * Rows actually shown: header entries followed by their schools, rebuilt on each filter pass
     * and cleared and refilled in place when results are published.
     */
    private List<School> filteredItems;
    /**
     * Full input list, headers included; every filter pass starts again from this list, so
     * filtering never loses entries.
     */
    private List<School> originalItems;
    private LayoutInflater inflater;
    private ItemFilter itemFilter = new ItemFilter();
    private String selectedCategory;
    /**
     * Constraint of the latest filter pass, saved so that a category change can repeat the same
     * search; null before any search, which counts as no search.
     */
    private CharSequence lastSearch;

    /**
     * The list passed to super is not what the adapter shows, because getCount and getItem are
     * overridden to read filteredItems. The grouped list therefore has to be built here, once
     * originalItems is set.
     */
    public SearchableSchoolAdapter(Context context, int textViewResourceId, List<School> items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.originalItems = new ArrayList<>(items);
        this.filteredItems = new ArrayList<>(items);
        this.inflater = LayoutInflater.from(context);
        this.filteredItems = getFilteredItemsWithCategory();
    }

    /**
     * The filter runs asynchronously, so the list updates after the call returns. A null category
     * lifts the category restriction.
     */
    public void setSelectedCategory(String category) {
        selectedCategory = category;
        getFilter().filter(lastSearch);
    }

    /**
     * Groups non-header schools by category, in the order each category first appears, and puts
     * any header whose name equals the category (ignoring case) in front of its group. Example:
     * [Header "A", s1(A), s2(B), s3(A), Header "B"] gives [Header "A", s1, s3, Header "B", s2]. A
     * category with no header gets its schools with no header. A category with two matching
     * headers gets both. Categories with no school left are dropped together with their header.
     */
    private List<School> getFilteredItemsWithCategory() {
        List<School> items = new ArrayList<School>();
        Map<String, List<School>> categories = new HashMap<>();
        List<String> sortedCategories = new ArrayList<>();

        for (School school : originalItems) {
            // Header entries are excluded here and only come back through the header lookup below.
            // The category test compares ignoring case.
            if ((selectedCategory == null || school.getCategory().equalsIgnoreCase(selectedCategory)) && !school.isHeader()) {
                if (!categories.containsKey(school.getCategory())) {
                    categories.put(school.getCategory(), new ArrayList<School>());
                    sortedCategories.add(school.getCategory());
                }

                List<School> schools = categories.get(school.getCategory());
                if (schools != null) {
                    schools.add(school);
                    categories.put(school.getCategory(), schools);
                }
            }
        }

        // sortedCategories keeps first-seen order, which the HashMap alone would not keep.
        for (String category : sortedCategories) {
            List<School> schools = categories.get(category);
            for (School originalItem : originalItems) {
                if (originalItem.isHeader() && originalItem.getName().equalsIgnoreCase(category)) {
                    items.add(originalItem);
                }
            }

            items.addAll(schools);
        }

        return items;
    }

    /**
     * Decides the layout in getView. Headers get VIEW_TYPE_HEADER and every other entry gets
     * VIEW_TYPE_SCHOOL.
     */
    public int getItemViewType(int position) {
        return !getItem(position).isHeader() ? VIEW_TYPE_SCHOOL : VIEW_TYPE_HEADER;
    }

    @Override
    public int getCount() {
        return this.filteredItems.size();
    }

    @Override
    public School getItem(int i) {
        return this.filteredItems.get(i);
    }

    /**
     * A single drop-down layout holds both a normal and a header TextView. Each row shows one and
     * hides the other, so a recycled row gets the right look whichever kind it showed before.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SchoolViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.spinner_drop_down_item, parent, false);
            viewHolder = new SchoolViewHolder();
            viewHolder.normalText = (TextView) convertView.findViewById(R.id.normalTextView);
            viewHolder.headerText = (TextView) convertView.findViewById(R.id.headerTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SchoolViewHolder) convertView.getTag();
        }

        School item = filteredItems.get(position);
        if (!item.isHeader()) {
            viewHolder.normalText.setVisibility(View.VISIBLE);
            viewHolder.normalText.setText(item.getName());
            viewHolder.headerText.setVisibility(View.GONE);
            // School rows stay non-clickable so the spinner's own row handling receives their
            // taps. Header rows are made clickable so they take the touch themselves.
            convertView.setClickable(false);
        } else {
            viewHolder.headerText.setVisibility(View.VISIBLE);
            viewHolder.headerText.setText(item.getName());
            viewHolder.normalText.setVisibility(View.GONE);
            convertView.setClickable(true);
        }

        return convertView;
    }

    /**
     * A convertView is reused only for the same view type, because getViewTypeCount reports two
     * types. Both layouts must therefore contain R.id.textView.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        School school = getItem(position);
        int viewType = getItemViewType(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    convertView = inflater.inflate(R.layout.layout_school_item_header, parent, false);
                    break;

                case VIEW_TYPE_SCHOOL:
                    convertView = inflater.inflate(R.layout.layout_school_item, parent, false);
                    break;
            }
        }

        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        textView.setText(school.getName());

        return convertView;
    }

    public Filter getFilter() {
        return itemFilter;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two VIEW_TYPE constants so recycled views are sorted into separate header
        // and school pools.
        return 2;
    }

    /**
     * performFiltering runs off the UI thread and only builds a new list. publishResults runs on
     * the UI thread and is the only place filteredItems is changed.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Recorded before the empty check, so clearing the search also clears the remembered
            // search.
            lastSearch = constraint;
            FilterResults results = new FilterResults();
            List<School> items = new ArrayList<School>();

            // An empty or null search falls back to the category-only grouping.
            if (constraint == null || constraint.length() == 0) {
                items.addAll(getFilteredItemsWithCategory());
            } else {
                Map<String, List<School>> categories = new HashMap<>();
                // Matching is a lowercase substring test on the trimmed text. For example "  North
                // " becomes "north" and matches "Old North School", but not "Northern" typed with
                // a leading space inside the word.
                String filterString = constraint.toString().toLowerCase().trim();
                List<String> sortedCategories = new ArrayList<>();

                for (School school : originalItems) {
                    if ((selectedCategory == null || school.getCategory().equalsIgnoreCase(selectedCategory)) && school.getName().toLowerCase().contains(filterString) && !school.isHeader()) {
                        if (!categories.containsKey(school.getCategory())) {
                            categories.put(school.getCategory(), new ArrayList<School>());
                            sortedCategories.add(school.getCategory());
                        }

                        List<School> schools = categories.get(school.getCategory());
                        if (schools != null) {
                            schools.add(school);
                            categories.put(school.getCategory(), schools);
                        }
                    }
                }

                for (String category : sortedCategories) {
                    List<School> schools = categories.get(category);
                    for (School originalItem : originalItems) {
                        if (originalItem.isHeader() && originalItem.getName().equalsIgnoreCase(category)) {
                            items.add(originalItem);
                        }
                    }

                    items.addAll(schools);
                }
            }

            // The new list is handed over in results rather than written to filteredItems here,
            // which keeps the background thread off the shown list.
            results.values = items;
            results.count = items.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Cleared and refilled in place, so the same list object keeps backing the adapter.
            filteredItems.clear();
            filteredItems.addAll((List<School>) filterResults.values);
            notifyDataSetChanged();
        }
    }

    private class SchoolViewHolder {
        private TextView normalText;
        private TextView headerText;
    }
}
