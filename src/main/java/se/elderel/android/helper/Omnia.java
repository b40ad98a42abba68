/*
 * Builds JSON tracking events and hands each one, serialized to a string, to
 * OmniaTrackerIntentService through startService. Each method starts from the service's default
 * wrapper named by an event type and adds its own sections. On a JSONException it prints the stack
 * trace and sends nothing.
 */
package se.elderel.android.helper;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.BuildConfig;
import se.elderel.android.classes.OmniaTrackerIntentService;

/**
 * Handles Omnia tracking
 */
public class Omnia {
	/**
	 * With org.json, putting a null value removes the key, so a missing push id or token leaves
	 * that field out instead of sending null.
	 */
	public static void trackPushOpen(final Context context, final String id, final String token) {
		try {
			final JSONObject wrapper = OmniaTrackerIntentService.getDefaultWrapperJson("pushOpen");

			final JSONObject device = getDevice(token);
			final JSONObject appInfo = getAppInfo();

			final JSONObject metadata = new JSONObject();
			metadata.put("pushId", id);
			metadata.put("device", device);
			metadata.put("appInfo", appInfo);
			wrapper.put("metadata", metadata);
			context.startService(new Intent(context, OmniaTrackerIntentService.class)
					.putExtra(OmniaTrackerIntentService.BUNDLE_ARG_JSON, wrapper.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * trackId becomes the wrapper's event type. Partner and coupon details go into separate
	 * objects.
	 */
	public static void trackCouponEvent(final Context context, final int partnerId, final String partnerName, final int couponId,
										final String couponName, final String trackId) {
		try {
			final JSONObject wrapper = OmniaTrackerIntentService.getDefaultWrapperJson(trackId);

			final JSONObject partner = new JSONObject();
			partner.put("id", partnerId);
			partner.put("name", partnerName);
			wrapper.put("partner", partner);

			final JSONObject metadata = new JSONObject();
			metadata.put("couponId", couponId);
			metadata.put("couponName", couponName);
			wrapper.put("metadata", metadata);
			context.startService(new Intent(context, OmniaTrackerIntentService.class)
					.putExtra(OmniaTrackerIntentService.BUNDLE_ARG_JSON, wrapper.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both lists are copied into JSON arrays. Municipalities are sent under "cities" and the
	 * expiry filter under "searchTerm". A null list throws NullPointerException, which the catch
	 * does not handle.
	 */
	public static void trackJobSearch(final Context context, final List<String> counties, final List<String> municipalities,
									  final String workHourType, final String expiresWithinFilter) {
		try {
			final JSONObject wrapper = OmniaTrackerIntentService.getDefaultWrapperJson("jobSearch");

			final JSONObject job = new JSONObject();
			final JSONArray countiesArray = new JSONArray();
			for(final String entry : counties) {
				countiesArray.put(entry);
			}
			job.put("counties", countiesArray);

			final JSONArray municipalitiesArray = new JSONArray();
			for(final String entry : municipalities) {
				municipalitiesArray.put(entry);
			}
			job.put("cities", municipalitiesArray);
			job.put("type", workHourType);
			job.put("searchTerm", expiresWithinFilter);

			wrapper.put("job", job);
			context.startService(new Intent(context, OmniaTrackerIntentService.class)
					.putExtra(OmniaTrackerIntentService.BUNDLE_ARG_JSON, wrapper.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Carries the search event's job fields plus id and title, but puts the lists in as they are
	 * rather than copying them into arrays.
	 */
	public static void trackJobBounceOut(final Context context, final int jobId, final String jobTitle, final List<String> counties,
										 final List<String> municipalities, final String workHoursType) {
		try {
			final JSONObject wrapper = OmniaTrackerIntentService.getDefaultWrapperJson("jobBounceOut");

			final JSONObject job = new JSONObject();
			job.put("id", jobId);
			job.put("title", jobTitle);
			job.put("counties", counties);
			job.put("cities", municipalities);
			job.put("type", workHoursType);
			wrapper.put("job", job);
			context.startService(new Intent(context, OmniaTrackerIntentService.class)
					.putExtra(OmniaTrackerIntentService.BUNDLE_ARG_JSON, wrapper.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Device block: the token plus a fixed device type and application id.
	 */
	private static JSONObject getDevice(final String token) throws JSONException {
		final JSONObject output = new JSONObject();
		output.put("token", token);
		output.put("deviceType", "Android");
		output.put("appId", "se.elderel.android");
		return output;
	}

	/**
	 * versionCode comes from the build configuration, while versionName is a fixed string.
	 */
	private static JSONObject getAppInfo() throws JSONException {
		final JSONObject output = new JSONObject();
		output.put("versionName", "8.0.1");
		output.put("versionCode", BuildConfig.VERSION_CODE);
		return output;
	}
}
