/*
 * Shows a full-screen filter dialog for an education search and keeps a live hit count on its
 * search button. getInstance stores the initial filter values in the argument Bundle. onCreate
 * reads them back, and onViewCreated pushes them into the views. After that, the selection lists,
 * the start semester and the education-form set are the shared state that the listeners edit. Each
 * edit calls updateCount, which builds a one-result search URL from that state and runs
 * FetchEducationCountAsyncTask, cancelling any unfinished earlier request. The search and cancel
 * buttons hand the current state to the registered OnClickedEducationSearchInterface.
 */
package se.elderel.android.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.domain.EducationCategory;
import se.elderel.android.domain.EducationLocation;
import se.elderel.android.domain.EducationProvider;
import se.elderel.android.domain.EducationSemester;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.SchoolUtil;
import se.elderel.android.helper.SearchEducationUrlBuilder;
import se.elderel.android.helper.StudyHelpParser;
import se.elderel.android.interfaces.OnClickSelectEducationCategoriesInterface;
import se.elderel.android.interfaces.OnClickSelectEducationTownListener;
import se.elderel.android.interfaces.OnClickedEducationSearchInterface;
import se.elderel.android.listener.OnClickSelectEducationProviderListener;
import se.elderel.android.networking.HttpHelper;
import se.elderel.android.view.ChipGroup;
import se.elderel.android.view.CustomToggleButton;
import se.elderel.android.view.FilterSelectionView;
import se.elderel.android.view.SelectTownDialogView;

public class EducationFilterDialogFragment extends AppCompatDialogFragment {
    /**
     * Text on the catch-all organisation-form button; the spinner's first entry uses the same text
     * as a separate literal.
     */
    private static final String ALL_LABEL = "Alla";
    private static String TAG = "EducationFilterDialogFragment";


    /**
     * Keys under which getInstance stores each initial filter value and onCreate reads it back, so
     * both sides must use the same key for every value.
     */
    private static final String BUNDLE_ARG_START_DATE = "Bundle_args.start_date";
    private static final String BUNDLE_ARG_EDUCATION_LOCATION = "Bundle_args.education_location";
    private static final String BUNDLE_ARG_EDUCATION_CATEGORIES = "Bundle_args.education_categories";
    private static final String BUNDLE_ARG_EDUCATION_PROVIDERS = "Bundle_args.education_providers";
    private static final String BUNDLE_ARG_DISTANCE_COURSE = "Bundle_args.distance_course";
    private static final String BUNDLE_ARG_EDUCATION_TYPE = "Bundle_args.education_type";
    private static final String BUNDLE_ARG_SELECTED_EDUCATION_FORMS = "Bundle_args.selected_education_forms";
    private static final String BUNDLE_ARG_QUERY_TITLE = "Bundle_args.title";

    /**
     * Number of semesters requested from SchoolUtil for the start-semester spinner, which shows
     * them after one extra "Alla" entry.
     */
    private static final int TOTAL_SEMESTERS_TO_GET = 8;
    /**
     * Counts only the three specific organisation forms, not the All button;
     * updateSelectedOrganisationForms compares the set size against it.
     */
    private static final int TOTAL_ORG_FORMS_CHECKBOXES = 3;

    /**
     * Search text from the arguments. onViewCreated calls isEmpty on it, so it must not be null,
     * and updateCount adds it to every count URL.
     */
    private String queryTitle = null;

    /**
     * Null means no start semester is chosen, which matches spinner position 0.
     */
    private EducationSemester selectedStartSemester = null;
    /**
     * onCreate replaces these three lists with the argument lists. From then on the picker
     * callbacks change their contents in place rather than reassigning them.
     */
    private ArrayList<EducationProvider> selectedProvider = new ArrayList<>();
    private ArrayList<EducationLocation> selectedEducationLocation = new ArrayList<>();
    private ArrayList<EducationCategory> selectedCategories = new ArrayList<>();


