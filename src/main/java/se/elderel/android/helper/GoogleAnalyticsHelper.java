/*
 * Sends analytics events, user properties and screen views to Firebase Analytics, and fires
 * Firebase In-App Messaging triggers, all through static methods that need no setup. Event names
 * pass through cleanEventName before they are logged or triggered. trackScreenView records the
 * current screen in ElderelApplication. The delayed prompt started by sendInAppStartEvents reads
 * that shared value later to decide whether to fire or to wait another round.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import java.util.Map;

import se.elderel.android.helper.country.CountryUtil;

public class GoogleAnalyticsHelper {

  /**
   * Ten seconds between the checks made by startDelayedPrompt.
   */
  private final static int IN_APP_PROMPT_DELAY_MS = 10 * 1000;
  private static final String TAG = GoogleAnalyticsHelper.class.getSimpleName();

  private static final int USER_PROPERTY_VALUE_MAX_LENGTH = 36;

  public static void removeUserProperty(Context context, String property) {
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
    // Passing null as the value clears the property for this user.
    analytics.setUserProperty(property, null);
  }

  public static void setUserProperty(Context context, String value, String property) {
    // Values pass through TextUtil.limitString with a cap of 36 characters before they are sent.
    value = TextUtil.limitString(value, USER_PROPERTY_VALUE_MAX_LENGTH);
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
    analytics.setUserProperty(property, value);
  }

  public static void trackInAppEvent(Activity activity, String event) {
    trackEvent(activity, event);
  }

  public static void trackEvent(Context context, String event) {
    // A null context makes the call a no-op instead of failing inside getInstance.
    if (context == null) return;
    event = cleanEventName(event);
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
    analytics.logEvent(event, null);
  }

  public static void triggerInAppEvent(String event) {
    event = cleanEventName(event);
    Log.e(TAG, "triggerEvent: " + event);

    FirebaseInAppMessaging.getInstance().triggerEvent(event);
  }

  public static void trackEvent(
    Context context,
    String event,
    Map<String, ?> properties
  ) {
    // Firebase cant handle weird characters in event names
    // so we replace them with underscores
    event = cleanEventName(event);
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
    analytics.logEvent(event, getBundle(properties));
  }

  /**
   * Every value becomes text via String.valueOf, so 3 is stored as "3" and a null value as "null";
   * the bundle keys are the map keys as given.
   */
  public static Bundle getBundle(Map<String, ?> properties) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, ?> entry : properties.entrySet()) {
      bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return bundle;
  }

  public static void sendInAppStartEvents(final Activity activity) {
    trackInAppEvent(activity, "InApp_Start");
    // Logs a second event whose name depends on the current country, taken from
    // getTakeOverGAString.
    trackInAppEvent(activity, getTakeOverGAString());
    startDelayedPrompt(activity);
  }

  /**
   * Country specific takeover event string
   */
  private static String getTakeOverGAString() {
    // Any code other than FR, UK, PL and NO, including an unknown one, maps to takeover_se.
    switch (CountryUtil.getCurrentCountry()) {
      case "FR":
        return "takeover_fr";
      case "UK":
        return "takeover_uk";
      case "PL":
        return "takeover_pl";
      case "NO":
        return "takeover_no";
      default:
        return "takeover_se";
    }
  }

  private static void startDelayedPrompt(final Activity activity) {
    // new Handler() binds to the calling thread's Looper, so this must be called from a thread
    // that has one, such as the main thread.
    new Handler().postDelayed(() -> {
      // While the user stays on "Card screen", the check reschedules itself every ten seconds; the
      // prompt event is logged once, at the first check made on any other screen.
      if(ElderelApplication.getCurrentScreenName().equals("Card screen")) {
        startDelayedPrompt(activity);
      } else {
        GoogleAnalyticsHelper.trackInAppEvent(activity, "InApp_Start_Prompt");
      }
    }, IN_APP_PROMPT_DELAY_MS);
  }

  /**
   * @return string representation of the event
   */
  private static String eventToString(String event, ImmutableMap<String, Object> properties) {
    StringBuilder sb = new StringBuilder();
    sb.append("[").append(event).append("]");
    if(properties != null) {
      for (Map.Entry<String, Object> entry : properties.entrySet()) {
        sb.append(", ").append(entry.getKey()).append("=").append(entry.getValue());
      }
    }
    return sb.toString();
  }

  public static void trackScreenView(Activity activity, String screen) {
    if (TextUtils.isEmpty(screen)) {
      return;
    }
    // Stored before the Firebase call so that the delayed prompt check sees the newest screen.
    setScreenName(screen);
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
    analytics.setCurrentScreen(activity, screen, null);
  }

  private static String cleanEventName(String event) {
    // The " & " replacement runs first, so "Card & Info" becomes "Card_Info"; without it the later
    // steps would give "Card___Info".
    return event.replace(" & ", "_").replace(" ", "_").replace("&", "_");
  }

  protected static void setScreenName(String screen) {
    ElderelApplication.setCurrentScreenName(screen);
  }
}
