/*
 * Wraps the member-related network calls: token handling is delegated to a TokenService, while
 * profile, account deletion, organization and member-id login requests are sent as
 * JsonObjectRequests to node API endpoints and their results handed to delegate or listener
 * callbacks. Failures and network errors come back through the same callbacks as successes, either
 * as a dedicated failure method or as a null response. Profile data from these calls can then be
 * copied into a PreferencesHandler by saveMemberInPreferences, which leaves the nested student
 * data to a private helper.
 */
package se.elderel.android.classes.service;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.service.user.DeleteAccountDelegate;
import se.elderel.android.classes.service.user.GetUserDelegate;
import se.elderel.android.classes.service.user.ProfileInfoDelegate;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.classes.service.user.authorization.TokenService;
import se.elderel.android.classes.service.user.authorization.TokenServiceImpl;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.interfaces.OnResponseReceivedListener;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;

public class UserService {
    private static final String TAG = UserService.class.getSimpleName();

    /**
     * Created once in the constructor; every token operation of this class goes through it.
     */
    private final TokenService tokenService;

    public UserService() {
        tokenService = new TokenServiceImpl();
    }

    public void refreshToken(String refreshToken, TokenDelegate delegate) {
        tokenService.refreshToken(refreshToken, delegate);
    }

    /**
     * Both getAccessToken overloads forward to the token service; the static type of the delegate
     * picks the overload.
     */
    public void getAccessToken(NullableTokenDelegate delegate) {
        tokenService.getAccessToken(delegate);
    }

    public void getAccessToken(TokenDelegate delegate) {
        tokenService.getAccessToken(delegate);
    }

    public boolean hasAccessToken(JSONObject json) {
        return tokenService.hasAccessToken(json);
    }

    public void saveAccessToken(JSONObject json) {
        tokenService.saveAccessToken(json);
    }

