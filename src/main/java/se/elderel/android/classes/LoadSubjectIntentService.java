/*
 * Builds a mapping from each subject key to the numeric codes listed for it in three bundled JSON
 * assets, and stores it in SubjectCache. The UOH asset drives the loop: each of its keys is also
 * looked up in the YH and FHSK assets, and the 'code' values of all three arrays are merged in
 * that order. Runs on the IntentService worker thread, so asset reading and parsing stay off the
 * main thread.
 */
package se.elderel.android.classes;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.domain.EducationCategory;
import se.elderel.android.helper.FileUtils;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.SubjectCache;

public class LoadSubjectIntentService extends IntentService {

    private static final String TAG = LoadSubjectIntentService.class.getSimpleName();

    public LoadSubjectIntentService() {
        this(TAG);
    }

    public LoadSubjectIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            long start = System.currentTimeMillis();
            JSONObject uohSubjects = FileUtils.getJSONFromAsset("UOH_subjects.json", getApplicationContext());
            JSONObject yhSubjects = FileUtils.getJSONFromAsset("YH_subjects.json", getApplicationContext());
            JSONObject fhskSubjects = FileUtils.getJSONFromAsset("FHSK_subjects.json", getApplicationContext());

            // Keeps one pair per UOH key, in the order uohSubjects.keys() yields them.
            List<Pair<String, ArrayList<Integer>>> subjectCodeMapping = new LinkedList<>();

            Iterator<String> iterator = uohSubjects.keys();
            ArrayList<EducationCategory> subjectsList = new ArrayList<>();
            while(iterator.hasNext()) {
                String key = iterator.next();
                ArrayList<Integer> codes = new ArrayList<>();
                // Every key is read from all three assets with getJSONArray, so a key present in
                // UOH but missing from YH or FHSK throws JSONException. The outer catch takes it
                // and SubjectCache is not updated.
                ArrayList<Integer> uohSubjectIds = getIds(uohSubjects, key);
                ArrayList<Integer> yhSubjectIds = getIds(yhSubjects, key);
                ArrayList<Integer> fhskSubjectIds = getIds(fhskSubjects, key);

                addCodes(uohSubjects, key, codes);
                addCodes(yhSubjects, key, codes);
                addCodes(fhskSubjects, key, codes);

                subjectsList.add(new EducationCategory(key, uohSubjectIds, fhskSubjectIds, yhSubjectIds));
                subjectCodeMapping.add(new Pair<>(key, codes));
            }

            // Reached only when every key parsed, so any failure above leaves the cache as it was.
            SubjectCache.getInstance().setSubjectCodeMapping(subjectCodeMapping);

            Log.e(TAG, String.valueOf(System.currentTimeMillis() - start) + " millis");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects 'id' from each object in the named array, skipping absent or null ids;
     * [{id:3},{id:null},{id:7}] gives [3, 7].
     */
    public ArrayList<Integer> getIds(JSONObject jsonObject, String name) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray(name);
        ArrayList<Integer> list = new ArrayList<Integer>(jsonArray.length());

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jSubject = jsonArray.getJSONObject(i);
            if (JsonHelper.hasNotNullValue(jSubject, "id")) {
                list.add(jSubject.getInt("id"));
            }
        }

        return list;
    }

    /**
     * Appends to the caller's list instead of returning one, so three calls concatenate UOH, YH
     * and FHSK codes, keeping duplicates.
     */
    private void addCodes(JSONObject jsonObject, String name, ArrayList<Integer> codes) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray(name);

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jEdu = jsonArray.getJSONObject(i);
            if (JsonHelper.hasNotNullValue(jEdu, "code")) {
                codes.add(jEdu.getInt("code"));
            }
        }
    }
}
