/*
 * Collects search filters through chained setters and then, in build, assembles a GET URL for a
 * fixed education events endpoint. Each setter only stores its argument; all encoding and
 * formatting happens in build and the private append helpers. Values inside a filter are
 * URL-encoded one by one and joined with commas that are left unencoded.
 */
package se.elderel.android.helper;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.elderel.android.domain.EducationCategory;
import se.elderel.android.domain.EducationLocation;
import se.elderel.android.domain.EducationProvider;
import se.elderel.android.domain.EducationSemester;

public class SearchEducationUrlBuilder {

    public static final String UTF_8 = "utf-8";

    /**
     * -1 means unset; build then uses page 0 and size 20.
     */
    private int page = -1;
    private int size = -1;
    private String query = null;
    private ArrayList<EducationCategory> selectedCategories;
    private ArrayList<EducationLocation> selectedEducationLocation;
    private ArrayList<EducationProvider> selectedProviders;
    private ArrayList<String> selectedEducationForms;
    private EducationSemester startSemester;

    /**
     * 0 means the filter is left out of the URL. Other values are turned into query text in build.
     */
    private int educationType;
    private int distanceCourse;

    /**
     * Maps each organisation-form label the caller picks to the comma-separated values the API
     * expects. Because each value is encoded as a whole, the commas inside the Yrkeshögskola entry
     * end up as %2C.
     */
    private HashMap<String, String> orgForms = new HashMap<>();

    public SearchEducationUrlBuilder() {
        orgForms.put("Universitet/Högskola", "högskoleutbildning");
        orgForms.put("Yrkeshögskola",
                "kompletterande utbildning,yrkeshögskoleutbildning,konst- och kulturutbildning,utbildning med endast tillsyn");
        orgForms.put("Folkhögskola", "folkhögskola");
    }

    public SearchEducationUrlBuilder setPage(int page) {
        this.page = page;
        return this;
    }

    public SearchEducationUrlBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public SearchEducationUrlBuilder appendTitle(String query) {
        this.query = query;
        return this;
    }

    public SearchEducationUrlBuilder appendCategories(ArrayList<EducationCategory> selectedCategories) {
        this.selectedCategories = selectedCategories;
        return this;
    }

    public SearchEducationUrlBuilder appendEducationLocations(ArrayList<EducationLocation> selectedEducationLocation) {
        this.selectedEducationLocation = selectedEducationLocation;
        return this;
    }

    public SearchEducationUrlBuilder appendProviders(ArrayList<EducationProvider> providers) {
        this.selectedProviders = providers;
        return this;
    }

    public SearchEducationUrlBuilder appendDistanceCourse(int distanceCourse) {
        this.distanceCourse = distanceCourse;
        return this;
    }

    public SearchEducationUrlBuilder appendEducationType(int educationType) {
        this.educationType = educationType;
        return this;
    }

    public SearchEducationUrlBuilder appendEducationForms(ArrayList<String> educationForms) {
        this.selectedEducationForms = educationForms;
        return this;
    }

    public SearchEducationUrlBuilder appendStartSemester(EducationSemester startSemester) {
        this.startSemester = startSemester;
        return this;
    }

    /**
     * The caller writes "&id=" first and only calls this with a non-empty list. The trailing comma
     * after the last identifier is then removed.
     */
    private void appendProviders(StringBuilder builder) {
        for (EducationProvider provider : this.selectedProviders) {
            try {
                builder.append(URLEncoder.encode(provider.getIdentifier(), UTF_8));
                builder.append(",");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        builder.deleteCharAt(builder.length() - 1);
    }

    /**
     * build calls this without checking, so selectedEducationForms has to be set before build. The
     * value "all" expands to every map value, in HashMap iteration order. Otherwise each selected
     * label is looked up in orgForms.
     */
    private void appendForms(StringBuilder builder) {
        try {
            builder.append("&organisationForm=");
            if (selectedEducationForms.contains("all")) {
                for (String value : orgForms.values()) {
                    builder.append(URLEncoder.encode(value, UTF_8));
                    builder.append(",");
                }
            } else {
                for (String item : selectedEducationForms) {
                    builder.append(URLEncoder.encode(orgForms.get(item), UTF_8));
                    builder.append(",");
                }
            }
            builder.deleteCharAt(builder.length() - 1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the towns of every selected location into one comma list. build only calls this for
     * a non-empty location list.
     */
    private void appendLocation(StringBuilder builder) {
        try {
            builder.append("&town=");
            for (EducationLocation selectedEducationLoc : this.selectedEducationLocation) {
                for (int j = 0; j < selectedEducationLoc.getTowns().size(); j++) {
                    builder.append(URLEncoder.encode(selectedEducationLoc.getTowns().get(j), UTF_8));
                    builder.append(",");
                }
            }
            builder.deleteCharAt(builder.length() - 1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the subject ids each category returns for the selected education forms. The ids are
     * numbers, so they are appended without encoding.
     */
    private void appendCategories(StringBuilder builder) {
        ArrayList<Integer> filterSubjectIds = new ArrayList<>();

        for (int i = 0; i < this.selectedCategories.size(); i++) {
            EducationCategory category = this.selectedCategories.get(i);
            List<Integer> subjectIds = category.getIds(selectedEducationForms);
            filterSubjectIds.addAll(subjectIds);
        }

        for (int i = 0; i < filterSubjectIds.size(); i++) {
            builder.append(filterSubjectIds.get(i));
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);

    }

    /**
     * Parameters are always written in this order: page, size, organisationForm, then the optional
     * filters. For example, with nothing else set, forms ["Folkhögskola"] and query "ek", the
     * result is the endpoint followed by
     * ?page=0&size=20&organisationForm=folkh%C3%B6gskola&title=ek.
     */
    public String build() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://susanavet2.skolverket.se/api/1.1/events?page=");

        if (page == -1) {
            builder.append(0);
        } else {
            builder.append(page);
        }

        builder.append("&size=");
        if (size == -1) {
            builder.append(20);
        } else {
            builder.append(size);
        }

        appendForms(builder);

        if (!TextUtils.isEmpty(query)) {
            try {
                builder.append("&title=");
                builder.append(URLEncoder.encode(query, UTF_8));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (selectedEducationLocation != null && !selectedEducationLocation.isEmpty()) {
            appendLocation(builder);
        }

        if (distanceCourse != 0) {
            builder.append("&distance=");
            // Appends the literal "true" when distanceCourse is 1 and "false" for any other
            // non-zero value.
            builder.append(distanceCourse == 1);
        }

        if (selectedProviders != null && !selectedProviders.isEmpty()) {
            builder.append("&id=");
            appendProviders(builder);
        }

        if (selectedCategories != null && !selectedCategories.isEmpty()) {
            builder.append("&subjectIds=");
            appendCategories(builder);
        }

        if (educationType != 0) {
            builder.append("&configuration=");
            // A value of 2 selects programmes; any other non-zero value selects courses and course
            // packages.
            if (educationType == 2) {
                builder.append("program");
            } else {
                builder.append("kurspaket,kurs");
            }
        }

        // Limits results to events starting within the semester's date range from SchoolUtil, for
        // example startsAfter=2024-01-15&startsBefore=2024-06-10 for VT 2024.
        if (startSemester != null) {
            builder.append("&startsAfter=");
            builder.append(SchoolUtil.getStartDateForSemester(startSemester));
            builder.append("&startsBefore=");
            builder.append(SchoolUtil.getEndDateForSemester(startSemester));
        }

        return builder.toString();
    }

}
