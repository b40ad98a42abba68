/*
 * Sends tracking events as JSON POSTs to the Omnia transaction endpoint. Callers start a payload
 * with getDefaultWrapperJson, add their own fields and start the service with the payload string
 * in the BUNDLE_ARG_JSON extra. onHandleIntent parses it on the IntentService worker thread and
 * posts it through HttpHelper. The StringDef annotations limit, at lint time, which TYPE_
 * constants a parameter may take.
 */
package se.elderel.android.classes;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.helper.DateUtil;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.networking.HttpHelper;

public class OmniaTrackerIntentService extends IntentService {
    private static final String NAME = OmniaTrackerIntentService.class.getSimpleName();
    private static final String TAG = OmniaTrackerIntentService.class.getSimpleName();

    public static final String BUNDLE_ARG_JSON = "Bundle_args.json";

    public static final String TYPE_COUPON_BOUNCE_OUT = "couponBounceOut";
    public static final String TYPE_COUPON_VIEW = "couponView";

    public static final String TYPE_EDUCATION_BOUNCE_OUT = "educationBounceOut";
    public static final String TYPE_EDUCATION_SEARCH = "educationSearch";

    public static final String TYPE_PUSH_OPEN = "pushOpen";

    public static final String TYPE_STUDENT_JOB_SEARCH = "jobSearch";
    public static final String TYPE_STUDENT_BOUNCE_OUT = "jobBounceOut";

    public static final String TYPE_TRANSACTION_BOUNCE_IN = "bounceIn";
    public static final String TYPE_TRANSACTION_BOUNCE_OUT = "bounceOut";
    public static final String TYPE_TRANSACTION_PARTNER_VIEW = "partnerView";

    private static final String SOURCE = "app-android";

    public OmniaTrackerIntentService() {
        this(NAME);
    }

    public OmniaTrackerIntentService(String name) {
        super(name);
    }

    /**
     * Base payload shared by every event: the event type, the stored member id, the fixed source
     * "app-android" and the current time from DateUtil.getTimeInSeconds.
     */
    public static JSONObject getDefaultWrapperJson(String omniaType) throws JSONException {
        JSONObject postData = new JSONObject();
        postData.put("type", omniaType);
        postData.put("memberId", ElderelApplication.getPreferencesHandler().getMemberId());
        postData.put("source", SOURCE);
        postData.put("timestamp", DateUtil.getTimeInSeconds());

        return postData;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A service restarted by the system can be handed a null intent.
        if (intent == null) {
            return;
        }

        try {
            String jsonString = intent.getStringExtra(BUNDLE_ARG_JSON);

            // A missing or empty extra means there is nothing to send.
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }

            JSONObject postData = new JSONObject(jsonString);

            String omniaUrl = APIEndPoints.OMNIA_TRANSACTION_URL;
            HttpHelper httpHelper = new HttpHelper();
            // One attempt only: a JSON or IO failure is printed and the event is dropped.
            httpHelper.postOmnia(omniaUrl, postData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Source retention, so these checks exist for lint only and leave nothing at runtime.
     */
    @StringDef({TYPE_COUPON_BOUNCE_OUT, TYPE_COUPON_VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CouponType {

    }

    @StringDef({TYPE_EDUCATION_BOUNCE_OUT, TYPE_EDUCATION_SEARCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EducationType {

    }

    @StringDef({TYPE_TRANSACTION_BOUNCE_IN, TYPE_TRANSACTION_BOUNCE_OUT, TYPE_TRANSACTION_PARTNER_VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransactionType {

    }

    @StringDef({TYPE_STUDENT_JOB_SEARCH, TYPE_STUDENT_BOUNCE_OUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StudentJobType {

    }
}
