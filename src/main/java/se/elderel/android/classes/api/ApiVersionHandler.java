/*
 * Picks an API base URL by a version number kept in preferences, looking that version up in a
 * version-to-URL map and falling back to a fixed default URL.
 */
package se.elderel.android.classes.api;

import android.text.TextUtils;

import java.util.Map;

import se.elderel.android.helper.ElderelApplication;

public class ApiVersionHandler {
	private final String preferenceKey;
	private final int defaultApiVersion;
	private final String defaultApiUrl;
	private final Map<Integer, String> map;

	public ApiVersionHandler(String preferenceKey, int defaultApiVersion, String defaultApiUrl, Map<Integer, String> map) {
		this.preferenceKey = preferenceKey;
		this.defaultApiVersion = defaultApiVersion;
		this.map = map;
		this.defaultApiUrl = defaultApiUrl;
	}
	/**
	 * Uses the default version when the application has no preferences handler, and otherwise
	 * passes it to the preference read as the default.
	 */
	private int getApiVersion() {
		return ElderelApplication.getPreferencesHandler() == null ? defaultApiVersion : ElderelApplication.getPreferencesHandler().getIntPreference(preferenceKey, defaultApiVersion);
	}

	public String getApiUrl() {
		int version = getApiVersion();
		String url = map.get(version);

		// A version missing from the map and an empty mapped URL both give the default; e.g. with
		// map {2: url} and stored version 1 the result is defaultApiUrl.
		if (!TextUtils.isEmpty(url)) {
			return url;
		}

		return defaultApiUrl;
	}
}
