/*
 * Shows a full-screen searchable list of schools and writes the chosen school's name into an
 * EditText. show builds and displays the dialog first. It then sets up the list at once, or, when
 * the school list is empty, fetches and parses schools before setting it up. Setup adds a text
 * filter, an optional row of category chips that filter the list adapter, and a row click handler.
 * That handler skips header rows, lets an OnSchoolSelectedListener veto the pick, and otherwise
 * stores the school, closes the dialog and fills the EditText.
 */
package se.elderel.android.superform;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import se.elderel.android.R;
import se.elderel.android.adapter.SearchableSchoolAdapter;
import se.elderel.android.classes.School;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.SchoolUtil;
import se.elderel.android.helper.util.ListViewUtil;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.view.decorator.ItemDecorator;

public class SchoolSelectDialog {

    /**
     * Created anew by each show; the close button, the row click and the fetch failure all dismiss
     * it through this field.
     */
    private AlertDialog dialog;
    private View dialogView;
    private ProgressBar progressBar;
    /**
     * Replaced by the fetched list when it is empty at show time, so a later show skips the fetch
     * unless the parsed list was empty too.
     */
    private List<School> schools;

    private final Activity activity;
    private final EditText editText;
    /**
     * Set by a row click that passes every check, or from outside through setSelectedSchool.
     */
    private School selectedSchool;
    private List<String> categoryNames;
    private String selectedCategory;
    private final boolean hasCategoryFilter;
    private OnSchoolSelectedListener onSchoolSelectedListener;

    public SchoolSelectDialog(Activity activity, EditText editText, boolean hasCategoryFilter, List<School> schools) {
        this.activity = activity;
        this.editText = editText;
        this.hasCategoryFilter = hasCategoryFilter;
        this.schools = schools;
    }

    public School getSelectedSchool() {
        return selectedSchool;
    }

    public void setSelectedSchool(School selectedSchool) {
        this.selectedSchool = selectedSchool;
    }

    /**
     * Category names are the names of the header rows, in list order; a header with a null or
     * empty name is skipped.
     */
    public List<String> getAllCategoryNames() {
        List<String> categoryNames = new ArrayList<>();
        for (School school : schools) {
            String category = school.getName();
            if (school.isHeader() && category != null && !TextUtils.isEmpty(category)) {
                categoryNames.add(school.getName());
            }
        }

        return categoryNames;
    }

    private void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogLight);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_searchable_spinner, null);

        builder.setView(view);

        this.dialogView = view;
        this.progressBar = view.findViewById(R.id.progressBar);
        this.dialog = builder.create();
        // Shown before the list is set up, so the progress bar can appear while schools load.
        this.dialog.show();

        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Needs buildDialog to have run, since every view is looked up from dialogView. It runs either
     * right away or from the fetch success callback.
     */
    private void setupDialog() {
        // Each setup makes a new adapter over the current list, so text and category filters from
        // an earlier show are not kept.
        final SearchableSchoolAdapter schoolAdapter = new SearchableSchoolAdapter(activity, R.layout.spinner_drop_down_item, schools);

        final EditText filterEditText = dialogView.findViewById(R.id.searchEditText);
        final View closeDialogButton = dialogView.findViewById(R.id.dialogCloseButton);
        final ListView listView = (ListView) dialogView.findViewById(R.id.listView);
        final TextView headerTextView = (TextView) dialogView.findViewById(R.id.headerTextView);
        final RecyclerView categoryFilterRecyclerView = dialogView.findViewById(R.id.categoryFilterRecyclerView);

        if (hasCategoryFilter) {
            // Build RecyclerView for category chips
            SchoolCategoryAdapter schoolCategoryAdapter = new SchoolCategoryAdapter();
            categoryNames = getAllCategoryNames();
            schoolCategoryAdapter.setSchoolCategories(categoryNames);

            categoryFilterRecyclerView.setAdapter(schoolCategoryAdapter);
            schoolCategoryAdapter.notifyDataSetChanged();
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            categoryFilterRecyclerView.setLayoutManager(layoutManager);
            categoryFilterRecyclerView.addItemDecoration(new ItemDecorator(0, 2, 8, 8));
            categoryFilterRecyclerView.setVisibility(View.VISIBLE);

            schoolCategoryAdapter.setOnClickSchoolCategoryListener(new OnClickSchoolCategoryListener() {
                @Override
                public void onClickSchoolCategory(String category) {
                    // Hands the chip's category to the school adapter, or null when the chip was
                    // deselected.
                    schoolAdapter.setSelectedCategory(category);
                    schoolCategoryAdapter.notifyDataSetChanged();
                }
            });
        } else {
            categoryFilterRecyclerView.setVisibility(View.GONE);
        }

        ListViewUtil.addHideKeyboardOnScrollListener(listView, activity, filterEditText);
        headerTextView.setText(activity.getResources().getString(R.string.localized_school_spinner));

        // Filter schools
        filterEditText.addTextChangedListener(new TextWatcherAdapter() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each change refilters the adapter with the whole current text, not only the
                // typed characters.
                schoolAdapter.getFilter().filter(s);
            }
        });

        listView.setAdapter(schoolAdapter);

        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored only once the checks pass, so a header, blocked or vetoed row keeps the
                // earlier selection.
                School school = schoolAdapter.getItem(position);

                // Header rows hold category names and cannot be chosen; a null item is ignored the
                // same way.
                if (school == null || school.isHeader()) {
                    return;
                }

                if (onSchoolSelectedListener != null) {
                    // True means the listener handled the pick itself, for example with the
                    // non-selectable alert, so the dialog stays open.
                    boolean preventNormalAction = onSchoolSelectedListener.onSchoolSelected(school);
                    if (preventNormalAction) {
                        return;
                    }
                }

                selectedSchool = school;
                dialog.dismiss();
                // The EditText shows only the name; callers read the School itself through
                // getSelectedSchool.
                editText.setText(selectedSchool.getName());
            }
        });

        // Hides the spinner whether setup ran right away or after a fetch.
        progressBar.setVisibility(View.GONE);
    }

    public void show() {
        buildDialog();

        // An empty list triggers a fetch. If the fetch fails, the dialog is closed with an error
        // alert, and the next show fetches again.
        if (schools.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            SchoolUtil.getSchools(new SchoolUtil.SchoolsDelegate() {
                @Override
                public void onSchoolsFetchSuccess(JSONArray schoolData) {
                    schools = SchoolUtil.parseSchools(schoolData);
                    setupDialog();
                }

                @Override
                public void onSchoolsFetchFailed(String errorMessage) {
                    dialog.dismiss();
                    AlertUtil.showErrorAlert(activity);
                }
            });
        } else {
            setupDialog();
        }
    }

    /**
     * Takes effect for taps made after it is set; with null there is no veto, and every non-header
     * row is accepted.
     */
    public void setOnSchoolSelectedListener(OnSchoolSelectedListener onSchoolSelectedListener) {
        this.onSchoolSelectedListener = onSchoolSelectedListener;
    }

}
