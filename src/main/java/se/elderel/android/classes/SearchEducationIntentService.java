/*
 * Runs an education search on a background worker. It fetches a page of education events from the
 * URL in the incoming intent, then makes two more requests, one for the providers and one for the
 * education infos those events reference, each keyed by a comma-joined list of ids. The three
 * parsed lists are merged into Education objects by matching each event's provider id and
 * education id against the identifiers of the parsed providers and infos. The merged list and the
 * events response's next-page link go out as a local broadcast with the INTENT_FILTER action. An
 * I/O, JSON or missing-response error instead produces a broadcast whose result flag is false.
 */
package se.elderel.android.classes;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.domain.Education;
import se.elderel.android.domain.EducationEvent;
import se.elderel.android.domain.EducationInfo;
import se.elderel.android.domain.EducationProvider;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.SubjectCache;
import se.elderel.android.networking.HttpHelper;

/**
 * Intents are handled one at a time on IntentService's worker thread, so the blocking HTTP calls
 * here stay off the main thread. Each run creates its own HttpHelper and lists, and nothing is
 * kept between runs.
 */
public class SearchEducationIntentService extends IntentService{

    private static final String TAG = "SearchEducationIntentService";
    /**
     * Action of both the success and the failure broadcast; receivers filter on it and then read
     * BUNDLE_ARG_RESULT to tell the two apart.
     */
    public static final String INTENT_FILTER = "intent_filter.searchEducation";

    /**
     * Extra the caller sets to the events search URL; a missing or empty value makes
     * onHandleIntent return without sending any broadcast.
     */
    public static final String BUNDLE_ARG_URL = "bundle_args.url";
    /**
     * Boolean extra: true when educations were built (the list may be empty), false when a request
     * or parse failed.
     */
    public static final String BUNDLE_ARG_RESULT = "bundle_args.result";
    public static final String BUNDLE_ARG_EDUCATIONS = "bundle_args.educations";
    /**
     * String extra with the href of the response link whose rel is next; it is null when the
     * search found nothing or the events response has no such link.
     */
    public static final String BUNDLE_ARG_NEXT_PAGE_URL = "bundle_args.next_page_url";

    /**
     * An entry of a multilingual array is used only when its lang equals VALUE_SWE, and its text
     * is read from content. KEY_REL, KEY_HREF and VALUE_REL_NEXT select the next-page link.
     */
    private static final String KEY_LANG = "lang";
    private static final String KEY_CONTENT = "content";
    private static final String VALUE_SWE = "swe";
    private static final String KEY_REL = "rel";
    private static final String KEY_HREF = "href";
    private static final String VALUE_REL_NEXT = "next";

    /**
     * Subject type strings compared with each subject's type in parseInfo. The vocational code is
     * trimmed before lookup, while the other types read code directly as an integer.
     */
    private static final String VOCATIONAL_SUBJECT = "C_Subject_SUN";
    private static final String UNIVERSITY_SUBJECT = "UH_Subject";
    private static final String UNIVERSITY_SUBJECT_E = "e:UH_Subject";
    private static final String FOLK_SCHOOL_SUBJECT = "F_Subject";
    private static final String FOLK_HIGH_SCHOOL_SUBJECT = "FH_Subject";

    /**
     * The worker thread takes TAG as its name.
     */
    public SearchEducationIntentService(){
        this(TAG);
    }

