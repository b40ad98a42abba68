/*
 * Launches Android intents for the app: background services (push unregister, education search,
 * card fetch), the browser, the Play Store, Google Maps navigation and the app's system settings
 * page. Activity launches catch ActivityNotFoundException and then print it, fall back to a web
 * URL, or show an alert through AlertUtil. The Omnia methods build JSON payloads for education and
 * partner events. The search and click methods build arrays of names and hand them to
 * startOmniaEducationTracker, which does nothing unless the stored student login flag is set.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.classes.OmniaTrackerIntentService;
import se.elderel.android.classes.SearchEducationIntentService;
import se.elderel.android.classes.service.card.FetchCardIntentService;
import se.elderel.android.domain.Education;
import se.elderel.android.domain.EducationCategory;
import se.elderel.android.domain.EducationLocation;
import se.elderel.android.domain.EducationProvider;
import se.elderel.android.networking.HttpHelper;
import se.elderel.android.push.UnregisterPushTokenIntentService;

public class IntentHelper {

  // Tracking data keys
  private static final String KEY_SEARCH_TEXT = "searchTerm";
  /**
   * Keys of the education tracking payload shared by the search and click events; only the click
   * event also adds title.
   */
  private static final String KEY_CATEGORY    = "category";
  private static final String KEY_LOCATION    = "county";
  private static final String KEY_FORMS       = "form";
  private static final String KEY_SCHOOL      = "school";
  private static final String KEY_TITLE       = "title";

  public static void startPushUnregisterIntent(Context context) {
    Intent intent = new Intent(context, UnregisterPushTokenIntentService.class);
    context.startService(intent);
  }

  public static void startBrowserIntent(Context context, String url) {
    // Flags of 0 leave the intent's default flags unchanged.
    startBrowserIntent(context, url, 0);
  }

  public static void openAppInPlayStore(Activity context) {
    // Uses this app's own package name, so the store page opened is this app's page.
    openAppInPlayStore(context, context.getPackageName());
  }

  public static void openAppUrl(Context context, String url) {
    if (context != null) {
      // ActivityNotFoundException is caught when no installed app handles the url.
      try {
        context.startActivity(getActionIntent(url));
      } catch (ActivityNotFoundException ex) {
        ex.printStackTrace();
      }
    }
  }


  private static Intent getActionIntent(String url) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }

  public static void openAppInPlayStore(Activity context, String appPackageName) {
    try {
      // The market scheme is handled by an installed store app; when none is present, the same
      // page is opened as a web URL instead.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    } catch (ActivityNotFoundException anfe) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
    }
  }

  public static void startBrowserIntent(
    Context context,
    String url,
    int intentFlags
  ) {
    try {
      url = HttpHelper.addHttpIfMissing(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.addFlags(intentFlags);
      context.startActivity(intent);
    } catch (ActivityNotFoundException ex) {
      // Reached when no installed app handles ACTION_VIEW for the URL; the user gets a localized
      // error dialog instead of a crash.
      AlertUtil.showAlert(
        context,
        context.getString(R.string.localized_error),
        context.getString(R.string.no_web_broswer_found)
      );
    }
  }

  /**
   * Starts the education search service for the given url.
   */
  public static void startEducationSearch(
    Activity activity,
    String url
  ) {
    Intent intent = new Intent(activity, SearchEducationIntentService.class);
    intent.putExtra("bundle_args.url", url);
    activity.startService(intent);
  }

  public static void startOmniaTrackingEvent(Context activity, String eventType, int id, String partnerName) {
    // Returns at once unless the student login flag in the preferences handler is set.
    if (!ElderelApplication.getPreferencesHandler().getStudentLoginStatus()) {
      return;
    }
    try {
      JSONObject eventData = new JSONObject();
      eventData.put("id", id);
      eventData.put("name", partnerName);
      JSONObject data = OmniaTrackerIntentService.getDefaultWrapperJson(eventType);

      // The object {"id": id, "name": partnerName} is nested under "partner" in the wrapper from
      // getDefaultWrapperJson; a JSONException is printed and not rethrown.
      data.put("partner", eventData);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void startFetchCardService(
    Activity activity,
    boolean refresh,
    boolean checkCards,
    String accessToken
  ) {
    Intent intent = new Intent(activity, FetchCardIntentService.class);
    intent.putExtra("bundle_args.refresh", refresh);
    intent.putExtra("bundle_args.check_cards", checkCards);
    intent.putExtra("bundle_args.access_token", accessToken);
    activity.startService(intent);
  }

  public static void startOmniaEducationTracker(Context activity, JSONObject educationData, String eventType) {
    if (!ElderelApplication.getPreferencesHandler().getStudentLoginStatus()) {
      return;
    }
    try {
      JSONObject data = OmniaTrackerIntentService.getDefaultWrapperJson(eventType);
      // The given education data is nested under "education" in the wrapper built for eventType.
      data.put("education", educationData);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void sendOmniaSearchTrackingEvent(
    Activity activity,
    String searchText,
    ArrayList<String> forms,
    ArrayList<String> formValues,
    ArrayList<EducationCategory> categories,
    ArrayList<EducationLocation> counties,
    ArrayList<EducationProvider> providers
  ) {
    // The payload is built in full before startOmniaEducationTracker checks the login flag.
    try {
      JSONArray categoryArray = new JSONArray();
      for(EducationCategory category : categories) {
        categoryArray.put(category.getName());
      }
      JSONArray countyArray = new JSONArray();
      for(EducationLocation county : counties) {
        countyArray.put(county.getName());
      }
      JSONArray formArray = new JSONArray();
      // forms is used only to detect the "all" choice; in that case three fixed form names are
      // sent, otherwise formValues is copied as given.
      if(forms.contains("all")) {
        formArray.put("Folkhögskola");
        formArray.put("Universitet/Högskola");
        formArray.put("Yrkeshögskola");
      } else {
        for(String form : formValues) {
          formArray.put(form);
        }
      }
      JSONArray schoolArray = new JSONArray();
      for(EducationProvider provider : providers) {
        schoolArray.put(provider.getName());
      }
      JSONObject data = new JSONObject();
      data.put(KEY_SEARCH_TEXT, searchText);
      data.put(KEY_CATEGORY, categoryArray);
      data.put(KEY_LOCATION, countyArray);
      data.put(KEY_FORMS, formArray);
      data.put(KEY_SCHOOL, schoolArray);
      startOmniaEducationTracker(activity, data, "educationSearch");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void sendOmniaClickItemEvent(Activity activity, Education education) {
    try {
      JSONObject data = new JSONObject();
      // Each field is a one-element array, so the payload has the same shape as the search event,
      // plus a title string.
      JSONArray categoryArray = new JSONArray();
      categoryArray.put(education.getInfo().getSubject());
      JSONArray countyArray = new JSONArray();
      countyArray.put(education.getTown());
      JSONArray formArray = new JSONArray();
      formArray.put(education.getEducationType());
      JSONArray schoolArray = new JSONArray();
      schoolArray.put(education.getProviderName());
      data.put(KEY_CATEGORY, categoryArray);
      data.put(KEY_LOCATION, countyArray);
      data.put(KEY_FORMS, formArray);
      data.put(KEY_SCHOOL, schoolArray);
      data.put(KEY_TITLE, education.getInfo().getTitle());
      startOmniaEducationTracker(activity, data, "educationBounceOut");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Start maps intent with navigation to target destination
   */
  public static void startGoogleMapsNavigation(Context context, LatLng source, LatLng destination) {
    try {
      // %s formats each double with Double.toString, which always uses a dot, so (59.33, 18.06) to
      // (57.7, 11.97) gives saddr=59.33,18.06&daddr=57.7,11.97 whatever the device locale.
      String url = String.format(
        "http://maps.google.com/maps?saddr=%s,%s&daddr=%s,%s",
        source.latitude,
        source.longitude,
        destination.latitude,
        destination.longitude
      );

      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // Pins the intent to the Google Maps app; if that app is absent, startActivity throws and
      // the alert below is shown, with no browser fallback.
      intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
      context.startActivity(intent);
    } catch (ActivityNotFoundException ex) {
      AlertUtil.showAlert(
        context,
        context.getString(R.string.localized_error),
        context.getString(R.string.error_no_phone_dialer)
      );
    }
  }

  //Launches settings activity
  public static void openAppPermissionSettings(Activity activity) {
    Intent intent = new Intent();
    // This action opens the system's app details screen, where permissions can be changed; the
    // package: URI below selects this app.
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
    intent.setData(uri);
    activity.startActivity(intent);
  }

}
