/*
 * Builds and drives three linked spinners for choosing an education, its education detail and a
 * graduation semester. The first populateSpinnerData call parses the two JSON arrays into the
 * educations and graduationSemesters lists, each headed by a placeholder entry with id -1, and
 * later calls reuse those lists. initializeSpinners then gives each spinner an adapter and a
 * selection listener, and preselects the saved detail and semester ids. setSpinners and
 * setSuperFormValidatable must be called before populating, because the spinners are used directly
 * and every listener calls validateAndToggleNextButton. Picking an education reloads the detail
 * spinner and writes the choice into the matching text field.
 */
package se.elderel.android.classes;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.adapter.EducationDetailSpinnerDropDownAdapter;
import se.elderel.android.adapter.EducationSpinnerDropDownAdapter;
import se.elderel.android.adapter.GraduationSemesterSpinnerDropDownAdapter;
import se.elderel.android.fragments.delegate.SuperFormValidatable;
import se.elderel.android.view.MaterialSpinner;
import se.elderel.android.view.text.StukTextField;

/**
 * <h3>Varje obekt av denna typ bör createas i Activity. Efter att ha createat den, bör man sätta i MaterialSpinnerna med metoden setSpinners(...).</h3>
 * Därefter bör man populatea spinnrarna med dess value, genom metoden populateSpinnerData(...).
 *
 * Saker denna klass har koll på:
 * 1. Referenser till Education MaterialSpinner, Education Detail MaterialSpinner samt Examen MaterialSpinner
 * 2. På adaptern till Education MaterialSpinnern.
 * 3. En lista med alla utbildningar .
 * 4. En lista med alla examina
 */

public class EducationSpinnerHandler {

    /**
     * JSON keys read while parsing. A key that is missing where getString, getInt or getJSONArray
     * is used throws JSONException, which stops the parse.
     */
    private static final String GRADUATION_SEMESTER_ID = "graduation_semester_id";
    private static final String GRADUATION_SEMESTER_NAME = "graduation_semester_name";
    private static final String EDUCATION_NAME = "education_name";
    private static final String EDUCATION_DETAILS = "education_details";
    private static final String EDUCATION_CATEGORY = "category";
    private static final String EDUCATION_DETAIL_NAME = "education_detail_name";
    private static final String EDUCATION_DETAIL_ID = "education_detail_id";

    private static final String TAG = "EducationSpinner";

    /**
     * Set by setSpinners. initializeSpinners dereferences all three without null checks, so they
     * must be set before populateSpinnerData.
     */
    protected MaterialSpinner educationSpinner,
            educationDetailSpinner,
            graduationSemesterSpinner;

    /**
     * Called on every selection in any of the three spinners and after each preselection in
     * initializeSpinners.
     */
    private SuperFormValidatable superFormValidatable;

    /**
     * False until the first education selection callback. That first callback fills the detail
     * spinner without moving its selection, and every later callback counts as a user choice. It
     * is never cleared.
     */
    private boolean educationSpinnerOpened = false;
    /**
     * Same role for the semester spinner: the placeholder error can only show from the second
     * callback on.
     */
    private boolean graduationSpinnerOpened = false;

    private final Context context;

    /**
     * Parsed educations, with the placeholder first. Callers of getEducations receive this list
     * itself, and its being non-empty is what makes populateSpinnerData skip parsing.
     */
    private final List<Education> educations;
    private final List<GraduationSemester> graduationSemesters;
    private final List<Education> allEducations;
    /**
     * Detail position found by the preselection loop in initializeSpinners, or -1 when none is
     * pending.
     */
    private int educationDetailListIndex = -1;

    private EducationSpinnerDropDownAdapter educationSpinnerDropDownAdapter;

    /**
     * All three lists start empty and are filled only through the add methods.
     */
    public EducationSpinnerHandler(Context context) {
        this.context = context;
        this.educations = new ArrayList<>();
        this.graduationSemesters = new ArrayList<>();
        this.allEducations = new ArrayList<>();
    }