    /**
     * Codes 0, 1 and 2 map to the All, Yes and No distance chips. getSelectedDistanceCourseType
     * rewrites this field from the checked chip each time it runs.
     */
    private int distanceCourse = 0;
    /**
     * Codes 0, 1 and 2 map to the All, Course and Program type chips, kept in step with the chips
     * the same way as distanceCourse.
     */
    private int educationType = 0;
    /**
     * Holds either the marker "all" or the labels of the checked specific form buttons; these
     * label strings are also the values passed to the URL builder.
     */
    private ArraySet<String> selectedEducationForms = new ArraySet<>();

    private FilterSelectionView filterSchoolView;
    private FilterSelectionView filterCategoryView;
    private FilterSelectionView filterCountyView;
    private CustomToggleButton allSchoolToggleButton;
    private CustomToggleButton vocationalSchoolToggleButton;
    private CustomToggleButton universitySchoolToggleButton;
    private CustomToggleButton folkHighSchoolToggleButton;

    private ChipGroup segmentedTypeGroup;
    private ChipGroup segmentedDistanceGroup;
    private AppCompatSpinner startSemesterSpinner;
    private TextView searchButton;

    private OnClickedEducationSearchInterface onClickedEducationSearchInterface;
    /**
     * Only the most recently started count request is tracked; updateCount replaces it on every
     * filter change.
     */
    private FetchEducationCountAsyncTask fetchEducationCountAsyncTask;
    /**
     * Called from doInBackground, so its requests run off the main thread.
     */
    private HttpHelper httpHelper = new HttpHelper();

