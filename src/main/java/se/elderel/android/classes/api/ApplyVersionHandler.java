/*
 * Chooses between two certificate API URLs by the version stored under the "cert_api" preference.
 */
package se.elderel.android.classes.api;

import java.util.Map;

import se.elderel.android.classes.APIEndPoints;

public class ApplyVersionHandler extends SimpleApiVersionHandler {
	/**
	 * Returns apiUrlVersion2 only when the stored version equals CERT_API_NEW and that URL is
	 * non-empty; otherwise it returns defaultApiUrl.
	 */
	public static String get(String defaultApiUrl, String apiUrlVersion2) {
		return SimpleApiVersionHandler.get("cert_api", APIEndPoints.Member.CERT_API_OLD, defaultApiUrl, APIEndPoints.Member.CERT_API_NEW, apiUrlVersion2);
	}

	private ApplyVersionHandler(String preferenceKey, int defaultApiVersion, String defaultApiUrl, Map<Integer, String> map) {
		super(preferenceKey, defaultApiVersion, defaultApiUrl, map);
	}
}