    public void setSpinners(MaterialSpinner educationSpinner,
                            MaterialSpinner educationDetailSpinner,
                            MaterialSpinner graduationSemesterSpinner) {
        this.educationSpinner = educationSpinner;
        this.educationDetailSpinner = educationDetailSpinner;
        this.graduationSemesterSpinner = graduationSemesterSpinner;
    }

    public void setSuperFormValidatable(SuperFormValidatable superFormValidatable) {
        this.superFormValidatable = superFormValidatable;
    }

    /**
     * Fyller spinnrarna med data. Första gången parsas JSON-arrayerna, därefter används de redan inlästa listorna.
     *
     * @param educationJsonArray          JSONArray med alla utbildningar
     * @param graduationSemestersJSONArray JSONArray med alla examina
     * @param educationDetailId           Det sparade Education Detail-ID:t, som ska visa vart studenten studerar
     * @param graduationSemesterId        Det sparade graduation semester-ID:t, som ska visa när studenten ska ta examen.
     * @param educationName         Den senast sparade Education titeln.
     * @param category              Kategorin som utbildningarna filtreras på.
     */
    public void populateSpinnerData(StukTextField educationTextField,
                                    StukTextField educationDetailTextField,
                                    StukTextField graduationSemesterTextField,
                                    JSONArray educationJsonArray,
                                    JSONArray graduationSemestersJSONArray,
                                    int educationDetailId,
                                    int graduationSemesterId,
                                    String educationName,
                                    String category) {

        // After a successful first parse this list always holds at least the placeholder
        // education. The JSON arrays are therefore read once per handler, and later calls only
        // refilter by category and reselect.
        if (getEducations().isEmpty()) {
            // If either array is null and nothing has been parsed yet, no adapters or listeners
            // are set.
            if ((educationJsonArray != null) && (graduationSemestersJSONArray != null)) {
                try {
                    // Semesters are parsed first. A JSONException from either parse is logged, and
                    // initializeSpinners is skipped.
                    addGraduationSemesters(graduationSemestersJSONArray);
                    addEducationDetails(educationJsonArray, category);
                    initializeSpinners(educationTextField, educationDetailTextField, graduationSemesterTextField, educationDetailId, graduationSemesterId, educationName, category);
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing JSON", e);
                }
            }
        } else {
            initializeSpinners(educationTextField, educationDetailTextField, graduationSemesterTextField, educationDetailId, graduationSemesterId, educationName, category);
        }
    }

    public EducationSpinnerDropDownAdapter getEducationSpinnerDropDownAdapter(){
        return educationSpinnerDropDownAdapter;
    }