    /**
     * Packs every initial filter into the argument Bundle, so the values survive fragment
     * recreation and onCreate reads them back. educationForms is cast to ArrayList, so any other
     * List implementation throws ClassCastException here.
     */
    public static EducationFilterDialogFragment getInstance(String title,
                                                            EducationSemester startSemester,
                                                            ArrayList<EducationLocation> educationLocation,
                                                            ArrayList<EducationProvider> provider,
                                                            ArrayList<EducationCategory> categories,
                                                            int distanceCourseType,
                                                            int educationType,
                                                            List<String> educationForms) {
        EducationFilterDialogFragment f = new EducationFilterDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_ARG_QUERY_TITLE, title);
        args.putParcelable(BUNDLE_ARG_START_DATE, startSemester);
        args.putParcelableArrayList(BUNDLE_ARG_EDUCATION_LOCATION, educationLocation);
        args.putParcelableArrayList(BUNDLE_ARG_EDUCATION_PROVIDERS, provider);
        args.putParcelableArrayList(BUNDLE_ARG_EDUCATION_CATEGORIES, categories);
        args.putInt(BUNDLE_ARG_DISTANCE_COURSE, distanceCourseType);
        args.putInt(BUNDLE_ARG_EDUCATION_TYPE, educationType);
        args.putStringArrayList(BUNDLE_ARG_SELECTED_EDUCATION_FORMS, (ArrayList<String>) educationForms);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_NoActionBar);
        // Every read below needs the Bundle built by getInstance, since getArguments returns null
        // for a fragment created without arguments.
        queryTitle = getArguments().getString(BUNDLE_ARG_QUERY_TITLE);
        selectedStartSemester = getArguments().getParcelable(BUNDLE_ARG_START_DATE);
        selectedEducationLocation = getArguments().getParcelableArrayList(BUNDLE_ARG_EDUCATION_LOCATION);
        selectedCategories = getArguments().getParcelableArrayList(BUNDLE_ARG_EDUCATION_CATEGORIES);
        selectedProvider = getArguments().getParcelableArrayList(BUNDLE_ARG_EDUCATION_PROVIDERS);

        distanceCourse = getArguments().getInt(BUNDLE_ARG_DISTANCE_COURSE);
        educationType = getArguments().getInt(BUNDLE_ARG_EDUCATION_TYPE);
        // Clearing and refilling keeps the same ArraySet instance. The forms list must be present
        // in the arguments because it is passed straight to addAll.
        selectedEducationForms.clear();
        selectedEducationForms.addAll(getArguments().getStringArrayList(BUNDLE_ARG_SELECTED_EDUCATION_FORMS));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_education_filter, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterSchoolView = view.findViewById(R.id.schoolFilterView);
        filterCategoryView = view.findViewById(R.id.filterCategoryView);
        filterCountyView = view.findViewById(R.id.filterCountyView);
        allSchoolToggleButton = view.findViewById(R.id.allToggleButton);
        universitySchoolToggleButton = view.findViewById(R.id.universitySchoolToggleButton);
        folkHighSchoolToggleButton = view.findViewById(R.id.folkHighSchoolToggleButton);
        vocationalSchoolToggleButton = view.findViewById(R.id.vocationalSchoolToggleButton);

        segmentedDistanceGroup = view.findViewById(R.id.segmentedDistanceGroup);
        segmentedTypeGroup = view.findViewById(R.id.segmentedTypeGroup);
        startSemesterSpinner = view.findViewById(R.id.startSemesterSpinner);


        // A non-empty title is shown wrapped in quotation marks, so x appears as "x"; an empty
        // title hides the whole search-term row instead.
        if (!queryTitle.isEmpty()) {
            TextView searchQueryTextView = view.findViewById(R.id.searchQueryTextView);
            searchQueryTextView.setText(String.format("\"%s\"", queryTitle));
        } else {
            ViewGroup searchTermWrapper = view.findViewById(R.id.searchTermWrapper);
            searchTermWrapper.setVisibility(View.GONE);
        }

        // The cancel button also reports the current filters before dismissing, so closing the
        // dialog still hands the edited state to the listener.
        view.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSearchInterface();
                dismiss();
            }
        });

        view.findViewById(R.id.resetButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
            }
        });

        // Translates the stored code into a chip id. Any code other than 1 or 2, including 0,
        // selects the All chip, and the type mapping below follows the same pattern.
        int distanceRadioButtonViewId = R.id.distanceAllRadioButton;
        if (distanceCourse == 1) {
            distanceRadioButtonViewId = R.id.distanceYesRadioButton;
        } else if (distanceCourse == 2) {
            distanceRadioButtonViewId = R.id.distanceNoRadioButton;
        }

        int typeRadioButtonViewId = R.id.typeAllRadioButton;
        if (educationType == 1) {
            typeRadioButtonViewId = R.id.typeCourseRadioButton;
        } else if (educationType == 2) {
            typeRadioButtonViewId = R.id.typeProgramRadioButton;
        }
        // These initial chips are checked before the chip listeners are attached, so setting them
        // does not go through updateCount.
        segmentedDistanceGroup.check(distanceRadioButtonViewId);
        segmentedTypeGroup.check(typeRadioButtonViewId);

        segmentedDistanceGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View group, View chip, boolean isChecked, int index) {
                updateCount();
            }
        });
        segmentedTypeGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View group, View chip, boolean isChecked, int index) {
                updateCount();
            }
        });


        // Both helpers read the state loaded in onCreate, so they must run after it.
        setupSpinner();
        setupFilterButton();

        // Each toggle gets the same icon, its own selected colour and a label. The three specific
        // labels are the exact strings stored in selectedEducationForms and checked below.
        allSchoolToggleButton.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_location_city_black_24dp));
        allSchoolToggleButton.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.education_org_form_all));
        allSchoolToggleButton.setText(ALL_LABEL);

        vocationalSchoolToggleButton.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_location_city_black_24dp));
        vocationalSchoolToggleButton.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.education_org_form_vocational));
        vocationalSchoolToggleButton.setText("Yrkeshögskola");

        universitySchoolToggleButton.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_location_city_black_24dp));
        universitySchoolToggleButton.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.education_org_form_university));
        universitySchoolToggleButton.setText("Universitet/Högskola");

        folkHighSchoolToggleButton.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_location_city_black_24dp));
        folkHighSchoolToggleButton.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.education_org_form_folkHighSchool));
        folkHighSchoolToggleButton.setText("Folkhögskola");

        // "all" takes priority: when the set holds it, only the All button is checked even if
        // specific forms are present. Otherwise each specific button is checked on its own.
        if (containsEducationForm("all")) {
            allSchoolToggleButton.setChecked(true);
        } else {
            if (containsEducationForm("Yrkeshögskola")) {
                vocationalSchoolToggleButton.setChecked(true);
            }
            if (containsEducationForm("Universitet/Högskola")) {
                universitySchoolToggleButton.setChecked(true);
            }
            if (containsEducationForm("Folkhögskola")) {
                folkHighSchoolToggleButton.setChecked(true);
            }
        }


        // Toggling All in either direction resets the set to just "all", with only the All button
        // checked, and then refreshes the count.
        allSchoolToggleButton.setOnToggleListener(new CustomToggleButton.OnToggleListener() {
            @Override
            public void onToggleView(CustomToggleButton button, boolean isOn) {
                resetOrgForms();
                updateCount();
            }
        });

        // Each specific button passes its own label, which becomes its entry in
        // selectedEducationForms.
        vocationalSchoolToggleButton.setOnToggleListener(new CustomToggleButton.OnToggleListener() {
            @Override
            public void onToggleView(CustomToggleButton button, boolean isOn) {
                updateSelectedOrganisationForms(button, "Yrkeshögskola");
            }
        });

        universitySchoolToggleButton.setOnToggleListener(new CustomToggleButton.OnToggleListener() {
            @Override
            public void onToggleView(CustomToggleButton button, boolean isOn) {
                updateSelectedOrganisationForms(button, "Universitet/Högskola");
            }
        });

        folkHighSchoolToggleButton.setOnToggleListener(new CustomToggleButton.OnToggleListener() {
            @Override
            public void onToggleView(CustomToggleButton button, boolean isOn) {
                updateSelectedOrganisationForms(button, "Folkhögskola");
            }
        });


        searchButton = view.findViewById(R.id.searchButton);
        // Unlike cancel, the search button reports the filters without dismissing the dialog.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSearchInterface();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void callSearchInterface() {
        // The listener is optional; without one, only the analytics event is sent. Distance and
        // type are read from the chips at this moment, and the form set is copied into a fresh
        // ArrayList, so the receiver gets a list separate from this fragment's set.
        if (onClickedEducationSearchInterface != null) {

            onClickedEducationSearchInterface.onClickSearch(
                    selectedStartSemester,
                    selectedEducationLocation,
                    selectedCategories,
                    selectedProvider,
                    getSelectedDistanceCourseType(),
                    getSelectedEducationType(),
                    new ArrayList<String>(selectedEducationForms));
        }

        // The event is tracked on every call, whether or not a listener is registered.
        GoogleAnalyticsHelper.trackEvent(getActivity(), "education_filter_search");
    }


    /**
     * Wires the county, school and category rows the same way. A click opens a picker seeded with
     * the current list. The picker's callback replaces the list contents, updates the row's count
     * badge and refreshes the hit count. The row's clear action empties the list and refreshes the
     * count. Each badge starts at the size of the list from the arguments.
     */
    private void setupFilterButton() {
        filterCountyView.setTitle("Län");
        filterCountyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTownDialogView selectTownDialogView = SelectTownDialogView.getInstance(selectedEducationLocation);
                selectTownDialogView.setOnClickSelectEducationTownListener(new OnClickSelectEducationTownListener() {
                    @Override
                    public void onClickTowns(List<EducationLocation> selectedTowns) {
                        // Clearing and then adding keeps the same list object that updateCount and
                        // callSearchInterface read.
                        selectedEducationLocation.clear();
                        selectedEducationLocation.addAll(selectedTowns);
                        filterCountyView.setCount(selectedEducationLocation.size());
                        updateCount();
                    }
                });
                selectTownDialogView.show(getFragmentManager(), "");
            }
        });
        filterCountyView.setOnClickClearListener(new FilterSelectionView.OnClickClearListener() {
            @Override
            public void onClickClear(FilterSelectionView filterSelectionView) {
                selectedEducationLocation.clear();
                updateCount();
            }
        });
        filterCountyView.setCount(selectedEducationLocation.size());


        filterSchoolView.setTitle("Skola");
        filterSchoolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectEducationProvider selectEducationProvider = SelectEducationProvider.getInstance(selectedProvider);
                selectEducationProvider.setOnClickSelectEducationProviderListener(new OnClickSelectEducationProviderListener() {
                    @Override
                    public void onClickEducationProvider(List<EducationProvider> selectedProviderList) {
                        // As for towns, the provider list is refilled in place rather than
                        // replaced.
                        selectedProvider.clear();
                        selectedProvider.addAll(selectedProviderList);
                        filterSchoolView.setCount(selectedProvider.size());
                        updateCount();
                    }
                });
                selectEducationProvider.show(getFragmentManager(), "");
            }
        });
        filterSchoolView.setOnClickClearListener(new FilterSelectionView.OnClickClearListener() {
            @Override
            public void onClickClear(FilterSelectionView filterSelectionView) {
                selectedProvider.clear();
                updateCount();
            }
        });
        filterSchoolView.setCount(selectedProvider.size());


        filterCategoryView.setTitle("Kategori");
        filterCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectEducationCategoriesDialog selectEducationCategoryDialog = SelectEducationCategoriesDialog.getInstance(selectedCategories);
                selectEducationCategoryDialog.setOnClickSelectEducationCategoriesInterface(new OnClickSelectEducationCategoriesInterface() {
                    @Override
                    public void onClickSelect(List<EducationCategory> selectedCategoryList) {
                        // The category list is refilled in place as well, so later counts and
                        // searches see the new choice.
                        selectedCategories.clear();
                        selectedCategories.addAll(selectedCategoryList);
                        filterCategoryView.setCount(selectedCategories.size());
                        updateCount();
                    }
                });
                selectEducationCategoryDialog.show(getFragmentManager(), "");
            }
        });

        filterCategoryView.setOnClickClearListener(new FilterSelectionView.OnClickClearListener() {
            @Override
            public void onClickClear(FilterSelectionView filterSelectionView) {
                selectedCategories.clear();
                updateCount();
            }
        });
        filterCategoryView.setCount(selectedCategories.size());
    }


    /**
     * Fills the start-semester spinner with "Alla" followed by each semester's clear text, so
     * spinner position p corresponds to semesters index p - 1. If SchoolUtil returns eight
     * semesters, the spinner has nine entries, and position 3 is semesters index 2.
     */
    private void setupSpinner() {
        final List<EducationSemester> semesters = SchoolUtil.getSemesters(TOTAL_SEMESTERS_TO_GET);
        final List<String> semestersString = new ArrayList<>(semesters.size());
        semestersString.add("Alla");
        for (int i = 0; i < semesters.size(); i++) {
            semestersString.add(semesters.get(i).getClearText());
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_default_spinner_item, semestersString);
        adapter.setDropDownViewResource(R.layout.item_default_spinner_dropdown_item);
        startSemesterSpinner.setAdapter(adapter);
        startSemesterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 ("Alla") clears the semester. Any other position is matched back to a
                // semester by comparing clear text. Every reported selection, including the one
                // set below, refreshes the count.
                if (position != 0) {
                    for (EducationSemester educationSemester : semesters) {
                        if (educationSemester.getClearText().equals(semestersString.get(position))) {
                            selectedStartSemester = educationSemester;
                            break;
                        }
                    }
                } else {
                    selectedStartSemester = null;
                }
                updateCount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Restores the semester from the arguments by comparing clear text rather than object
        // identity. If nothing matches, selectedIndex stays 0, so position 1 (the first semester)
        // is selected rather than "Alla".
        if (selectedStartSemester != null) {
            int selectedIndex = 0;
            for (int i = 0; i < semesters.size(); i++) {
                EducationSemester es = semesters.get(i);
                if (es.getClearText().equals(selectedStartSemester.getClearText())) {
                    selectedIndex = i;
                    break;
                }
            }
            // Position 0 in the spinner is the "Alla" entry
            startSemesterSpinner.setSelection(selectedIndex + 1);
        } else {
            // With no stored semester the spinner starts on "Alla", matching a null
            // selectedStartSemester.
            startSemesterSpinner.setSelection(0);
        }
    }


    /**
     * Returns every control to its All or empty state: the three rows and their lists, both chip
     * groups, the organisation forms and the spinner. It then requests one count for the cleared
     * filters.
     */
    private void resetFilters() {
        filterSchoolView.reset();
        selectedProvider.clear();
        filterCategoryView.reset();
        selectedCategories.clear();
        filterCountyView.reset();
        selectedEducationLocation.clear();

        segmentedDistanceGroup.check(R.id.distanceAllRadioButton);
        segmentedTypeGroup.check(R.id.typeAllRadioButton);
        resetOrgForms();
        startSemesterSpinner.setSelection(0);
        updateCount();
    }

    /**
     * Leaves exactly one entry, "all", in the set and only the All button checked. Both the All
     * button's listener and resetFilters use this.
     */
    private void resetOrgForms() {
        selectedEducationForms.clear();
        selectedEducationForms.add("all");
        allSchoolToggleButton.setChecked(true);
        vocationalSchoolToggleButton.setChecked(false);
        universitySchoolToggleButton.setChecked(false);
        folkHighSchoolToggleButton.setChecked(false);
    }

    /**
     * Must be called for search and cancel to report anything; callSearchInterface skips the call
     * while this is null.
     */
    public void setOnClickedEducationSearchInterface(OnClickedEducationSearchInterface onClickedEducationSearchInterface) {
        this.onClickedEducationSearchInterface = onClickedEducationSearchInterface;
    }


    /**
     * Keeps the form set in step with one specific toggle. Any click on a specific form first
     * drops "all". It then adds or removes that form's label according to the button's new checked
     * state.
     */
    private void updateSelectedOrganisationForms(View view, String educationOrgForm) {
        // The toggle listeners pass a CustomToggleButton; any other view is ignored.
        if (!(view instanceof CustomToggleButton)) {
            return;
        }
        CustomToggleButton toggleButton = (CustomToggleButton) view;
        if (containsEducationForm("all")) {
            selectedEducationForms.remove("all");
        }
        if (toggleButton.isChecked()) {
            selectedEducationForms.add(educationOrgForm);
        } else {
            selectedEducationForms.remove(educationOrgForm);
        }

        // None or every form selected falls back to "all"
        if (selectedEducationForms.size() > 0 && selectedEducationForms.size() < TOTAL_ORG_FORMS_CHECKBOXES) {
            // Example: with vocational and university checked, the set holds two labels, so All is
            // unchecked. Checking folk high school as well makes three, and unchecking the last
            // checked form makes zero; both cases go to the All button instead.
            allSchoolToggleButton.setChecked(false);
        } else {
            allSchoolToggleButton.performClick();
        }
        // The count is refreshed for every specific toggle, including the fallback to All.
        updateCount();
    }


    private boolean containsEducationForm(String form) {
        return selectedEducationForms.contains(form);
    }


    /**
     * Reads the checked distance chip and stores its code in distanceCourse: All gives 0, Yes 1,
     * No 2. If the checked id matches none of them, the field keeps its earlier value, which
     * starts as the code from the arguments.
     */
    public int getSelectedDistanceCourseType() {
        int checkedRadioButtonId = segmentedDistanceGroup.getCheckedId();
        if (checkedRadioButtonId == R.id.distanceAllRadioButton) {
            distanceCourse = 0;
        } else if (checkedRadioButtonId == R.id.distanceYesRadioButton) {
            distanceCourse = 1;
        } else if (checkedRadioButtonId == R.id.distanceNoRadioButton) {
            distanceCourse = 2;
        }
        return distanceCourse;
    }

    /**
     * Same scheme for the type chips: All gives 0, Course 1, Program 2. The previous code is kept
     * when no id matches.
     */
    public int getSelectedEducationType() {
        int checkedRadioButtonId = segmentedTypeGroup.getCheckedId();

        if (checkedRadioButtonId == R.id.typeAllRadioButton) {
            educationType = 0;
        } else if (checkedRadioButtonId == R.id.typeCourseRadioButton) {
            educationType = 1;
        } else if (checkedRadioButtonId == R.id.typeProgramRadioButton) {
            educationType = 2;
        }
        return educationType;
    }


    /**
     * Fetches the hit count for one URL off the main thread and writes it into the search button.
     * The button is held through a WeakReference, so a request still running after the dialog's
     * views are gone does not keep them alive; if the reference has been cleared, the result is
     * dropped.
     */
    private class FetchEducationCountAsyncTask extends AsyncTask<String, Void, Integer> {

        private WeakReference<TextView> textViewWeakReference;

        public FetchEducationCountAsyncTask(TextView searchButton) {
            // Runs on the caller's thread, which is the main thread in updateCount, so the button
            // shows "sök" from the moment a request starts until a count arrives.
            searchButton.setText("sök");
            textViewWeakReference = new WeakReference<>(searchButton);
        }

        @Override
        protected Integer doInBackground(String... url) {
            JSONObject json;
            try {
                // Only the first URL passed to execute is used. An IO or JSON failure returns
                // null, which onPostExecute treats as no count, leaving the button at "sök".
                json = httpHelper.getData(url[0]);
                return StudyHelpParser.getPageSize(json);
            } catch (IOException e) {
                return null;
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Integer pageSize) {
            super.onPostExecute(pageSize);
            // A task cancelled by updateCount must not overwrite the button with a count from an
            // older filter state.
            if (isCancelled()) {
                return;
            }
            if (pageSize != null) {
                if (textViewWeakReference.get() != null) {
                    // A result of 42 shows as "visa 42 resultat".
                    textViewWeakReference.get().setText(String.format("visa %s resultat", pageSize));

                }
            }
        }
    }

    // Queries a single result for the current filters to show the total hit count
    private void updateCount() {
        // The builder receives the same values that callSearchInterface reports, with distance and
        // type read fresh from the chips and the form set copied into a list.
        String url = new SearchEducationUrlBuilder()
                .appendTitle(queryTitle)
                .setPage(0)
                .setSize(1)
                .appendEducationLocations(selectedEducationLocation)
                .appendCategories(selectedCategories)
                .appendProviders(selectedProvider)
                .appendDistanceCourse(getSelectedDistanceCourseType())
                .appendEducationType(getSelectedEducationType())
                .appendEducationForms(new ArrayList<>(selectedEducationForms))
                .appendStartSemester(selectedStartSemester)
                .build();
        // An AsyncTask is PENDING, RUNNING or FINISHED. An unfinished task is cancelled with
        // interruption before a new one starts, and a finished task cannot be executed again, so
        // every branch creates a new instance. Example: two quick chip changes start task A, then
        // cancel A and start task B; only B's result reaches the button.
        if (fetchEducationCountAsyncTask != null) {
            if (fetchEducationCountAsyncTask.getStatus() == AsyncTask.Status.RUNNING
                    || fetchEducationCountAsyncTask.getStatus() == AsyncTask.Status.PENDING) {
                fetchEducationCountAsyncTask.cancel(true);
                fetchEducationCountAsyncTask = new FetchEducationCountAsyncTask(searchButton);
                fetchEducationCountAsyncTask.execute(url);
            } else if (fetchEducationCountAsyncTask.getStatus() == AsyncTask.Status.FINISHED) {
                fetchEducationCountAsyncTask = new FetchEducationCountAsyncTask(searchButton);
                fetchEducationCountAsyncTask.execute(url);
            }
        } else {

            // The first change after the dialog opens creates the first task.
            fetchEducationCountAsyncTask = new FetchEducationCountAsyncTask(searchButton);
            fetchEducationCountAsyncTask.execute(url);
        }
    }

}