    public SearchEducationIntentService(String name){
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        HttpHelper helper = new HttpHelper();

        // IntentService hands each queued intent to this method in turn, and the URL extra is the
        // complete events query.
        String url = intent.getStringExtra(BUNDLE_ARG_URL);
        if(TextUtils.isEmpty(url)){
            return;
        }

        try {
            // The events request comes first because its events supply the ids for the two later
            // requests. A null response becomes NoServerResponseError inside parseEducationEvents.
            JSONObject response = helper.getData(url);
            ArrayList<EducationEvent> events = parseEducationEvents(response);

            //Search did not return anything.
            if(events.size() == 0){
                // An empty search still broadcasts success, with an empty list and no next-page
                // URL, and skips the provider and info requests entirely.
                sendEducationBroadcast(new ArrayList<Education>(), null);
                return;
            }

            // One comma-joined query per kind serves the whole page, so each search makes three
            // requests whatever the page size. A null response from either request aborts the run
            // through NoServerResponseError.
            ArrayList<EducationProvider> providers = parseProvider(helper.getData("https://susanavet2.skolverket.se/api/1.1/providers?id=" + providerStringSeperatedByCommas(events)));

            ArrayList<EducationInfo> infos = parseInfo(helper.getData("https://susanavet2.skolverket.se/api/1.1/infos?id=" + infosStringSeperatedByCommas(events)));

            //Build our complete educations

            ArrayList<Education> educations = new ArrayList<Education>(events.size());

            // Builds one Education per event, in event order, so the broadcast keeps the server's
            // ordering; providers and infos are only attached to events, never listed on their
            // own. Each lookup is a linear scan, about events × (infos + providers) comparisons
            // per page.
            for(int i = 0; i < events.size(); i++){
                Education education = new Education();

                EducationEvent event = events.get(i);
                education.setEvent(event);


                //Find correlated info.
                for(EducationInfo info : infos){
                    // Matching is by identifier equality and takes the first hit, so duplicate ids
                    // in the info response resolve to the earliest entry. An event with no match
                    // keeps no info, and an info with a null identifier never matches.
                    if(info.getIdentifier() != null && info.getIdentifier().equals(event.getEducationId())){
                        education.setInfo(info);
                        break;
                    }
                }

                //Find correlated provider.
                for(EducationProvider provider : providers){
                    // Same rule as for infos: the first provider with an equal identifier wins,
                    // and unmatched events carry no provider. A provider whose identifier was
                    // never set never matches.
                    if(provider.getIdentifier() != null && provider.getIdentifier().equals(event.getProviderId())){
                        education.setProvider(provider);
                        break;
                    }
                }

                educations.add(education);
            }

            // The next-page URL is taken only from the events response, not from the provider or
            // info responses.
            sendEducationBroadcast(educations, getNextPageUrl(response));

        } catch (IOException e) {
            e.printStackTrace();
            sendCallFailed();
        } catch (JSONException e) {
            e.printStackTrace();
            sendCallFailed();
        } catch (NoServerResponseError e){
            e.printStackTrace();
            sendCallFailed();
        }
    }