    private void initializeSpinners(final StukTextField educationTextField,
                                    final StukTextField educationDetailTextField,
                                    final StukTextField graduationSemesterTextField,
                                    int studentEducationDetailId,
                                    int mostRecentGraduationSemesterId,
                                    String mostRecentStudentEducationName,
                                    String category) {
        // With a saved detail id above 0 that is found with a category, the list is chosen by that
        // detail's category and the category argument is ignored.
        List <Education> shownEducations = getEducations(category, studentEducationDetailId);
        // A new adapter is made on each call and kept in the field, so
        // getEducationSpinnerDropDownAdapter returns the one currently in use.
        final EducationSpinnerDropDownAdapter educationSpinnerDropDownAdapter = new EducationSpinnerDropDownAdapter();
        this.educationSpinnerDropDownAdapter = educationSpinnerDropDownAdapter;
        educationSpinnerDropDownAdapter.setItems(shownEducations);

        //Gör en ny adapter till Examen materialspinner och sätt den
        final GraduationSemesterSpinnerDropDownAdapter graduationSpinnerDropDownAdapter = new GraduationSemesterSpinnerDropDownAdapter();
        // addGraduationSemesters has already sorted this list, so adapter positions equal list
        // indexes.
        final List<GraduationSemester> graduationsSemesters = getGraduationSemesters();
        graduationSpinnerDropDownAdapter.setItems(graduationsSemesters);
        graduationSemesterSpinner.setAdapter(graduationSpinnerDropDownAdapter);

        //Sätt adaptern till utbildningsmaterialspinnern
        educationSpinner.setAdapter(educationSpinnerDropDownAdapter);

        // This adapter is filled below only for the preselected education. After that, the
        // education listener refills it.
        final EducationDetailSpinnerDropDownAdapter educationDetailSpinnerDropDownAdapter = new EducationDetailSpinnerDropDownAdapter();

        educationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = educationSpinner.getSelectedItem();
                // With no selected item, the detail spinner is shown, the spinner is marked as
                // opened and position 0 is selected.
                if (item == null) {
                    educationDetailSpinner.setEnabled(true);
                    educationDetailSpinner.setVisibility(View.VISIBLE);
                    educationSpinnerOpened = true;
                    educationSpinner.setEnabled(true);
                    educationSpinner.setSelection(0);
                    return;
                }
                Education studentEducation = (Education) item;
                // Tags Crashlytics reports with the chosen education's name.
                FirebaseCrashlytics.getInstance().setCustomKey("Segment", studentEducation.getName());
                educationTextField.setText(studentEducation.toString());
                superFormValidatable.validateAndToggleNextButton();

                // The placeholder was chosen after the first callback, so the detail spinner is
                // disabled and hidden.
                if (educationSpinner.getSelectedItem().toString().equals(context.getResources().getString(R.string.localized_select_student_orientation)) && educationSpinnerOpened) {
                //Om nu har en tom inriktningsspinner, dölj etc.
                educationDetailSpinner.setEnabled(false);
                educationDetailSpinner.setVisibility(View.GONE);
                }

                else if (educationSpinnerOpened) {
                //Om användaren har valt en utbildning, visa inriktningarna och välj den första
                educationDetailSpinner.setEnabled(true);
                educationDetailSpinner.setVisibility(View.VISIBLE);
                // Loads the new education's details and selects position 0. For parsed educations,
                // position 0 is the select-description placeholder with id -1.
                educationDetailSpinnerDropDownAdapter.setItems(studentEducation.getEducationDetailList());
                educationDetailSpinnerDropDownAdapter.notifyDataSetChanged();
                educationDetailSpinner.setSelection(0);
                }

                //Första valet: visa inriktningarna utan att ändra valet, om en utbildning är vald
                else {
                        // On the first callback, details are shown but the selection is kept, so a
                        // detail preselected later in initializeSpinners is not overwritten.
                        if (!educationSpinner.getSelectedItem().toString().equals(context.getResources().getString(R.string.localized_select_student_orientation))) {
                            educationDetailSpinner.setEnabled(true);
                            educationDetailSpinner.setVisibility(View.VISIBLE);
                            educationDetailSpinnerDropDownAdapter.setItems(studentEducation.getEducationDetailList());
                            educationDetailSpinnerDropDownAdapter.notifyDataSetChanged();
                        }
                }

                educationSpinnerOpened = true;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        educationDetailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                superFormValidatable.validateAndToggleNextButton();

                // The cast relies on the detail adapter holding EducationDetail items. The text
                // field gets the item's toString.
                EducationDetail studentEducationDetail = (EducationDetail) educationDetailSpinner.getSelectedItem();
                educationDetailTextField.setText(studentEducationDetail.toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }
        );
        graduationSemesterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                superFormValidatable.validateAndToggleNextButton();

                /*
                Visa fel om användaren har valt platshållaren för examen
                 */

                if (graduationSpinnerOpened && (graduationSemesterSpinner.getSelectedItem() != null)
                        && graduationSemesterSpinner.getSelectedItem().toString().equals(context.getResources().getString(R.string.localized_select_graduation_semester))) {
                    // The error shows only for the placeholder and only after the first callback,
                    // so the selection made during setup shows no error. Any other item clears the
                    // error.
                    graduationSemesterSpinner.setErrorEnabled(true);
                } else {
                    graduationSemesterSpinner.setErrorEnabled(false);
                }

