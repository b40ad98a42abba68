/*
 * Shows a dialog for a school that cannot be picked, titled with the school's name, with a button
 * that opens a fixed help page in the browser and a cancel button. The school must be non-null
 * because its name is read without a check.
 */
package se.elderel.android.view.school;

import android.app.Activity;
import android.content.DialogInterface;

import se.elderel.android.R;
import se.elderel.android.classes.School;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.IntentHelper;

public class SchoolNonSelectableAlert {

    /**
     * Show an alert for a school that can't be selected, with a link to more info
     */
    public void show(final Activity activity, School school) {
        // Without an activity there is no context for the dialog or the string resources, so the
        // method returns without showing anything.
        if (activity == null) return;
        AlertUtil.showAlert(activity,
                school.getName(),
                activity.getResources().getString(R.string.localized_light_box_msg),
                activity.getResources().getString(R.string.localized_more_info),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IntentHelper.startBrowserIntent(activity, "https://support.example/hc/sv/sections/360002313913-Vad-g%C3%A4ller-p%C3%A5-mitt-l%C3%A4ros%C3%A4te-");
                    }
                },
                activity.getResources().getString(R.string.localized_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

    }

}
