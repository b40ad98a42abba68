/*
 * Shows a forgot-password dialog for one personal identification number and drives it through two
 * POST requests. init() builds the dialog, wires its buttons, then calls forgot-password-init and
 * turns the returned types array into the shared options list. The dialog is filled from that list
 * by position, 0 for mail and 1 for SMS. A mail or SMS click then calls
 * triggerForgotPasswordOption, which posts forgot-password-trigger with the chosen type and moves
 * the dialog to loading, then success or failure. The click handlers read options, so they depend
 * on init's success response having been parsed first.
 */
package se.elderel.android.classes;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.domain.ForgotPasswordOption;
import se.elderel.android.helper.ErrorHelper;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.view.ForgotPasswordDialog;

public class ForgotPasswordManager {

    private static final String TAG = ForgotPasswordManager.class.getSimpleName();
    /**
     * Sent under PERSON_NUMBER in both the init and the trigger request, and fixed for the life of
     * this manager.
     */
    private final String personNumber;
    private static final String PERSON_NUMBER = "personal_identification_number";
    private static final String TYPE = "type";
    private Context context;
    /**
     * Filled only from a success response of the init request; everywhere in this class index 0 is
     * read as the mail option and index 1 as the SMS option.
     */
    private List<ForgotPasswordOption> options;
    private ForgotPasswordDialog dialog;
    /**
     * Loading and success texts, each built from a localized prefix plus the chosen option's data;
     * each keeps its last value when the type matches neither option.
     */
    private String sendingMsgEmailOrPhone;
    private String sentMsgEmailOrPhone;


    public ForgotPasswordManager(Context context, String personNumber) {
        this.context = context;
        this.personNumber = personNumber;

    }

