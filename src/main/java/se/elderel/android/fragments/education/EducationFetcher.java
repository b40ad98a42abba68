/*
 * Fetches the education list and the graduation-semester list from two node API endpoints at once
 * and hands both to the delegate together. Each request's success or error callback stores its
 * array in a one-slot holder and bumps a shared counter, and only the callback that brings the
 * counter to two notifies the delegate. A failed request is stored as an empty array, so the
 * delegate still fires once both requests have finished, whatever their outcome.
 */
package se.elderel.android.fragments.education;

import org.json.JSONArray;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonArrayRequest;

public class EducationFetcher {
    /**
     * Number of requests started in getEducations; the delegate fires only when the counter equals
     * this value.
     */
    private static final int NUMBER_OF_CALLS = 2;

    public void getEducations(final EducationFetchDelegate educationFetchDelegate) {
        // One-element arrays let the anonymous listeners write results and the count, since
        // captured locals must be effectively final.
        final JSONArray[] educationsResponse = new JSONArray[1];
        final JSONArray[] graduationSemestersResponse = new JSONArray[1];
        final int[] responsesReceived = {0};

        String url = APIEndPoints.getNodeApiUrl("/education");
        new JsonArrayRequest(url, null, new ApiListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                handleResponse(educationsResponse, responsesReceived, response);
                checkCallback(responsesReceived[0], educationsResponse[0], graduationSemestersResponse[0], educationFetchDelegate);
            }

            @Override
            public void onError(ApiError error) {
                // An error still counts as a finished request, stored as an empty array.
                handleResponse(educationsResponse, responsesReceived, null);
                checkCallback(responsesReceived[0], educationsResponse[0], graduationSemestersResponse[0], educationFetchDelegate);
            }
        }).execute();


        url = APIEndPoints.getNodeApiUrl("/graduation-semester");
        new JsonArrayRequest(url, null, new ApiListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                handleResponse(graduationSemestersResponse, responsesReceived, response);
                checkCallback(responsesReceived[0], educationsResponse[0], graduationSemestersResponse[0], educationFetchDelegate);
            }

            @Override
            public void onError(ApiError error) {
                handleResponse(graduationSemestersResponse, responsesReceived, null);
                checkCallback(responsesReceived[0], educationsResponse[0], graduationSemestersResponse[0], educationFetchDelegate);
            }
        }).execute();
    }

    /**
     * Turns a null response into an empty JSONArray so the delegate gets an empty array rather
     * than null, then stores it and counts it.
     */
    private void handleResponse(JSONArray[] responseArray, int[] responsesReceived, JSONArray response) {
        if (response == null) {
            response = new JSONArray();
        }
        responseArray[0] = response;
        responsesReceived[0]++;
    }

    private void checkCallback(int responsesReceived, JSONArray educations, JSONArray graduationSemesters, EducationFetchDelegate educationFetchDelegate) {
        // For example, with education data received and the semester request failing, the delegate
        // gets the education array plus an empty one; a null delegate is skipped.
        if (responsesReceived == NUMBER_OF_CALLS && educationFetchDelegate != null) {
            educationFetchDelegate.onDataFetched(educations, graduationSemesters);
        }
    }
}