    /**
     * Builds one EducationEvent per content item that has an educationEvent object; items without
     * one are skipped, whereas parseInfo keeps a placeholder for them. Optional fields are read
     * only after JsonHelper checks, so an absent field leaves the event's default. The per-item
     * content object, however, is fetched with getJSONObject, which throws JSONException when it
     * is missing and fails the whole search.
     */
    private ArrayList<EducationEvent> parseEducationEvents(JSONObject educationEventsObject) throws JSONException, NoServerResponseError {
        if(educationEventsObject == null){
            throw new NoServerResponseError("No events response was returned");
        }

        ArrayList<EducationEvent> array = new ArrayList<EducationEvent>();

        if(JsonHelper.hasNotNullValue(educationEventsObject, "content")) {

            JSONArray content = educationEventsObject.getJSONArray("content");

            for (int contentIndex = 0; contentIndex < content.length(); contentIndex++) {
                //Do the parse.
                JSONObject item = content.getJSONObject(contentIndex);
                // Each entry wraps its data in a nested content object, and the event sits one
                // level deeper, under educationEvent.
                item = item.getJSONObject("content");
                if(!JsonHelper.hasNotNullValue(item, "educationEvent")){
                    continue;
                }
                EducationEvent educationEvent = new EducationEvent();

                item = item.getJSONObject("educationEvent");

                // Only the first provider id is kept. An event with an empty provider array has no
                // provider id, so no provider is attached to it later.
                if(JsonHelper.hasNotNullValue(item, "provider")){
                    JSONArray providerArray = item.getJSONArray("provider");
                    if(JsonHelper.isJsonArrayEmpty(providerArray) == false){
                        educationEvent.setProviderId(providerArray.getString(0));
                    }
                }

                // Application URLs sit two levels deep (application.url.url). The loop takes the
                // first entry whose lang is swe and that has content, then stops, so later swe
                // entries are ignored.
                if(JsonHelper.hasNotNullValue(item, "application")){
                    JSONObject application = item.getJSONObject("application");
                    if(JsonHelper.hasNotNullValue(application, "url")){
                        application = application.getJSONObject("url");
                        if(JsonHelper.hasNotNullValue(application, "url")){
                            JSONArray urls = application.getJSONArray("url");
                            for(int i = 0; i < urls.length(); i++){
                                JSONObject url = urls.getJSONObject(i);
                                if(JsonHelper.hasNotNullValue(url, KEY_LANG) && url.getString(KEY_LANG).equals(VALUE_SWE)){
                                    //We have the Swedish entry
                                    if(JsonHelper.hasNotNullValue(url, KEY_CONTENT)){
                                        educationEvent.setApplicationUrl(url.getString(KEY_CONTENT));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // The education id links this event to an info; without it, no info is attached.
                if(JsonHelper.hasNotNullValue(item, "education")){
                    educationEvent.setEducationId(item.getString("education"));
                }

                if(JsonHelper.hasNotNullValue(item, "expires")){
                    educationEvent.setExpires(item.getString("expires"));
                }

                if(JsonHelper.hasNotNullValue(item, "isCancelled")){
                    educationEvent.setCancelled(item.getBoolean("isCancelled"));
                }

                // Same first-match rule as the application URL, one level shallower (url.url).
                if(JsonHelper.hasNotNullValue(item, "url")){
                    JSONObject url = item.getJSONObject("url");

                    if(JsonHelper.hasNotNullValue(url, "url")){
                        JSONArray urls = url.getJSONArray("url");
                        for(int i = 0; i < urls.length(); i++){
                            JSONObject urlObject = urls.getJSONObject(i);
                            if(JsonHelper.hasNotNullValue(urlObject, KEY_LANG) && urlObject.getString(KEY_LANG).equals(VALUE_SWE)){
                                //We have the Swedish entry
                                if(JsonHelper.hasNotNullValue(urlObject, "content")){
                                    educationEvent.setUrl(urlObject.getString(KEY_CONTENT));
                                    break;
                                }
                            }
                        }
                    }
                }

                // Only the town of the first location is stored, so an event with several
                // locations keeps just that one.
                if(JsonHelper.hasNotNullValue(item, "location")){
                    JSONArray locations = item.getJSONArray("location");
                    if(JsonHelper.isJsonArrayEmpty(locations) == false){
                        JSONObject location = locations.getJSONObject(0);
                        if(JsonHelper.hasNotNullValue(location, "town")){
                            educationEvent.setEventLocation(location.getString("town"));
                        }
                    }
                }

                // Only the integer percentage of the pace of study is stored.
                if(JsonHelper.hasNotNullValue(item, "paceOfStudy")){
                    JSONObject paceOfStudy = item.getJSONObject("paceOfStudy");
                    if(JsonHelper.hasNotNullValue(paceOfStudy, "percentage")){
                        educationEvent.setPaceOfStudy(paceOfStudy.getInt("percentage"));
                    }
                }

                // Distance becomes true for any non-empty distance object and false for an empty
                // {}. When the key is absent, setDistance is not called.
                if(JsonHelper.hasNotNullValue(item, "distance")){
                    JSONObject distance = item.getJSONObject("distance");
                    if(distance.length() == 0){
                        educationEvent.setDistance(false);
                    }else{
                        educationEvent.setDistance(true);
                    }
                }

                if(JsonHelper.hasNotNullValue(item, "execution")){
                    JSONObject execution = item.getJSONObject("execution");

                    // Start and end are copied only when condition equals 1; any other value
                    // leaves both unset, even if start and end are present.
                    if(JsonHelper.hasNotNullValue(execution, "condition")){
                        int condition = execution.getInt("condition");

                        if(condition == 1){
                            if(JsonHelper.hasNotNullValue(execution, "start")){
                                educationEvent.setStartExecution(execution.getString("start"));
                            }

                            if(JsonHelper.hasNotNullValue(execution, "end")){
                                educationEvent.setEndExecution(execution.getString("end"));
                            }
                        }
                    }
                }

                // Only the first extension, its first startPeriod and that startPeriod's first
                // period are read. Semester, year and week each take index 0 of their arrays, so
                // an array with several values contributes only its first.
                if(JsonHelper.hasNotNullValue(item, "extension")){
                    if(!JsonHelper.isJsonArrayEmpty(item.getJSONArray("extension"))){
                        JSONObject extension = item.getJSONArray("extension").getJSONObject(0);

                        if(JsonHelper.hasJSONArray(extension, "startPeriod")){
                            JSONObject startPeriod = extension.getJSONArray("startPeriod").getJSONObject(0);

                            if(JsonHelper.hasJSONArray(startPeriod, "period")){
                                JSONObject period = startPeriod.getJSONArray("period").getJSONObject(0);

                                if(JsonHelper.hasJSONArray(period, "semester")){
                                    educationEvent.setStartWeekSemester(period.getJSONArray("semester").getString(0));
                                }

                                if(JsonHelper.hasJSONArray(period, "year")){
                                    educationEvent.setStartWeekYear(period.getJSONArray("year").getInt(0));
                                }
                            }

                            if(JsonHelper.hasJSONArray(startPeriod, "week")){
                                educationEvent.setStartWeek(startPeriod.getJSONArray("week").getInt(0));
                            }
                        }

                        // The stop week is the first week value of the first stopWeek entry.
                        if(JsonHelper.hasNotNullValue(extension, "stopWeek")){
                            JSONObject stopWeek = extension.getJSONArray("stopWeek").getJSONObject(0);

                            if(JsonHelper.hasNotNullValue(stopWeek, "week")){
                                educationEvent.setStopWeek(stopWeek.getJSONArray("week").getInt(0));
                            }
                        }
                    }
                }


                //Add to array
                array.add(educationEvent);
            }
        }

        return array;
    }

    /**
     * Parses the providers response in the same nested shape as the events response. Items lacking
     * educationProvider are skipped; otherwise the name, visit town and identifier are copied when
     * present. The identifier set here is what onHandleIntent compares with each event's provider
     * id.
     */
    private ArrayList<EducationProvider> parseProvider(JSONObject response) throws JSONException, NoServerResponseError {

        if(response == null){
            throw new NoServerResponseError("No provider response was returned");
        }

        ArrayList<EducationProvider> array = new ArrayList<EducationProvider>();

        if(JsonHelper.hasNotNullValue(response, KEY_CONTENT)){
            JSONArray contentArray = response.getJSONArray(KEY_CONTENT);

            for(int i = 0; i < contentArray.length(); i++){
                JSONObject item = contentArray.getJSONObject(i);

                item = item.getJSONObject(KEY_CONTENT);

                if(JsonHelper.hasNotNullValue(item, "educationProvider")){

                    EducationProvider provider = new EducationProvider();
                    item = item.getJSONObject("educationProvider");

                    // The provider name comes from name.string through parseProviderName, so the
                    // last swe entry wins.
                    if(JsonHelper.hasNotNullValue(item, "name")){
                        JSONObject nameObject = item.getJSONObject("name");

                        if(JsonHelper.hasNotNullValue(nameObject, "string")){
                            JSONArray names = nameObject.getJSONArray("string");
                            String name = parseProviderName(names);
                            provider.setName(name);
                        }
                    }

                    if(JsonHelper.hasNotNullValue(item, "visitAddress")){
                        provider.setTown(item.getJSONObject("visitAddress").getString("town"));
                    }

                    if(JsonHelper.hasNotNullValue(item, "identifier")){
                        provider.setIdentifier(item.getString("identifier"));
                    }

                    array.add(provider);


                }
            }

        }

        return array;
    }

        /**
         * Joins every event's provider id with commas for the providers query; for example ids p1,
         * p2, p1 give "p1,p2,p1", duplicates kept. The loop leaves a trailing comma that is then
         * deleted, which is why an empty list returns early instead of reaching that step.
         */
        private String providerStringSeperatedByCommas(ArrayList<EducationEvent> array){

        if(array.size() == 0){
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for(int i = 0; i < array.size(); i++){
            EducationEvent event = array.get(i);
            builder.append(event.getProviderId()).append(",");
        }

        //Remove last comma
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }



    /**
     * Parses the infos response into EducationInfo objects. A content item without educationInfo
     * still adds an empty EducationInfo, so the list length always equals the number of content
     * items.
     */
    private ArrayList<EducationInfo> parseInfo(JSONObject response) throws NoServerResponseError, JSONException {
        if(response == null){
            throw new NoServerResponseError("No info response was returned");
        }

        ArrayList<EducationInfo> array = new ArrayList<EducationInfo>();

        if(JsonHelper.hasNotNullValue(response, KEY_CONTENT)){
            JSONArray contentArray = response.getJSONArray(KEY_CONTENT);

            for(int i = 0; i < contentArray.length(); i++){
                EducationInfo info = new EducationInfo();

                JSONObject item = contentArray.getJSONObject(i);
                item = item.getJSONObject(KEY_CONTENT);

                if(!JsonHelper.hasNotNullValue(item, "educationInfo")){
                    array.add(info);
                    continue;
                }

                item = item.getJSONObject("educationInfo");

                if(JsonHelper.hasNotNullValue(item, "identifier")){
                    info.setIdentifier(item.getString("identifier"));
                }

                if(JsonHelper.hasNotNullValue(item, "title")){
                    JSONObject titleObject = item.getJSONObject("title");

                    if(JsonHelper.hasNotNullValue(titleObject, "string")){
                        JSONArray titleArray = titleObject.getJSONArray("string");
                        String title = parseEducationTitle(titleArray);
                        info.setTitle(title);
                    }
                }

                // Same first-swe-entry rule as the event URLs.
                if(JsonHelper.hasNotNullValue(item, "url")){
                    JSONObject url = item.getJSONObject("url");

                    if(JsonHelper.hasNotNullValue(url, "url")){
                        JSONArray urls = url.getJSONArray("url");
                        for(int j = 0; j < urls.length(); j++){
                            JSONObject urlObject = urls.getJSONObject(j);
                            if(JsonHelper.hasNotNullValue(urlObject, KEY_LANG) && urlObject.getString(KEY_LANG).equals(VALUE_SWE)){
                                //We have the Swedish entry
                                if(JsonHelper.hasNotNullValue(urlObject, KEY_CONTENT)){
                                    info.setUrl(urlObject.getString(KEY_CONTENT));
                                    break;
                                }
                            }
                        }
                    }
                }

                // Form and configuration are stored as their raw code strings; no lookup happens
                // here.
                if(JsonHelper.hasNotNullValue(item, "form")){
                    JSONObject form = item.getJSONObject("form");
                    if(JsonHelper.hasNotNullValue(form, "code")){
                        info.setEducationType(form.getString("code"));
                    }
                }

                if(JsonHelper.hasNotNullValue(item, "configuration")){
                    JSONObject config = item.getJSONObject("configuration");
                    if(JsonHelper.hasNotNullValue(config, "code")){
                        info.setConfiguration(config.getString("code"));
                    }
                }

                // Credits take the first value of the credits array, and the credit system takes
                // the code of the first system entry. Each is set on its own, so one can be
                // present without the other.
                if(JsonHelper.hasNotNullValue(item, "credits")){
                    JSONObject credits = item.getJSONObject("credits");

                    if(JsonHelper.hasJSONArray(credits, "credits")){
                        info.setCredits(credits.getJSONArray("credits").getInt(0));
                    }

                    if(JsonHelper.hasJSONArray(credits, "system")){
                        credits = credits.getJSONArray("system").getJSONObject(0);
                        info.setCreditSystem(credits.getString("code"));
                    }
                }

                // Subjects are tried in order. The first one with a recognised type and a
                // non-empty cache lookup becomes the info's only subject. An unrecognised type
                // leaves subjectString empty, and the loop moves on.
                if(JsonHelper.hasNotNullValue(item, "subject")){
                    JSONArray subjects = item.getJSONArray("subject");

                    for(int j = 0; j < subjects.length(); j++){
                        JSONObject subject = subjects.getJSONObject(j);

                        if(JsonHelper.hasNotNullValue(subject, "type") && JsonHelper.hasNotNullValue(subject, "code")){
                            String type = subject.getString("type");
                            String subjectString = "";

                            if(type.equals(VOCATIONAL_SUBJECT)){
                                //Strip the prefix and read the numeric subject id.
                                String value = subject.getString("code");
                                // The first three characters are dropped. A four-character
                                // remainder then loses its last character, while a three-character
                                // remainder is used as is. For example "abc1234" leaves "1234",
                                // trimmed to "123", giving id 123; "abc123" also gives 123. Any
                                // other remainder length keeps id 0.
                                value = value.substring(3, value.length());

                                int subjectId = 0;

                                if(value.length() == 4){
                                    value = value.substring(0, value.length() - 1);
                                    subjectId = Integer.valueOf(value);
                                }else if(value.length() == 3){
                                    subjectId = Integer.valueOf(value);
                                }


                                // The derived id, or 0 when the remainder was neither 3 nor 4
                                // characters, is resolved through the shared SubjectCache
                                // instance.
                                subjectString = SubjectCache.getInstance().getSubject(subjectId);

                            }else if(type.equals(UNIVERSITY_SUBJECT) || type.equals(UNIVERSITY_SUBJECT_E)) {

                                // University and folk-school codes are read directly with getInt,
                                // so no prefix stripping applies to them.
                                int subjectId = subject.getInt("code");
                                subjectString = SubjectCache.getInstance().getSubject(subjectId);

                            }else if(type.equals(FOLK_SCHOOL_SUBJECT) || type.equals(FOLK_HIGH_SCHOOL_SUBJECT)){
                                int subjectId = subject.getInt("code");
                                subjectString = SubjectCache.getInstance().getSubject(subjectId);
                            }

                            if(!TextUtils.isEmpty(subjectString)){
                                info.setSubject(subjectString);
                                break;
                            }
                        }
                    }


                }


                array.add(info);
            }
        }

        return array;
    }

    /**
     * Same join as providerStringSeperatedByCommas, but over education ids for the infos query;
     * ids e1 and e2 give "e1,e2".
     */
    private String infosStringSeperatedByCommas(ArrayList<EducationEvent> array){

        if(array.size() == 0){
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for(int i = 0; i < array.size(); i++){
            EducationEvent event = array.get(i);
            builder.append(event.getEducationId()).append(",");
        }

        //Remove last comma
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }




    /**
     * Unlike the URL loops, this does not stop at the first match: every swe entry with content
     * overwrites name, so the last one wins. When there is no match, the result is an empty
     * string.
     */
    private String parseProviderName(JSONArray names) throws JSONException {
        if(names.length() == 0){
            return "";
        }

        String name = "";

        for(int i = 0; i < names.length(); i++){

            JSONObject object = names.getJSONObject(i);

            if(JsonHelper.hasNotNullValue(object, KEY_LANG) && object.getString(KEY_LANG).equals(VALUE_SWE)){
                if(JsonHelper.hasNotNullValue(object, KEY_CONTENT)){
                    name = object.getString(KEY_CONTENT);
                }
            }
        }

        return name;
    }

    /**
     * Same last-match rule as parseProviderName, applied to the title array.
     */
    private String parseEducationTitle(JSONArray array) throws JSONException {

        if(array.length() == 0){
            return "";
        }

        String title = "";

        for(int i = 0; i < array.length(); i++){
            JSONObject titleObject = array.getJSONObject(i);
            if(JsonHelper.hasNotNullValue(titleObject, KEY_LANG) && titleObject.getString(KEY_LANG).equals(VALUE_SWE)){
                if(JsonHelper.hasNotNullValue(titleObject, KEY_CONTENT)){
                    title = titleObject.getString(KEY_CONTENT);
                }
            }
        }


        return title;
    }

    /**
     * Same last-match rule, applied to a description array.
     */
    @Deprecated
    private String parseDescription(JSONArray array) throws JSONException {
        if(array.length() == 0){
            return "";
        }

        String description = "";

        for(int i = 0; i < array.length(); i++){
            JSONObject titleObject = array.getJSONObject(i);
            if(JsonHelper.hasNotNullValue(titleObject, KEY_LANG) && titleObject.getString(KEY_LANG).equals(VALUE_SWE)){
                if(JsonHelper.hasNotNullValue(titleObject, KEY_CONTENT)){
                    description = titleObject.getString(KEY_CONTENT);
                }
            }
        }

        return description;
    }

    /**
     * Scans links in order and returns the href of the first link whose rel equals next. A
     * response without links, or without such a link, yields null, and that null is passed on as
     * the next-page extra.
     */
    private String getNextPageUrl(JSONObject response) throws JSONException {
        if(JsonHelper.hasNotNullValue(response, "links")){
            JSONArray links = response.getJSONArray("links");

            for(int i = 0; i < links.length(); i++){
                JSONObject link = links.getJSONObject(i);

                if(JsonHelper.hasNotNullValue(link, KEY_REL) && link.getString(KEY_REL).equals(VALUE_REL_NEXT)){
                    return link.getString(KEY_HREF);
                }
            }
        }

        return null;
    }

    /**
     * Puts the true result flag, the educations as a parcelable list and the next-page URL into
     * one intent. LocalBroadcastManager delivers it only to receivers registered within this app.
     */
    private void sendEducationBroadcast(ArrayList<Education> educations, String nextPageUrl){
        Intent intent = new Intent(INTENT_FILTER);
        intent.putExtra(BUNDLE_ARG_RESULT, true);
        intent.putParcelableArrayListExtra(BUNDLE_ARG_EDUCATIONS, educations);
        intent.putExtra(BUNDLE_ARG_NEXT_PAGE_URL, nextPageUrl);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * The failure broadcast carries only the false result flag, so receivers should not read the
     * educations or next-page extras from it.
     */
    private void sendCallFailed(){
        Intent intent = new Intent(INTENT_FILTER);
        intent.putExtra(BUNDLE_ARG_RESULT, false);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
