/*
 * Keeps the app's settings, member profile fields and several small lists in one private
 * SharedPreferences file, so the values survive restarts. Single values go through typed set and
 * get pairs. Each setter commits synchronously, and each getter returns the caller's default (or
 * an empty string) when the key is missing. Lists of coupon ids, visited partners, job locations,
 * recent searches and cards are stored as JSON array text under a single key. Each list change
 * reads the whole array, edits it in memory and writes it back, so when two updates to the same
 * list overlap, the last write wins. Text that cannot be parsed is treated as an empty list.
 */
package se.elderel.android.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.adapter.SearchHistoryAdapter;
import se.elderel.android.classes.ArraySetList;
import se.elderel.android.classes.Student;
import se.elderel.android.domain.Coupon;
import se.elderel.android.domain.card.Card;
import se.elderel.android.domain.card.CardInfoItem;

/**
 * This class is a helper to handle SharedPreferences.
 */
public class PreferencesHandler {

    /**
     * Read and written by the student login status pair below, with false as the default, so a
     * fresh install counts as logged out.
     */
    public static final String LOGIN_STATUS = "Login_Status";

    /**
     * No method here reads or writes these token and API keys. Because they are public, they can
     * be passed to the generic string, long and boolean accessors.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String ACCESS_TOKEN_EXPIRE = "access_token_expire";
    public static final String ACCESS_TOKEN_EXPIRES_IN = "access_token_expires_in";
    public static final String HASHED_MEMBER_ID = "MEMBER_NUMBER";
    public static final String CARD_API = "card_api";
    public static final String CERT_API = "cert_api";
    /**
     * Default returned by getMemberId when no member id has been stored yet.
     */
    public static final String MEMBER_ID_DEFAULT_VALUE = "0";
    public static final String EVENT_TAB_1 = "event_tab_1";
    public static final String EVENT_TAB_0 = "event_tab_0";
    public static final String HAS_NEW_CARDS = "has_new_cards";
    public static final String DID_DISMISS_CARD_SWIPE_TUTORIAL = "did_dismiss_card_swipe_tutorial";
    /**
     * Private keys are only reached through the named methods in this class, so their stored
     * formats (JSON arrays, formatted dates) stay under this class's control.
     */
    private static final String VIEWED_MEMBER_TICKETS = "viewedMemberTickets";
    private static final String LAST_LOGIN = "lastLoginTime";


    /**
     * Name of the single preferences file that every method reads and writes; changing it would
     * orphan all stored values.
     */
    private static final String SHARED_PREFERENCES_DATA = "se.elderel.shared_pref_data";
    private static final String FRESH_OPEN_APP_START = "fresh_open_app_start";
    private static final String PLASTIC_CARD_ORDER_DATE = "plasticCardOrderDate";
    private static final String BROUGHT_TO_BACKGROUND_TIME = "broughtToBackgroundTime";
    public static final String LATEST_CARD_HASH = "latest_card_hash";
    private static final String TAG = "PreferencesHandler";
    public static final String EVENT_FILTER_CITY = "event_filter_city";
    /**
     * A prefix, not a full key: the in-app message id is appended, so message 42 is stored under
     * "in_app_message_seen_count_42".
     */
    public static final String IN_APP_MESSAGE_SEEN_COUNT = "in_app_message_seen_count_";
    private static final String COUNTRY = "country";
    private static final String VIEWED_COUPONS = "viewedCoupons";
    private static final String COUPONS = "coupons";
    /**
     * Used as the default for missing JSON list keys, so the first read of a list parses to an
     * empty array instead of failing.
     */
    private static final String EMPTY_ARRAY_STRING = "[]";
    public static final String VISITED_CODE_PARTNERS = "visitedCodePartners";
    public static final String VISITED_PARTNERS = "visitedPartners";
    public static final String DID_SELECT_COUNTRY = "did_select_country";
    public static final String LOCAL_CATEGORY_ID = "local_category_id";
    public static final String LOCAL_ZIP_CODE = "local_zip_code";
    private static final String CONTENT_UPDATE_NEEDED = "contentUpdateNeeded";
    private static final String STUDENT_JOB_LAST_UPDATED = "studentJobLastUpdated";
    private static final String RECENT_JOB_LOCATION = "recentJobLocations";
    private static final String ARCHIVED_JOB_LOCATIONS = "archivedJobLocations";
    private static final String RECENT_SEARCHES_ARRAY = "recentSearchesJsonArray";
    private static final String STUDENTCARD_ARRAY = "studentcard_array";
    private static final String UNVIEWED_COUPONS = "unviewedCoupon";
    private static final String DEVICE_TOKEN = "ams_device_token";
    private static final String UPDATE_ARTICLES = "updateArticles";


