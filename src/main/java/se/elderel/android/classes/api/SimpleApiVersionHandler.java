/*
 * Builds one-entry version maps and resolves a URL from them in a single static call.
 */
package se.elderel.android.classes.api;

import java.util.HashMap;
import java.util.Map;

public class SimpleApiVersionHandler extends ApiVersionHandler {
	public SimpleApiVersionHandler(String preferenceKey, int defaultApiVersion, String defaultApiUrl, Map<Integer, String> map) {
		super(preferenceKey, defaultApiVersion, defaultApiUrl, map);
	}
	/**
	 * Creates a throwaway handler per call, so the preference is read fresh each time; only the
	 * given version maps to url, and any other version or an empty url yields defaultApiUrl.
	 */
	public static String get(String preferenceKey, int defaultApiVersion, String defaultApiUrl, int version, String url) {
		Map<Integer, String> map = createSimpleMap(version, url);
		ApiVersionHandler apiVersion = new SimpleApiVersionHandler(preferenceKey, defaultApiVersion, defaultApiUrl, map);
		return apiVersion.getApiUrl();
	}

	public static Map<Integer, String> createSimpleMap(Integer version, String url) {
		Map<Integer, String> map = new HashMap<Integer, String>();
		map.put(version, url);
		return map;
	}
}