    /**
     * Exchanges a stored member id for tokens, saving them and clearing MEMBER_NUMBER on success
     * and logging the user out on failure. The listener is called once on every path, including
     * the early return. context must be a SlidingContentActivity, since both failure paths cast it
     * to one.
     */
    public void memberIdToAccessToken(final Context context, final OnTaskCompletedListener onTaskCompletedListener) {
        String memberId = ElderelApplication.getPreferencesHandler().getMemberId();
        String refreshToken = ElderelApplication.getPreferencesHandler().getStringPreference("refresh_token", "");
        boolean loggedIn = ElderelApplication.getPreferencesHandler().getStudentLoginStatus();
        // Runs only when a member id exists, no refresh token is stored yet and the student is
        // logged in; e.g. a member id with refresh_token already set ends here without a request.
        if (TextUtils.isEmpty(memberId) || !TextUtils.isEmpty(refreshToken) || !loggedIn) {
            onTaskCompletedListener.onTaskCompleted();
            return;
        }

        // The member id is inserted into the query string as it is, with no URL encoding.
        String requestUrl = String.format(APIEndPoints.getNodeApiUrl("/member/id/login?id=%s"), memberId);

        new JsonObjectRequest(requestUrl, null, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response counts as success only if the token service finds an access token in
                // it.
                if (tokenService.hasAccessToken(response)) {
                    GoogleAnalyticsHelper.trackEvent(context, "member_id_to_access_token_success");
                    saveAccessToken(response);

                    //Alright, problem solved. Let's reset the member id
                    ElderelApplication.getPreferencesHandler().setStringPreference("MEMBER_NUMBER", null);
                } else {
                    GoogleAnalyticsHelper.trackEvent(context, "member_id_to_access_token_fail");
                    ((SlidingContentActivity)context).logOut();
                }
                // Called after either branch, so the caller continues once tokens are saved or the
                // user has been logged out.
                onTaskCompletedListener.onTaskCompleted();
            }

            @Override
            public void onError(ApiError error) {
                GoogleAnalyticsHelper.trackEvent(context, "member_id_to_access_token_fail");
                ((SlidingContentActivity)context).logOut();
                onTaskCompletedListener.onTaskCompleted();
            }
        }).execute();
    }

    /**
     * "member" is required: getJSONObject throws if it is absent, and getUserInfo turns that into
     * onGetUserFail. The other fields are optional: the two objects become null, the arrays
     * default to empty and categoryName to an empty string.
     */
    private void parseProfileResponse(JSONObject response, GetUserDelegate delegate) throws JSONException {
        JSONObject member = response.getJSONObject("member");
        JSONObject schoolTextField = response.optJSONObject("school_text_field");
        JSONObject verifyStudentButton = response.optJSONObject("verify_student_button");

        JSONArray educations = new JSONArray();
        if (response.has("educations")) {
            educations = response.getJSONArray("educations");
        }
        JSONArray graduationSemesters = new JSONArray();
        if (response.has("graduation_semesters")) {
            graduationSemesters = response.getJSONArray("graduation_semesters");
        }
        String categoryName = response.has("category_name") ? response.getString("category_name") : "";

        delegate.onGetUserSuccess(member, schoolTextField, verifyStudentButton, categoryName, educations, graduationSemesters);
    }

    /**
     * Deletes the account for the given token. A success status yields the localized message, or
     * an empty string, plus a logOut flag; any other status or a network error calls onDeleteFail.
     */
    public void deleteAccount(String accessToken, final DeleteAccountDelegate deleteAccountDelegate) {
        String url = APIEndPoints.getNodeApiUrl("/member/account/delete?source=android");
        JsonObjectRequest.execute(url, accessToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonHelper.statusSuccess(response)) {

                    String message = JsonHelper.hasNotNullValue(response, "localized_message") ? JsonParserHelper.parseMessageByKey(response, "localized_message") : "";

                    // Defaults to true and stays true when log_out is absent, null or cannot be
                    // read as a boolean; e.g. "log_out": false gives false.
                    boolean logOut = true;
                    if (JsonHelper.hasNotNullValue(response, "log_out")) {
                        try {
                            logOut = response.getBoolean("log_out");
                        } catch (JSONException exception) {
                            // Will set true above
                        }
                    }

                    deleteAccountDelegate.onDeleteAccountSuccess(message, logOut);
                } else {
                    deleteAccountDelegate.onDeleteFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                deleteAccountDelegate.onDeleteFail();
            }
        });
    }

    /**
     * Hands the whole response to the delegate without checking any status; only a null response
     * or a network error counts as failure.
     */
    public void getProfileInfo(String accessToken, final ProfileInfoDelegate delegate) {
        String requestUrl = APIEndPoints.getNodeApiUrl("/member/profile/info?v=2");

        JsonObjectRequest.execute(requestUrl, accessToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    delegate.onGetProfileInfoSuccess(response);
                } else {
                    delegate.onGetProfileInfoFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                delegate.onGetProfileInfoFail();
            }
        });
    }

    /**
     * Succeeds only when the status is a success and a member object is present; parse errors are
     * logged and reported as onGetUserFail, so the delegate gets one callback per reply.
     */
    public void getUserInfo(String accessToken, final GetUserDelegate delegate) {
        String url = APIEndPoints.getNodeApiUrl("/member/profile");

        new JsonObjectRequest(url, accessToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (JsonHelper.statusSuccess(response) && response.has("member")) {
                        parseProfileResponse(response, delegate);
                    } else {
                        delegate.onGetUserFail();
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing user data", e);
                    delegate.onGetUserFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                delegate.onGetUserFail();
            }
        }).execute();
    }

    /**
     * Returns null when the response is null or has no status key; a JSONException while reading
     * it is logged and also gives null.
     */
    public String getMemberStatus(JSONObject response) {
        if (response != null && response.has("status")) {
            try {
                return response.getString("status");
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing member");
                return null;
            }
        }
        return null;
    }

    /**
     * POSTs the new organization id. The listener is optional and gets the raw response, or null
     * on a network error, so a null argument marks failure.
     */
    public void updateMemberOrganization(String accessToken, int organizationId, final OnResponseReceivedListener onResponseReceivedListener) {
        String url = APIEndPoints.getNodeApiUrl("/member/profile/organization/update");

        ContentValues values = new ContentValues();
        values.put("organization_id", organizationId);

        new JsonObjectRequest("POST", url, accessToken, values, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (onResponseReceivedListener != null) {
                    onResponseReceivedListener.onResponseReceived(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (onResponseReceivedListener != null) {
                    onResponseReceivedListener.onResponseReceived(null);
                }
            }
        }).execute();
    }


    /**
     * POSTs the edited contact fields together with source app-android; the listener gets the
     * response, or null on a network error, and may itself be null.
     */
    public void saveProfile(String accessToken, String coAddress, String streetAddress, String zip, String city, String phone, String email, int educationDetailId, int graduationSemesterId, final OnResponseReceivedListener onResponseReceivedListener) {
        String url = APIEndPoints.getNodeApiUrl("/member/profile/update");

        ContentValues values = new ContentValues();
        values.put("co_address", coAddress);
        values.put("street_address", streetAddress);
        values.put("zip_code", zip);
        values.put("city", city);
        values.put("mobile_number", phone);
        values.put("email", email);
        values.put("source", "app-android");

        // Ids are sent only when positive; e.g. educationDetailId 0 leaves education_detail_id out
        // of the request.
        if (educationDetailId > 0)
            values.put("education_detail_id", educationDetailId);

        if (graduationSemesterId > 0)
            values.put("graduation_semester_id", graduationSemesterId);

        new JsonObjectRequest("POST", url, accessToken, values, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (onResponseReceivedListener != null) {
                    onResponseReceivedListener.onResponseReceived(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (onResponseReceivedListener != null) {
                    onResponseReceivedListener.onResponseReceived(null);
                }
            }
        }).execute();
    }

    /**
     * Copies profile data into preferences. A null member does nothing; categoryName is stored
     * first, then each profile field is passed to setString with the same name twice.
     */
    public void saveMemberInPreferences(JSONObject member, String categoryName, PreferencesHandler preferencesHandler) {
        if (member == null) return;

        try {
            preferencesHandler.setStringPreference("category_name", categoryName);

            preferencesHandler.setString(member, "personal_identification_number", "personal_identification_number");
            preferencesHandler.setString(member, "co_address", "co_address");
            preferencesHandler.setString(member, "street_address", "street_address");
            preferencesHandler.setString(member, "zip_code", "zip_code");
            preferencesHandler.setString(member, "city","city");
            preferencesHandler.setString(member, "email", "email");
            preferencesHandler.setString(member, "mobile_number", "mobile_number");
            preferencesHandler.setString(member, "first_name", "first_name");
            preferencesHandler.setString(member, "last_name", "last_name");
            preferencesHandler.setString(member, "date_of_birth", "date_of_birth");

            // student_data is optional; a JSONException while reading it is logged and ends the
            // method, after the profile fields are already stored.
            if (member.has("student_data")) {
                saveStudentDataInPreferences(member.getJSONObject("student_data"), preferencesHandler);
            }

        } catch (JSONException e) {
            Log.e(TAG, "Error saving member in preferences", e);
        }
    }

    /**
     * Stores the education id and name and the graduation semester id, each only if its key
     * exists. An id that cannot be read as an int throws, which skips the remaining writes and
     * lands in the caller's catch.
     */
    private void saveStudentDataInPreferences(JSONObject studentData, PreferencesHandler preferencesHandler) throws JSONException {
        if (studentData.has("education_detail")) {
            JSONObject education = studentData.getJSONObject("education_detail");
            if (education.has("id")) {
                preferencesHandler.setIntPreference("education_detail_id", education.getInt("id"));
            }
            if (education.has("name")) {
                preferencesHandler.setStringPreference("education_detail_name", education.getString("name"));
            }
        }

        if (studentData.has("graduation_semester")) {
            JSONObject graduationSemester = studentData.getJSONObject("graduation_semester");
            if (graduationSemester.has("id")) {
                preferencesHandler.setIntPreference("graduation_semester_id", graduationSemester.getInt("id"));
            }
        }
    }
}
