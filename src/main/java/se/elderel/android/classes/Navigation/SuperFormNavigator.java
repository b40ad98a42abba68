/*
 * Acts on a tapped in-app alert according to its action. A link opens in the browser, a
 * reactivation goes to the inherited reactivate flow, and an activation opens an activate dialog
 * built from the alert's onClick JSON. The context given at construction serves both the browser
 * intent and reactivation. Any other action, or a null one, matches no branch and does nothing.
 */
package se.elderel.android.classes.Navigation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.alert.Action;
import se.elderel.android.classes.alert.AlertProperties;
import se.elderel.android.fragments.ActivateFragment;
import se.elderel.android.fragments.SuperFormFragment;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.listener.TabFragmentHost;

public class SuperFormNavigator extends SuperFormFragment {

    private static final String TAG = "SuperFormNavigator";
    private final Context context;

    public SuperFormNavigator(Context context) {
        this.context = context;
    }

    public void navigateFromAppAlert(final AlertProperties alertProperties, final TabFragmentHost tabFragmentHost) {

        if (alertProperties.getAction() == Action.LINK) {
            navigateToLink(alertProperties.getPositiveButtonLink());
        } else if (alertProperties.getAction() == Action.REACTIVATE) {
            startReactivate(alertProperties.getReactivate(), context, tabFragmentHost);
        } else if (alertProperties.getAction() == Action.ACTIVATE) {
            JSONObject action = alertProperties.getOnClick();
            ArrayList<ParcelableNameValuePair> nameValuePairs = new ArrayList<>();
            // If the onClick JSON cannot be parsed, the error is logged and the dialog still opens
            // with the empty list created above.
            try {
                nameValuePairs = populateActivateParameters(action);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing alert onClick values");
            }
            tabFragmentHost.showDialogFragment(ActivateFragment.newInstance(nameValuePairs, false, true));
        }
    }

    public void navigateToLink(final String link) {
        // An empty or null link, or a null context, returns silently without starting any intent.
        if (TextUtils.isEmpty(link)
                || context == null) {
            return;
        }

        IntentHelper.startBrowserIntent(context, link);
    }
}
