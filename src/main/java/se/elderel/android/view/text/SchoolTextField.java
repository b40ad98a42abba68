/*
 * A text field that lets the user pick a school from a dialog instead of typing one. It reports
 * whether the chosen school is valid and whether it differs from the starting school. JSON from
 * the server sets its visibility, enabled state, starting school id and name, and an on_click
 * object that callers can read back. setup connects taps to showOptionsDialog, which builds the
 * selection dialog once and then reuses it. The chosen school is stored as selectedSchool unless a
 * listener supplied by the caller handles the choice, and the validity and edit checks read that
 * stored school.
 */
package se.elderel.android.view.text;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.School;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.superform.OnSchoolSelectedListener;
import se.elderel.android.superform.SchoolSelectDialog;

public class SchoolTextField extends StukTextField {
    public static final String TAG = "SchoolTextField";

    private SchoolSelectDialog schoolSelectDialog;
    /**
     * Kept as raw JSON and only returned through getOnClick; this class never acts on it.
     */
    private JSONObject onClick;
    private School selectedSchool;
    /**
     * Stays 0 when the JSON has no id, so any real selection then counts as an edit.
     */
    private int initialSchoolId;

    public SchoolTextField(Context context) {
        super(context);
    }

    public SchoolTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchoolTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Registers through StukTextField.setOnClickListener, so a tap on the field or the field
     * gaining focus opens the dialog.
     */
    public void setup(final Activity activity, final boolean hasCategoryFilter, final List<School> schools, final OnSchoolSelectedListener onSchoolSelectedListener) {
        setOnClickListener(activity, new OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsDialog(activity, getTextInputEditText(), hasCategoryFilter, schools, onSchoolSelectedListener);
            }
        });
    }

    /**
     * Reads the nested school_text_field object. A missing or null key leaves the field unchanged,
     * and a parse error is only logged.
     */
    public void populateByParentJson(JSONObject json) {
        try {
            if (JsonHelper.hasNotNullValue(json, JsonKeys.SCHOOL_TEXT_FIELD)) {
                populateByJson(json.getJSONObject(JsonKeys.SCHOOL_TEXT_FIELD));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing school_text_field additional data!");
        }
    }

    public void populateByJson(JSONObject json) {
        try {
            // A missing "visible" key hides the field, while a missing "enabled" key leaves it
            // enabled.
            setVisibility(ViewUtil.visibilityFromBoolean(JsonHelper.getBooleanWithDefault(json, JsonKeys.VISIBLE, false)));
            setTextFieldEnabled(JsonHelper.getBooleanWithDefault(json, JsonKeys.ENABLED, true));

            if (JsonHelper.hasNotNullValue(json, JsonKeys.SCHOOL_ID)) {
                // All keys share one try block, so a type error here skips the name and on_click
                // keys too. Keys that are absent keep their earlier values.
                initialSchoolId = json.getInt(JsonKeys.SCHOOL_ID);
            }


            if (JsonHelper.hasNotNullValue(json, JsonKeys.SCHOOL_NAME)) {
                String name = json.getString(JsonKeys.SCHOOL_NAME);
                // An empty name keeps the current text. Setting the name does not set
                // selectedSchool, so isValid stays false until the user picks a school.
                if (!TextUtils.isEmpty(name)) {
                    setText(name);
                }
            }

            if (JsonHelper.hasNotNullValue(json, JsonKeys.ON_CLICK)) {
                onClick = json.getJSONObject(JsonKeys.ON_CLICK);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing school_text_field json");
        }
    }

    public JSONObject getOnClick() {
        return onClick;
    }

    public void showOptionsDialog(final Activity activity, EditText textField, boolean hasCategoryFilter, List<School> schools, final OnSchoolSelectedListener onSchoolSelectedListener) {
        // The dialog is built with the arguments of the first call only. Later calls reuse it and
        // ignore any new school list, textField or listener they pass.
        if (schoolSelectDialog == null) {
            schoolSelectDialog = new SchoolSelectDialog(activity, textField, hasCategoryFilter, schools);
            schoolSelectDialog.setOnSchoolSelectedListener(new OnSchoolSelectedListener() {
                @Override
                public boolean onSchoolSelected(School school) {
                    // If the custom listener handled the selection, skip the default behaviour
                    if (onSchoolSelectedListener != null && onSchoolSelectedListener.onSchoolSelected(school)) {
                        return true;
                    }

                    // On the default path the school is stored first and then didSelectValidSchool
                    // forwards the notice to the caller's listener. The school's selectability is
                    // not checked at this point.
                    selectedSchool = school;
                    didSelectValidSchool();
                    return false;
                }

                @Override
                public void didSelectValidSchool() {
                    if (onSchoolSelectedListener != null) {
                        onSchoolSelectedListener.didSelectValidSchool();
                    }
                }
            });
        }

        schoolSelectDialog.show();
    }

    public School getSelectedSchool() {
        return selectedSchool;
    }

    public boolean isValid() {
        School school = getSelectedSchool();
        // A selection is valid only when it exists, has a positive id and is selectable; no
        // selection means invalid.
        if (school != null && school.getId() > 0 && school.isSelectable()) {
            return true;
        }
        return false;
    }

    /**
     * Get selected organization ID
     */
    public int getSelectedOrganizationId() {
        School school = getSelectedSchool();
        if (school != null) {
            return school.getId();
        }

        // 0 stands for no selection, and isEdited relies on that.
        return 0;
    }

    public boolean isEdited() {
        int selectedOrganizationId = getSelectedOrganizationId();
        // With an initial id of 12, choosing school 12 gives false and choosing 34 gives true.
        // With no selection the id is 0, which also gives false.
        if (selectedOrganizationId != 0 && selectedOrganizationId != initialSchoolId) {
            return true;
        }

        return false;
    }

    public int getInitialSchoolId() {
        return initialSchoolId;
    }

    public static final class JsonKeys {
        public static final String SCHOOL_TEXT_FIELD = "school_text_field";
        public static final String VISIBLE = "visible";
        public static final String ENABLED = "enabled";
        public static final String ON_CLICK = "on_click";
        public static final String SCHOOL_ID = "id";
        public static final String SCHOOL_NAME = "name";
    }

}
