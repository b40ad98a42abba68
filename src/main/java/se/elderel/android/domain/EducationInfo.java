/*
 * A Parcelable holder for an education's descriptive data: title, type, category, description,
 * credits, URL and subject. Alongside plain accessors it offers two derived views.
 * getEducationParsedText maps raw type keywords onto the three labels that
 * EducationCategory.getIds filters on. hasSemesterInTitle searches the title for a semester token.
 * The Parcel constructor and writeToParcel share one field order, which differs from the
 * declaration order.
 */
package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EducationInfo implements Parcelable {

    private String title = "";
    private String educationType = "";
    private String category = "";
    private String description = "";
    private String identifier = "";
    @Deprecated
    private String eligibleForStudentAid = "";

    private String creditSystem = "";
    /**
     * Education.hasCredits treats both 0, the default, and -1 as no credits.
     */
    private int credits;

    private String configuration = "";
    private String url = "";
    private String subject = "";

    public EducationInfo() {
    }

    /* Getters/setters */

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEducationType() {
        return educationType;
    }

    /**
     * Converts some API keywords to better represent them.
     * For instance "h\u00F6gskoleutbildning" is changed to "Universitet/H\u00F6gskola",
     * and a few others are changed to "Yrkesh\u00F6gskola".
     *
     * @return A more representative String of the education type.
     */
    public String getEducationParsedText() {
         String[] strings  = new String []  {"kompletterande utbildning","yrkesh\u00F6gskoleutbildning","konst- och kulturutbildning",
         "utbildning med endast tillsyn"};

         // The bound of 4 equals the array length, so every keyword is checked. Matching is exact
         // and case-sensitive.
         for(int i = 0; i < 4; i++){
             if(strings[i].equals(educationType)){
                 return "Yrkesh\u00F6gskola";
             }
         }
         if(educationType.equals("h\u00F6gskoleutbildning")){
             return "Universitet/H\u00F6gskola";
         }
         return educationType;
    }

    public void setEducationType(String educationType) {
        this.educationType = educationType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getConfiguration() {
        return configuration;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public String getCreditSystem() {
        return creditSystem;
    }

    public void setCreditSystem(String creditSystem) {
        this.creditSystem = creditSystem;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public String getEligibleForStudentAid() {
        return eligibleForStudentAid;
    }

    public void setEligibleForStudentAid(String eligibleForStudentAid) {
        this.eligibleForStudentAid = eligibleForStudentAid;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /* Helper methods */

    /**
     *  Check if the title contains a semester, such as "VT18" or "ht-2019".
     * @return true if a semester is found in the title, otherwise false.
     */
    public boolean hasSemesterInTitle() {
        // Matches an all-upper or all-lower VT or HT, an optional hyphen, and then two digits
        // optionally followed by two more. "VT18" and "ht-2019" match, but "Vt18" does not.
        // Because find is used, the token may sit anywhere in the title.
        final String regex = "(VT|HT|vt|ht)(-)?(\\d{2}(?:\\d{2})?)";
        // The pattern is compiled again on every call.
        final Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(title);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    //-------------------------------------------------------------------------
    // Parcelable
    //-------------------------------------------------------------------------

    protected EducationInfo(Parcel in) {
        title = in.readString();
        educationType = in.readString();
        category = in.readString();
        description = in.readString();
        identifier = in.readString();
        eligibleForStudentAid = in.readString();
        // Credits are read before creditSystem, which differs from the declaration order. This
        // matches writeToParcel, and the two must stay aligned.
        credits = in.readInt();
        creditSystem = in.readString();
        configuration = in.readString();
        url = in.readString();
        subject = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(educationType);
        dest.writeString(category);
        dest.writeString(description);
        dest.writeString(identifier);
        dest.writeString(eligibleForStudentAid);
        // The int is written between identifier-group strings and creditSystem. Moving this line
        // without moving its counterpart in the constructor would shift every later field.
        dest.writeInt(credits);
        dest.writeString(creditSystem);
        dest.writeString(configuration);
        dest.writeString(url);
        dest.writeString(subject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EducationInfo> CREATOR =
            new Parcelable.Creator<EducationInfo>() {
        @Override
        public EducationInfo createFromParcel(Parcel in) {
            return new EducationInfo(in);
        }

        @Override
        public EducationInfo[] newArray(int size) {
            return new EducationInfo[size];
        }
    };
}