    /**
     * Assigned once in the constructor and shared by every accessor.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Reassigned to a fresh editor at the start of each coupon or visited-partner update, then
     * handed to the save helper that applies it.
     */
    private SharedPreferences.Editor preferencesEditor;

    public PreferencesHandler(Context context) {
        // Access the device's key-value storage
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_DATA, Context.MODE_PRIVATE);
    }

    /* STRING */
    public void setStringPreference(String key, String value) {
        // commit() writes to disk on the calling thread before returning, and its success flag is
        // discarded. The same holds for the other typed setters and remove().
        sharedPreferences.edit().putString(key, value).commit();
    }

    public String getStringPreference(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public String getStringPreference(String key) {
        // Missing keys come back as an empty string, never null, so callers can concatenate or
        // compare without a null check.
        return sharedPreferences.getString(key, "");
    }

    /* BOOLEAN */
    public void setBooleanPreference(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBooleanPreference(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /* INT */
    public void setIntPreference(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public int getIntPreference(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /* LONG */
    public void setLongPreference(String key, long value) {
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public long getLongPreference(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /* REMOVE */
    public void remove(String key) {
        sharedPreferences.edit().remove(key).commit();
    }

    /**
     * Returns a boxed Boolean, but it is built from a primitive read, so it is never null.
     */
    public Boolean getStudentLoginStatus() {
        return getBooleanPreference(LOGIN_STATUS, false);
    }

    /**
     * The Boolean is unboxed when passed on, so a null argument throws NullPointerException.
     */
    public void setStudentLoginStatus(Boolean isLoggedIn) {
        setBooleanPreference(LOGIN_STATUS, isLoggedIn);
    }

    /**
     * Falls back to "SE" until a country has been stored.
     */
    public String getCountry() {
        return getStringPreference(COUNTRY, "SE");
    }

    public void setCountry(String country) {
        setStringPreference(COUNTRY, country);
    }

    /**
     * Joins the two name fields with one space; when neither is stored the result is " ", not an
     * empty string.
     */
    public String getFullName() {
        return getStringPreference(MemberKeys.FIRST_NAME) + " " + getStringPreference(MemberKeys.LAST_NAME);
    }

    public String getEmail() {
        return getStringPreference(MemberKeys.EMAIL);
    }

    public boolean getContentUpdateNeeded() {
        return getBooleanPreference(CONTENT_UPDATE_NEEDED, false);
    }

    public void setContentUpdateNeeded(boolean contentUpdateNeeded) {
        setBooleanPreference(CONTENT_UPDATE_NEEDED, contentUpdateNeeded);
    }

    public void setUpdateArticles(boolean updateArticles) {
        setBooleanPreference(UPDATE_ARTICLES, updateArticles);
    }

    public boolean getUpdateArticles() {
        return getBooleanPreference(UPDATE_ARTICLES, false);
    }

    public String getDeviceToken() {
        return getStringPreference(DEVICE_TOKEN, "");
    }

    public void setDeviceToken(String token) {
        setStringPreference(DEVICE_TOKEN, token);
    }

    public String getTimeInBackground() {
        return getStringPreference(BROUGHT_TO_BACKGROUND_TIME);
    }

    public void setTimeInBackground(String timePattern) {
        // The caller supplies the pattern, and the default locale is used; an invalid pattern
        // throws IllegalArgumentException before anything is stored. The stored value is the
        // formatted current time, so reading it back requires knowing the same pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timePattern);
        String currentTime = simpleDateFormat.format(new Date());
        setStringPreference(BROUGHT_TO_BACKGROUND_TIME, currentTime);
    }

    public void setPlasticCardOrderDate(Date date) {
        // Stored as text such as "2024-03-05"; getPlasticCardOrderDate returns that text unparsed,
        // or "" if nothing was stored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = simpleDateFormat.format(date);
        setStringPreference(PLASTIC_CARD_ORDER_DATE, formattedDate);
    }

    public String getPlasticCardOrderDate() {
        return getStringPreference(PLASTIC_CARD_ORDER_DATE);
    }

    /**
     * Rebuilds a Student entirely from stored keys. String fields default to "" and the two id
     * fields default to -1, so -1 marks an education detail or graduation semester that was never
     * saved.
     */
    public Student getStudentObject() {
        Student student = new Student();
        student.setCategoryName(sharedPreferences.getString(MemberKeys.LATEST_ORGANIZATION_CATEGORY_NAME, ""));
        student.setFirstName(sharedPreferences.getString(MemberKeys.FIRST_NAME, ""));
        student.setLastName(sharedPreferences.getString(MemberKeys.LAST_NAME, ""));
        student.setPersonalIdentificationNumber(sharedPreferences.getString(MemberKeys.PERSONAL_IDENTIFICATION_NUMBER, ""));
        student.setCoAddress(sharedPreferences.getString(MemberKeys.CO_ADDRESS, ""));
        student.setZipCode(sharedPreferences.getString(MemberKeys.ZIP_CODE, ""));
        student.setCity(sharedPreferences.getString(MemberKeys.CITY, ""));
        student.setEmail(sharedPreferences.getString(MemberKeys.EMAIL, ""));
        student.setMobileNumber(sharedPreferences.getString(MemberKeys.MOBILE_NUMBER, ""));
        student.setEducationName(sharedPreferences.getString(MemberKeys.EDUCATION_NAME, ""));
        student.setEducationDetailName(sharedPreferences.getString(MemberKeys.EDUCATION_DETAIL_NAME, ""));
        student.setEducationDetailId(sharedPreferences.getInt(MemberKeys.EDUCATION_DETAIL_ID, -1));
        student.setStreetAddress(sharedPreferences.getString(MemberKeys.STREET_ADDRESS, ""));
        student.setGraduationSemesterId(sharedPreferences.getInt(MemberKeys.GRADUATION_SEMESTER_ID, -1));
        student.setDateOfBirth(sharedPreferences.getString(MemberKeys.DATE_OF_BIRTH, ""));
        return student;
    }

    /**
     * Writes eleven fields, each with its own commit, so a crash part-way leaves the earlier
     * fields updated. Name, personal identification number and category name are not written here
     * and keep whatever value they had.
     */
    public void saveStudentObject(Student student) {
        setStringPreference(MemberKeys.CO_ADDRESS, student.getCoAddress());
        setStringPreference(MemberKeys.STREET_ADDRESS, student.getStreetAddress());
        setStringPreference(MemberKeys.ZIP_CODE, student.getZipCode());
        setStringPreference(MemberKeys.CITY, student.getCity());
        setStringPreference(MemberKeys.MOBILE_NUMBER, student.getMobileNumber());
        setStringPreference(MemberKeys.EMAIL, student.getEmail());
        setIntPreference(MemberKeys.EDUCATION_DETAIL_ID, student.getEducationDetailId());
        setIntPreference(MemberKeys.GRADUATION_SEMESTER_ID, student.getGraduationSemesterId());
        setStringPreference(MemberKeys.EDUCATION_NAME, student.getEducationName());
        setStringPreference(MemberKeys.EDUCATION_DETAIL_NAME, student.getEducationDetailName());
        setStringPreference(MemberKeys.DATE_OF_BIRTH, student.getDateOfBirth());
    }

    /**
     * Copies one JSON field into preferences only when JsonHelper.hasNotNullValue accepts it;
     * otherwise the stored value is left as it was rather than cleared.
     */
    public void setString(JSONObject jsonObject, String jsonKey, String preferenceKey) throws JSONException {
        if (JsonHelper.hasNotNullValue(jsonObject, jsonKey)) {
            setStringPreference(preferenceKey, jsonObject.getString(jsonKey));
        }
    }

    public String getStudentJobLastUpdated() {
        return getStringPreference(STUDENT_JOB_LAST_UPDATED, "");
    }

    public void setStudentJobLastUpdated(String value) {
        setStringPreference(STUDENT_JOB_LAST_UPDATED, value);
    }

    public String getPersonNumber() {
        return getStringPreference(MemberKeys.PERSONAL_IDENTIFICATION_NUMBER, "");
    }

    /**
     * Returns "0" until a member id has been stored under the HASHED_MEMBER_ID key.
     */
    public String getMemberId() {
        return getStringPreference(HASHED_MEMBER_ID, MEMBER_ID_DEFAULT_VALUE);
    }

    /**
     * Unseen messages read as 0 because each id gets its own prefixed key.
     */
    public int getInAppMessageSeenCount(int inAppMessageId) {
        return getIntPreference(IN_APP_MESSAGE_SEEN_COUNT + inAppMessageId, 0);
    }

    public void setInAppMessageSeenCount(int inAppMessageId, int seenCount) {
        setIntPreference(IN_APP_MESSAGE_SEEN_COUNT + inAppMessageId, seenCount);
    }

    public int getLocalCategoryId() {
        return getIntPreference(LOCAL_CATEGORY_ID, 0);
    }

    public void setLocalCategoryId(int categoryId) {
        setIntPreference(LOCAL_CATEGORY_ID, categoryId);
    }

    public String getLocalZipCode() {
        return getStringPreference(LOCAL_ZIP_CODE);
    }

    public void setLocalZipCode(String zipcode) {
        setStringPreference(LOCAL_ZIP_CODE, zipcode);
    }

    /**
     * Uses a literal "locale" key with "sv" as the fallback.
     */
    public String getLocale() {
        return getStringPreference("locale", "sv");
    }

    public void setLocale(String locale) {
        setStringPreference("locale", locale);
    }

    public boolean getFreshOpenAppStart() {
        return getBooleanPreference(FRESH_OPEN_APP_START, false);
    }

    public void setFreshOpenAppStart(boolean status) {
        setBooleanPreference(FRESH_OPEN_APP_START, status);
    }

    /**
     * Add coupon id to be saved in preference files.
     */
    public void addCouponId(int couponId) {
        // The editor is taken before the array is read; the array is fully rebuilt in memory and
        // only written when saveCoupons applies it.
        preferencesEditor = sharedPreferences.edit();
        JSONArray couponArray = getCouponArray();
        // No duplicate check: adding id 7 twice stores [7,7], and getAllCouponsAsIds then returns
        // both.
        couponArray.put(couponId);
        saveCoupons(preferencesEditor, couponArray.toString());
    }

    /**
     * Remove coupon from saved preference file.
     */
    public void removeCouponId(int couponId) {
        // On a JSONException nothing is saved, so the stored coupon list is left unchanged.
        preferencesEditor = sharedPreferences.edit();
        try {
            JSONArray jsonArray = getCouponArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getInt(i) == couponId) {
                    // The array returned by JsonHelper.remove replaces the local one, so later
                    // iterations and the final save work on that result.
                    jsonArray = JsonHelper.remove(jsonArray, i);
                }
            }
            saveCoupons(preferencesEditor, jsonArray.toString());
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing JSON", e);
        }
    }

    /**
     * Get all coupon ids.
     */
    public int[] getAllCouponsAsIds() {
        // A single non-integer entry makes getInt throw, and the whole result becomes an empty
        // array rather than the ids read so far.
        try {
            JSONArray couponArray = getCouponArray();
            int[] couponIds = new int[couponArray.length()];

            for (int i = 0; i < couponArray.length(); i++) {
                couponIds[i] = couponArray.getInt(i);
            }
            return couponIds;
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing JSON", e);
            return new int[0];
        }
    }

    /**
     * Get all partners as strings.
     */
    public List<String> getAllVisitedPartnersAsList(String key) {
        // Entries added before a parse error are kept, so a failure part-way returns a partial
        // list instead of an empty one.
        List<String> partners = new ArrayList<>();
        try {
            JSONArray jsonArray = getArray(key);
            for (int i = 0; i < jsonArray.length(); i++) {
                partners.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing JSON", e);
        }
        return partners;
    }

    /**
     * Add visited partner without product id.
     */
    public void addVisitedPartner(String key, int partnerId) {
        // -1 is the marker for "no product", so it cannot also be used as a real product id.
        addVisitedPartner(key, partnerId, -1);
    }

    /**
     * Add visited partner with product id.
     */
    public void addVisitedPartner(String key, int partnerId, int productId) {
        // Entries are stored as text: partner 12 becomes "partner:12", and product 5 of partner 12
        // becomes "product:5:12", with the product id first.
        preferencesEditor = sharedPreferences.edit();
        try {
            JSONArray array = getArray(key);
            JSONArray newArray;
            if (productId != -1) {
                String parameter = "product:" + productId + ":" + partnerId;
                newArray = addVisitedPartnerEntry(array, parameter);
            } else {
                String parameter = "partner:" + partnerId;
                newArray = addVisitedPartnerEntry(array, parameter);
            }
            // The whole array is written back under the caller's key, so the same method serves
            // both visited-partner lists.
            saveArray(preferencesEditor, newArray.toString(), key);
        } catch (Exception e) {
            // Any failure, not only JSON errors, is logged and swallowed, leaving the stored list
            // unchanged.
            Log.e(TAG, "Error saving visited partner", e);
        }
    }

    /**
     * Add visited partner entry.
     */
    private JSONArray addVisitedPartnerEntry(final JSONArray array, String parameter) throws JSONException {
        final JSONArray newArray;

        // An index of -1 means the entry is not yet present.
        final int indexOfExisting = JsonHelper.arrayContains(array, parameter);
        if (indexOfExisting != -1) {
            // An existing entry is taken out and then re-appended below, so the list stays free of
            // duplicates and ends with the most recently visited entry.
            newArray = JsonHelper.remove(array, indexOfExisting);
        } else {
            // With no match, the input array itself is modified and returned.
            newArray = array;
        }
        newArray.put(parameter);
        return newArray;
    }

    /**
     * Returns coupon array.
     */
    private JSONArray getCouponArray() {
        JSONArray couponArray;
        try {
            // Unparseable stored text is logged and replaced by an empty array; the next save then
            // overwrites the stored text.
            couponArray = new JSONArray(
                    sharedPreferences.getString(COUPONS, EMPTY_ARRAY_STRING)
            );
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing JSON", e);
            couponArray = new JSONArray();
        }
        return couponArray;
    }

    /**
     * Saves coupons in preferences.
     */
    private void saveCoupons(SharedPreferences.Editor sharedPrefEditor, String json) {
        sharedPrefEditor.putString(COUPONS, json);
        // apply() updates the in-memory values at once and writes to disk in the background,
        // unlike the commit() used by the typed setters.
        sharedPrefEditor.apply();
    }

    /**
     * Saves a JSON array in preferences under the given key.
     */
    private void saveArray(SharedPreferences.Editor sharedPrefEditor, String json, String key) {
        sharedPrefEditor.putString(key, json);
        sharedPrefEditor.apply();
    }

    /**
     * Returns the JSON array stored under the given key.
     */
    private JSONArray getArray(String key) {
        // Same fallback as getCouponArray, but for any key: a missing key parses "[]" and bad text
        // yields an empty array.
        JSONArray array;
        try {
            array = new JSONArray(
                    sharedPreferences.getString(key, EMPTY_ARRAY_STRING)
            );
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing JSON", e);
            array = new JSONArray();
        }
        return array;
    }

    /**
     * Writes the same key that getLastTimeLogin reads; a result of 0 from that getter means no
     * login time was stored.
     */
    public void setFirstTimeLogin(long lastLoginTime) {
        setLongPreference(LAST_LOGIN, lastLoginTime);
    }

    public long getLastTimeLogin() {
        return getLongPreference(LAST_LOGIN, 0L);
    }

    public void saveViewedCoupons(List<Integer> couponIds) {
        // An empty list returns early, so this method cannot clear the stored ids;
        // removeViewedCoupons writes "[]" directly for that.
        if (couponIds.isEmpty()) {
            return;
        }
        final JSONArray jsonArray = new JSONArray();
        for (Integer couponId : couponIds) {
            jsonArray.put(couponId);
        }
        // Replaces the stored list entirely rather than merging, so callers must pass the full set
        // of viewed ids.
        setStringPreference(VIEWED_COUPONS, jsonArray.toString());
    }

    public void removeViewedCoupons(List<Integer> couponIds) {
        if (couponIds.isEmpty()) {
            return;
        }
        List<Integer> viewedCoupons = getViewedCoupons();
        // removeAll matches on Integer equality and drops every occurrence: stored [3,5,8] minus
        // [5] leaves [3,8].
        viewedCoupons.removeAll(couponIds);
        if (viewedCoupons.isEmpty()) {
            // saveViewedCoupons ignores empty lists, so clear the stored ids here
            setStringPreference(VIEWED_COUPONS, EMPTY_ARRAY_STRING);
            return;
        }
        saveViewedCoupons(viewedCoupons);
    }

    /**
     * Missing data parses as "[]"; bad text or a non-integer entry gives an empty list rather than
     * a partial one.
     */
    public List<Integer> getViewedCoupons() {
        String body = getStringPreference(VIEWED_COUPONS, EMPTY_ARRAY_STRING);
        List<Integer> couponIds = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                couponIds.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            couponIds = new ArrayList<>(0);
        }

        return couponIds;
    }

    /**
     * Same rules as saveViewedCoupons: empty input is ignored and non-empty input replaces the
     * stored ticket ids.
     */
    public void saveViewedMemberTickets(List<Integer> ticketIds) {
        if (ticketIds.isEmpty()) {
            return;
        }
        final JSONArray jsonArray = new JSONArray();
        for (Integer ticketId : ticketIds) {
            jsonArray.put(ticketId);
        }
        setStringPreference(VIEWED_MEMBER_TICKETS, jsonArray.toString());
    }

    /**
     * Falls back to an empty list on missing or unparseable data, like getViewedCoupons.
     */
    public List<Integer> getViewedMemberTickets() {
        String body = getStringPreference(VIEWED_MEMBER_TICKETS, EMPTY_ARRAY_STRING);
        List<Integer> ticketIds = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                ticketIds.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ticketIds = new ArrayList<>(0);
        }

        return ticketIds;
    }

    /**
     * Returns the number of coupons that the member hasn't viewed.
     */
    public int getUnViewedCouponCount(List<Coupon> coupons) {
        // Store all coupon ids
        final List<Integer> allCouponIds = new ArrayList<>();
        // Duplicate coupon ids are kept here and counted separately unless they have been viewed.
        for (Coupon coupon : coupons) {
            allCouponIds.add(coupon.getId());
        }

        // Remove the viewed coupon ids
        final List<Integer> viewedCouponIds = getViewedCoupons();
        // Viewed ids with no matching coupon have no effect. Coupons [1,2,3] with viewed [2,9]
        // leave [1,3], so the count is 2.
        allCouponIds.removeAll(viewedCouponIds);

        return allCouponIds.size();
    }

    public void saveRecentJobLocation(String recentLocation) {
        // Starts from the stored list, so earlier locations keep their order.
        ArraySetList<String> arraySetList = new ArraySetList<>();
        arraySetList.addAll(getAllRecentJobLocations());

        // Removing an existing match before adding moves that location to the last index, so the
        // list runs from oldest to newest; there is no size limit.
        if (arraySetList.contains(recentLocation))
            arraySetList.remove(recentLocation);

        arraySetList.add(recentLocation);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < arraySetList.size(); i++) {
            jsonArray.put(arraySetList.get(i));
        }

        setStringPreference(RECENT_JOB_LOCATION, jsonArray.toString());
    }

    public List<String> getAllArchivedJobLocationNames() {
        List<String> archivedLocations = new ArrayList<>();
        try {
            // With nothing stored, the default "" is not a JSON array, so the exception is caught
            // and an empty list is returned.
            String body = getStringPreference(ARCHIVED_JOB_LOCATIONS);
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                archivedLocations.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return archivedLocations;
    }

    /**
     * Overwrites the archived list with the given locations; passing an empty list stores "[]".
     */
    public void archiveJobLocationNames(List<String> locations) {
        ArraySetList<String> arraySetList = new ArraySetList<>();
        arraySetList.addAll(locations);

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < arraySetList.size(); i++) {
            jsonArray.put(arraySetList.get(i));
        }

        setStringPreference(ARCHIVED_JOB_LOCATIONS, jsonArray.toString());
    }

    public List<String> getAllRecentJobLocations() {
        List<String> recentLocations = new ArrayList<>();
        try {
            // Missing or bad text is logged and yields whatever entries were read, usually an
            // empty list.
            String body = getStringPreference(RECENT_JOB_LOCATION);
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                recentLocations.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return recentLocations;
    }

    /**
     * Modifies the given array in place and removes at most one entry: the first whose "id" and
     * "type" both match.
     */
    private void deleteRecentSearchByIdAndType(JSONArray jsonArray, int id, String type) {
        int indexToRemoveAt = -1;

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject currentSearch = jsonArray.getJSONObject(i);
                // Entries lacking either field are skipped rather than treated as errors.
                if (!(JsonHelper.hasNotNullValue(currentSearch, "id") &&
                        JsonHelper.hasNotNullValue(currentSearch, "type"))) {
                    continue;
                }

                int searchId = currentSearch.getInt("id");
                String searchType = currentSearch.getString("type");

                // Matching needs both values: an entry with id 4 and a different type is kept.
                if (searchId == id && searchType.equals(type)) {
                    indexToRemoveAt = i;
                    break;
                }
            } catch (JSONException ignored) {
            }
        }
        if (indexToRemoveAt != -1) {
            // JSONArray.remove(int) shifts later entries down, so the oldest entries stay at the
            // front.
            jsonArray.remove(indexToRemoveAt);
        }
    }

    /**
     * Always writes the array back, even when no entry matched.
     */
    public void deleteRecentSearch(int id, String type) {
        JSONArray jsonArray = getRecentSearches();

        deleteRecentSearchByIdAndType(jsonArray, id, type);

        setStringPreference(RECENT_SEARCHES_ARRAY, jsonArray.toString());
    }

    /**
     * Returns an empty array for a missing key or unparseable text, so callers always get a
     * usable, mutable array.
     */
    public JSONArray getRecentSearches() {
        final String recentSearches = getStringPreference(RECENT_SEARCHES_ARRAY, "");
        try {
            if (!TextUtils.isEmpty(recentSearches)) {
                return new JSONArray(recentSearches);
            }
        } catch (JSONException ignored) {
        }

        return new JSONArray();
    }

    /**
     * The serialized object keeps its own fields and gains only "type". Later matches on id
     * therefore depend on the object serializing an "id" field.
     */
    public void saveRecentSearch(Object object, String type, int id) {
        final String jsonString = new Gson().toJson(object);

        JSONArray jsonArray = getRecentSearches();

        // Removing the older copy first means re-saving a search moves it to the end instead of
        // duplicating it.
        deleteRecentSearchByIdAndType(jsonArray, id, type);

        // With MAX_RECENT_SEARCHES entries already present, the entry at index 0 (the oldest) is
        // dropped before appending, so the length never grows past that limit through this method.
        if (jsonArray.length() >= SearchHistoryAdapter.MAX_RECENT_SEARCHES) {
            jsonArray.remove(0);
        }

        try {
            // If the Gson output is not a JSON object, this throws and nothing is stored; the
            // earlier removal was only in memory, so the stored list is unchanged.
            JSONObject jsonObject = new JSONObject(jsonString);
            jsonObject.put("type", type);

            jsonArray.put(jsonObject);
            setStringPreference(RECENT_SEARCHES_ARRAY, jsonArray.toString());

        } catch (JSONException e) {
            Log.e(TAG, "Error saving recent search", e);
        }
    }

    /**
     * Replaces the whole stored card list. A card whose info items fail to serialize is left out,
     * while the other cards are still saved.
     */
    public void saveCard(List<Card> cards) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < cards.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                // With org.json, putting a null value leaves the key out, so a card without a
                // front or back URL is stored without that key.
                jsonObject.put("front", cards.get(i).getFrontUrl());
                jsonObject.put("back", cards.get(i).getBackUrl());
                jsonObject.put("qr", cards.get(i).getQrCodePath());
                jsonObject.put("back_promo_link", cards.get(i).getBackPromoLink());
                jsonObject.put("back_promo_button_text", cards.get(i).getBackPromoButtonText());
                jsonObject.put("back_promo_link_type", cards.get(i).getBackPromoLinkType());
                jsonObject.put("back_promo_button_color", cards.get(i).getBackPromoButtonColor());
                jsonObject.put("back_promo_button_text_color", cards.get(i).getBackPromoButtonTextColor());
                jsonObject.put("title", cards.get(i).getCardInfoTitle());
                jsonObject.put("long_press", cards.get(i).isCardInfoLongPress());
                try {

                    List<CardInfoItem> cardInfoItems = cards.get(i).getCardInfoItems();

                    JSONArray itemsArray = new JSONArray();
                    for (CardInfoItem item : cardInfoItems) {
                        JSONObject itemObject = new JSONObject();
                        itemObject.put("title", item.getTitle());
                        itemObject.put("text", item.getText());
                        itemObject.put("travel_logo", item.getTravelLogoUrl());
                        itemObject.put("type", item.getType());
                        itemsArray.put(itemObject);
                    }

                    jsonObject.put("items", itemsArray);

                    jsonObject.put("saved", cards.get(i).isDiskCached());
                    // The card is appended only after its items and "saved" flag are written,
                    // which is why an item failure drops the whole card.
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    Log.e(TAG, "Error saving card info to preferences");
                }
            }

            // An empty input list stores "[]", which getCards reads back as an empty list.
            setStringPreference(STUDENTCARD_ARRAY, jsonArray.toString());
        } catch (JSONException e) {
            Log.e(TAG, "Error saving cards to preferences", e);
        }
    }

    /**
     * "front", "back" and "saved" are required. If any card lacks one, getString or getBoolean
     * throws, and the whole read returns an empty list instead of the cards parsed so far.
     */
    public List<Card> getCards() {
        final String storedCards = getStringPreference(STUDENTCARD_ARRAY, "");

        try {
            if (!TextUtils.isEmpty(storedCards)) {
                JSONArray jsonArray = new JSONArray(storedCards);

                List<Card> cards = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    final Card card = new Card();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    card.setFrontUrl(jsonObject.getString("front"));
                    card.setBackUrl(jsonObject.getString("back"));
                    card.setHasBeenDiskCached(jsonObject.getBoolean("saved"));
                    // "qr" is optional, so a missing key leaves the card's QR path as the Card
                    // default.
                    if (jsonObject.has("qr")) {
                        card.setQrCodePath(jsonObject.getString("qr"));

                    }

                    card.setCardExtraAttributes(jsonObject);
                    try {
                        // A failure here is logged and the card is still returned without that
                        // info.
                        card.setCardInfo(jsonObject);
                    } catch (JSONException e) {
                        Log.e(TAG, "Error parsing card info");
                    }
                    cards.add(card);
                }

                // Boolean.compare orders false before true, so cards not yet disk cached come
                // first. Collections.sort is stable, so cards within each group keep their stored
                // order.
                Collections.sort(cards, new Comparator<Card>() {
                    @Override
                    public int compare(Card card1, Card card2) {
                        return Boolean.compare(card1.isDiskCached(), card2.isDiskCached());
                    }
                });


                return cards;
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error getting cards from preferences", e);
            return Collections.emptyList();
        }

        // Reached when nothing is stored or the stored value is empty.
        return Collections.emptyList();
    }

    /**
     * Uses apply(), so the removal takes effect in memory at once and is written to disk later.
     */
    public void removeCards() {
        sharedPreferences.edit().remove(STUDENTCARD_ARRAY).apply();
    }

    /**
     * Defaults to false, so the new-card notice stays off until
     * setShowNotificationForNewCards(true) is called.
     */
    public boolean showNotificationForNewCards() {
        return getBooleanPreference(HAS_NEW_CARDS, false);
    }

    public void setShowNotificationForNewCards(boolean hasNewCards) {
        setBooleanPreference(HAS_NEW_CARDS, hasNewCards);
    }

    public boolean didDismissCardSwipeTutorial() {
        return getBooleanPreference(DID_DISMISS_CARD_SWIPE_TUTORIAL, false);
    }

    public void setDidDismissCardSwipeTutorial(boolean didDismiss) {
        setBooleanPreference(DID_DISMISS_CARD_SWIPE_TUTORIAL, didDismiss);
    }

    public boolean getDidSelectCountry() {
        return getBooleanPreference(DID_SELECT_COUNTRY, false);
    }

    public void setDidSelectCountry(boolean didSelectCountry) {
        setBooleanPreference(DID_SELECT_COUNTRY, didSelectCountry);
    }

    public void setLatestCardHash(String cardHash) {
        setStringPreference(LATEST_CARD_HASH, cardHash);
    }

    public String getLatestCardHash() {
        return getStringPreference(LATEST_CARD_HASH);
    }

    /**
     * Key names shared by the profile methods above; changing one orphans the value already stored
     * under the old name.
     */
    public class MemberKeys {
        public static final String EMAIL = "email";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String PERSONAL_IDENTIFICATION_NUMBER = "personal_identification_number";
        public static final String LATEST_ORGANIZATION_CATEGORY_NAME = "category_name";
        public static final String CO_ADDRESS = "co_address";
        public static final String STREET_ADDRESS = "street_address";
        public static final String ZIP_CODE = "zip_code";
        public static final String CITY = "city";
        public static final String MOBILE_NUMBER = "mobile_number";
        public static final String DATE_OF_BIRTH = "date_of_birth";
        public static final String EDUCATION_DETAIL_NAME = "education_detail_name";
        public static final String EDUCATION_DETAIL_ID = "education_detail_id";
        public static final String EDUCATION_NAME = "education_name";
        public static final String GRADUATION_SEMESTER_ID = "graduation_semester_id";
    }
}