    public void init() {
        // Calling init again closes a dialog still showing from an earlier call before a new one
        // replaces the field, so only the newest dialog stays on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ForgotPasswordDialog(context);
        dialog.setActionListener(new ForgotPasswordDialog.ForgotPasswordEventListener() {
            @Override
            public void onClickCustomerServiceButton() {
                GoogleAnalyticsHelper.trackEvent(context, GoogleAnalyticsKeys.ForgotPassword.Event.FORGOT_PASSWORD_CUSTOMER_SERVICE);
                ((SlidingContentActivity)context).popBackStack();
                // Tab index 3 is the customer service tab
                ((SlidingContentActivity)context).selectTabAt(3);
            }

            @Override
            public void onClickSendMail() {
                GoogleAnalyticsHelper.trackEvent(context, GoogleAnalyticsKeys.ForgotPassword.Event.FORGOT_PASSWORD_MAIL);
                // Passes the type string of the first option, so the request uses whatever type
                // the server listed first; options must already be set by init's success response.
                triggerForgotPasswordOption(dialog, options.get(0).getType());
            }

            @Override
            public void onClickSendSMS() {
                GoogleAnalyticsHelper.trackEvent(context, GoogleAnalyticsKeys.ForgotPassword.Event.FORGOT_PASSWORD_SMS);
                triggerForgotPasswordOption(dialog, options.get(1).getType());
            }
        });
        // The dialog is shown before the request starts, so it is on screen while the init call is
        // pending; every response path below updates this same dialog.
        dialog.show();
        ContentValues params = new ContentValues();
        params.put(PERSON_NUMBER, personNumber);
        String endPoint = APIEndPoints.getNodeApiUrl("/member/forgot-password-init");
        JsonObjectRequest request = new JsonObjectRequest("POST", endPoint, null, params, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // If status is absent or null, no branch runs and the dialog keeps the
                        // state it already had.
                        if (JsonHelper.hasNotNullValue(response, "status")) {
                            String status = response.getString("status");
                            switch (status) {
                                case "success":
                                    if (JsonHelper.hasNotNullValue(response, "types")) {
                                        JSONArray types = response.getJSONArray("types");
                                        // Parsing throws JSONException when an entry lacks type,
                                        // data or active, which lands in the catch below and shows
                                        // the default error.
                                        options = parseForgotPasswordOptions(types);
                                        boolean emailActive = false;
                                        boolean smsActive = false;
                                        // Active flags are matched by type name, ignoring case,
                                        // while the data shown comes by position: with types
                                        // [{type:"email",data:"D0",active:true},{type:"sms",data:"D1",active:false}]
                                        // the dialog gets true, "D0", false, "D1". If a type
                                        // appears twice, the later entry's flag wins.
                                        for(int i=0; i<types.length(); i++) {
                                            JSONObject type = types.getJSONObject(i);
                                            if (type.getString(TYPE).equalsIgnoreCase("email")) {
                                                emailActive = type.getBoolean("active");
                                            } else if (type.getString(TYPE).equalsIgnoreCase("sms")) {
                                                smsActive = type.getBoolean("active");
                                            }
                                        }

                                        // With fewer than two entries, options.get(1) throws
                                        // IndexOutOfBoundsException, which is caught below and
                                        // shown as the default error.
                                        dialog.displayForgetPasswordState(
                                                emailActive,
                                                options.get(0).getData(),
                                                smsActive,
                                                options.get(1).getData()
                                        );
                                    } else {
                                        dialog.showFailedState(ErrorHelper.getDefaultErrorMessage(context));
                                    }
                                    break;

                                default: //Failure
                                    // Any status other than "success" is a failure whose message
                                    // ErrorHelper takes from the response.
                                    dialog.showFailedState(ErrorHelper.getErrorMessage(response, context));
                            }
                        }
                    } else {
                        dialog.showFailedState(ErrorHelper.getDefaultErrorMessage(context));
                    }
                } catch (JSONException | IndexOutOfBoundsException e) {
                    dialog.showFailedState(ErrorHelper.getDefaultErrorMessage(context));
                }
            }

            @Override
            public void onError(ApiError error) {
                // Request errors show the error's own message, falling back to a default through
                // getMessageWithDefault.
                dialog.showFailedState(error.getMessageWithDefault(context));
            }
        });

        request.execute();
    }

    /**
     * type always comes from one of the two options here, so the first branch matches for mail and
     * the second for SMS; if both options share a type, the first branch wins.
     */
    private void triggerForgotPasswordOption(final ForgotPasswordDialog dialog, final String type) {
        if (type.equalsIgnoreCase(options.get(0).getType())) {
            sendingMsgEmailOrPhone = context.getString(R.string.localized_sending_in_progress) + " " + options.get(0).getData();
        } else if (type.equalsIgnoreCase(options.get(1).getType())) {
            sendingMsgEmailOrPhone = context.getString(R.string.localized_sending_in_progress_text) + " " + options.get(1).getData();
        }
        dialog.showLoadingState(sendingMsgEmailOrPhone);
        ContentValues params = new ContentValues();
        params.put(PERSON_NUMBER, personNumber);
        params.put(TYPE, type);
        // Each trigger request carries the number, the chosen type and a fixed source value.
        params.put("source", "app-android");
        final String endPoint = APIEndPoints.getNodeApiUrl("/member/forgot-password-trigger");
        JsonObjectRequest request = new JsonObjectRequest("POST", endPoint, null, params, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The sent text is picked by the same comparison as the sending text, before the
                // status is read, and is shown only when status is "success".
                if (type.equalsIgnoreCase(options.get(0).getType())) {
                    sentMsgEmailOrPhone = context.getString(R.string.localized_sent) + " " + options.get(0).getData();
                } else if (type.equalsIgnoreCase(options.get(1).getType())) {
                    sentMsgEmailOrPhone = context.getString(R.string.localized_sent_text) + " " + options.get(1).getData();
                }
                Log.e(TAG, sentMsgEmailOrPhone);
                try {
                    if (response != null) {
                        Log.e(TAG, response.toString());
                        if (JsonHelper.hasNotNullValue(response, "status")) {
                            String status = response.getString("status");
                            switch (status) {
                                case "success":
                                    dialog.showSuccessState(sentMsgEmailOrPhone);
                                    break;
                                default: //Failure
                                    dialog.showFailedState(ErrorHelper.getErrorMessage(response, context));
                            }
                        } else {
                            dialog.showFailedState(ErrorHelper.getDefaultErrorMessage(context));
                        }
                    } else {
                        dialog.showFailedState(ErrorHelper.getDefaultErrorMessage(context));
                    }
                } catch (Exception e) {
                    dialog.showFailedState(ErrorHelper.getDefaultErrorMessage(context));
                }
            }

            @Override
            public void onError(ApiError error) {
                dialog.showFailedState(error.getMessageWithDefault(context));
            }
        });

        request.execute();
    }

    /**
     * Builds one ForgotPasswordOption per array entry in array order, which is what gives indexes
     * 0 and 1 their meaning above; an empty array yields an empty list.
     */
    private List<ForgotPasswordOption> parseForgotPasswordOptions(JSONArray types) throws JSONException {
        List<ForgotPasswordOption> options = new ArrayList<>();
        for(int i=0; i<types.length(); i++) {
            JSONObject type = types.getJSONObject(i);
            String t = type.getString(TYPE);
            String data = type.getString("data");
            boolean active = type.getBoolean("active");
            ForgotPasswordOption opt = new ForgotPasswordOption(t, data, active);
            options.add(opt);
        }

        return options;
    }
}