                graduationSpinnerOpened = true;
                GraduationSemester selectedGraduationSemester = (GraduationSemester) graduationSemesterSpinner.getSelectedItem();
                graduationSemesterTextField.setText(selectedGraduationSemester.toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }
        );


        //EDUCATION SPINNER-HANTERING

        for (int i = 0; i < shownEducations.size(); i++) {
            //Parsa och kolla varje utbildningsdetalj, om den matchar studentens detaljid, välj den.
            for (int j = 0; j < shownEducations.get(i).getEducationDetailList().size(); j++) {
                // Compares the saved detail id with every education's details. Ids of 0 or less,
                // including the placeholders' -1, never match. The break leaves only the inner
                // loop, so if the id occurs in several educations the last one wins. Example: id
                // 42 at detail index 2 of education 3 selects education position 3 and stores 2.
                if ((shownEducations.get(i).getEducationDetailList().get(j).getId() == studentEducationDetailId) && (studentEducationDetailId > 0)) {
                    educationSpinner.setSelection(i); //Matchar utbildning och huvudspinner
                    educationDetailListIndex = j;

                    break;
                }
            }
        }

        // This is the matched education, or the spinner's current item if nothing matched. Its
        // details must be in the adapter before setAdapter so that the stored index points into
        // them.
        Education education = (Education) educationSpinner.getSelectedItem();
        if (education != null) {
            //Sätt den valda utbildningens inriktningar i adaptern till utbildningsdetalj MaterialSpinnern
            educationDetailSpinnerDropDownAdapter.setItems(education.getEducationDetailList());
        }
        educationDetailSpinner.setAdapter(educationDetailSpinnerDropDownAdapter);

        //Välj den Education Detail som matchade ovanför
        if (educationDetailListIndex != -1) {
            educationDetailSpinner.setSelection(educationDetailListIndex);
            superFormValidatable.validateAndToggleNextButton();
            // Reset so that a later call with no match does not reuse this index.
            educationDetailListIndex = -1;
        }

        //EXAMEN SPINNER-HANTERING (graduation_semester_id: ID)

        for (int i = 0; i < graduationsSemesters.size(); i++) {
            //Om mostRecentGraduationSemesterID matchar studentens examenID, välj detta alternativ.
            if ((graduationsSemesters.get(i).getId() == mostRecentGraduationSemesterId) && (mostRecentGraduationSemesterId > 0)) {
                // The > 0 check means the placeholder's id -1 is never preselected.
                graduationSemesterSpinner.setSelection(i);

                superFormValidatable.validateAndToggleNextButton();
                break;
            }
        }
    }

    /**
     * Returnerar utbildningarna i samma kategori som utbildningsdetaljen om educationDetailId är större än 0,
     * annars utbildningarna i educationCategory, eller alla utbildningar om ingen matchar.
     */
    private List<Education> getEducations(String educationCategory, int educationDetailId) {
        // If the detail id is not found, or its education has an empty category, the category
        // and full-list fallbacks below are used.
        if (educationDetailId > 0){
            List<Education> detailMatches = getEducationsByEducationDetailId(educationDetailId);
            if (!detailMatches.isEmpty()){
                return detailMatches;
            }
        }
        if (!TextUtils.isEmpty(educationCategory)){
            List<Education> categoryMatches = getEducationsByCategory(educationCategory);
            if (!categoryMatches.isEmpty()){
                return categoryMatches;
            }
        }
        // Last fallback: the full list, placeholder included.
        return getEducations();
    }

    public List<Education> getEducations() {
        return educations;
    }

    /**
     * Linear search over every education's details. It returns the first match in list order, or
     * null. Placeholder details have id -1, so searching for -1 finds one of them.
     */
    public Education getEducationByEducationDetailId(int educationDetailID) {
        for (Education education : educations) {
            for (EducationDetail curEducationDetail : education.getEducationDetailList()) {
                if (curEducationDetail.getId() == educationDetailID) {
                    return education;
                }
            }
        }
        return null;
    }

    /**
     * Same search as getEducationByEducationDetailId, but it returns the detail itself, or null
     * when the id is absent.
     */
    public EducationDetail getEducationDetailById(int educationDetailId) {
        for (Education educationListItem : educations) {
            for (EducationDetail educationDetailListItem : educationListItem.getEducationDetailList()) {
                if (educationDetailListItem.getId() == educationDetailId) {
                    return educationDetailListItem;
                }
            }
        }
        return null;
    }

    public List<Education> getEducationsByEducationDetailId(int educationDetailId) {
        ArrayList<Education> educationMatches = new ArrayList<>();
        for (Education education : educations) {
            String educationCategory;
            for (EducationDetail educationDetail : education.getEducationDetailList()) {
                if (educationDetail.getId() != educationDetailId) {
                    continue;
                }
                educationCategory = education.getCategory();
                if (!TextUtils.isEmpty(educationCategory)){
                    // Returns at the first detail match whose education has a non-empty category.
                    // A match with an empty category lets the search go on, and with no usable
                    // match the result is an empty list.
                    return getEducationsByCategory(educationCategory);
                }
            }
        }
        return educationMatches;
    }

    public List<Education> getEducationsByCategory(String category) {
        List<Education> educations = new ArrayList<>();
        for (Education education : getEducations()){
            // The comparison ignores case, so "engineering" matches "Engineering". Educations with
            // a null category are kept in every category's list.
            if ((education.getCategory() == null) || (education.getCategory().equalsIgnoreCase(category))){
                educations.add(education);
            }
        }
        return educations;
    }

    public void addEducation(Education education) {
        educations.add(education);
    }

    public List<GraduationSemester> getGraduationSemesters() {
        return graduationSemesters;
    }

    public void addGraduationSemester(GraduationSemester graduationSemester) {
        graduationSemesters.add(graduationSemester);
    }

    public boolean hasGraduationSemesters() {
        return !getGraduationSemesters().isEmpty();
    }

    public void addGraduationSemesters(JSONArray graduationSemestersJson) throws JSONException {
        GraduationSemester graduationSemester;
        JSONObject semesterJson;
        // Placeholder semester with id -1 and the localized prompt as its name. It is sorted with
        // the rest, so the comparator decides its position like any other entry.
        GraduationSemester noSelection = new GraduationSemester();
        noSelection.setId(-1);
        noSelection.setName(context.getResources().getString(R.string.localized_select_graduation_semester));
        addGraduationSemester(noSelection);
        for (int i = 0; i < graduationSemestersJson.length(); i++) {
            semesterJson = graduationSemestersJson.getJSONObject(i);
            graduationSemester = new GraduationSemester();
            // A missing id gives 0, and a missing name gives "". An empty name holds no year
            // and sorts first.
            graduationSemester.setId(semesterJson.optInt(GRADUATION_SEMESTER_ID));
            graduationSemester.setName(semesterJson.optString(GRADUATION_SEMESTER_NAME, ""));
            addGraduationSemester(graduationSemester);
        }
        // Sorting runs after every entry is added, so indexes into graduationSemesters are stable
        // only after this call.
        sortGraduationSemesters();
    }

    public void addEducationDetails(JSONArray JSONArrayEducation, String category) throws JSONException {
        String educationCategory;
        Education education;
        JSONArray JSONArrayEducationDetail;
        String educationName;
        JSONObject educationJson;
        // Placeholder education with a single placeholder detail of id -1. It is added before any
        // parsed entry, so it sits at index 0 when the list started empty.
        Education noSelection = new Education();
        noSelection.setName(context.getResources().getString(R.string.localized_select_student_orientation));
        List<EducationDetail> educationDetails = new ArrayList<>();
        educationDetails.add(new EducationDetail(-1, context.getResources().getString(R.string.localized_select_description)));
        noSelection.setEducationDetailList(educationDetails);
        allEducations.add(noSelection);
        addEducation(noSelection);
        for (int i = 0; i < JSONArrayEducation.length(); i++) {
            educationJson = JSONArrayEducation.getJSONObject(i);
            // getString throws if the name or category is missing, which aborts the rest of the
            // array.
            educationName = educationJson.getString(EDUCATION_NAME);
            educationCategory = educationJson.getString(EDUCATION_CATEGORY);
            // Entries named "No Value", in any letter case, are skipped together with their
            // details.
            if (!educationName.equalsIgnoreCase("No Value")) {
                JSONArrayEducationDetail = educationJson.getJSONArray(EDUCATION_DETAILS);
                education = addEducationDetails(context, educationName, educationCategory, JSONArrayEducationDetail, true);
                allEducations.add(education);
                addEducation(education);
            }
        }
    }

    /**
     * Builds one Education. With addSelectStudentOrientation true, the placeholder detail (id -1)
     * comes first, so real details start at index 1 in JSON order. A detail without an id or name
     * throws JSONException.
     */
    private Education addEducationDetails(Context context, String educationTitle, String educationCategory, JSONArray educationDetails, boolean addSelectStudentOrientation) throws JSONException {
        Education education = new Education();
        education.setName(educationTitle);
        education.setCategory(educationCategory);
        List<EducationDetail> educationDetailArrayList = new ArrayList<>();
        if (addSelectStudentOrientation) {
            educationDetailArrayList.add(new EducationDetail(-1, context.getResources().getString(R.string.localized_select_description)));
        }
        for (int i = 0; i < educationDetails.length(); i++) {
            JSONObject obj = educationDetails.getJSONObject(i);
            educationDetailArrayList.add(new EducationDetail(obj.getInt(EDUCATION_DETAIL_ID), obj.getString(EDUCATION_DETAIL_NAME)));
        }
        education.setEducationDetailList(educationDetailArrayList);
        return education;
    }

    private void sortGraduationSemesters() {
        Collections.sort(this.graduationSemesters, new Comparator<GraduationSemester>() {
            public int compare(GraduationSemester sem1, GraduationSemester sem2) {
                String sem1Temp = sem1.getName();
                // The year is taken as the last four characters of the name. A name shorter than
                // four characters is used whole. For example, "VT 2024"
                // gives "2024".
                String firstYear = sem1Temp.substring(Math.max(0, sem1Temp.length() - 4));
                String sem2Temp = sem2.getName();
                String secondYear = sem2Temp.substring(Math.max(0, sem2Temp.length() - 4));
                // Trace: "VT 2024" against "HT 2024" has equal years and a spring name in the
                // first position, so the result is -1 and spring sorts first.
                boolean firstSemesterYearsAreEqual = firstYear.equals(secondYear);
                boolean firstSemesterHasTypeSpring = false;
                if (sem1Temp.contains("VT")) {
                    firstSemesterHasTypeSpring = true;
                }
                if (firstSemesterYearsAreEqual && firstSemesterHasTypeSpring) {
                    return -1;
                }
                // A year part with no digit sorts before the other name.
                if (!containsDigit(firstYear)) {
                    return -1;
                }
                if (!containsDigit(secondYear)) {
                    return 1;
                }
                int compareResult = 0;
                try {
                    // When both parts hold a digit, the result is the difference of the parsed
                    // years. For example, "HT 2023" against "VT 2025" gives 2023 - 2025 = -2. A
                    // part such as "VT24" holds digits but is not a number, so parsing throws and
                    // the pair counts as equal after logging.
                    return Integer.valueOf(firstYear) - Integer.valueOf(secondYear);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Error sorting semesters, firstYear: " + firstYear + ", secondYear: " + secondYear, e);
                    return compareResult;
                }
            }

            private boolean containsDigit(String s) {
                for (char c : s.toCharArray()) {
                    if (Character.isDigit(c)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Returns the position of the semester with this id in the sorted list, or -1 if none has it.
     * An input of -1 finds the placeholder's position.
     */
    public int getStudentGraudationSemester(int semesterId) {
        for (int i = 0; i < this.graduationSemesters.size(); i++) {
            if (this.graduationSemesters.get(i).getId() == semesterId) {
                return i;
            }
        }
        return -1;
    }
}
