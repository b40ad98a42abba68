/*
 * A Parcelable aggregate that joins an EducationEvent, an EducationInfo and an EducationProvider
 * and exposes display values drawn from them. Most accessors read straight from one part. The town
 * and URL getters check the parts in a fixed order and fall back to the next non-empty value. The
 * derived getters dereference their parts without null checks, so all three parts must be set
 * before they are called.
 */
package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Education implements Parcelable {

    private EducationEvent event;
    private EducationInfo info;
    private EducationProvider provider;

    public Education() {
    }

    public EducationEvent getEvent() {
        return event;
    }

    public void setEvent(EducationEvent event) {
        this.event = event;
    }

    public EducationInfo getInfo() {
        return info;
    }

    public void setInfo(EducationInfo info) {
        this.info = info;
    }

    public EducationProvider getProvider() {
        return provider;
    }

    public void setProvider(EducationProvider provider) {
        this.provider = provider;
    }

    /**
     * Reads the three parts in the same order that writeToParcel writes them. writeValue and
     * readValue also carry null, so an unset part comes back as null.
     */
    protected Education(Parcel in) {
        event = (EducationEvent) in.readValue(EducationEvent.class.getClassLoader());
        info = (EducationInfo) in.readValue(EducationInfo.class.getClassLoader());
        provider = (EducationProvider) in.readValue(EducationProvider.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(event);
        dest.writeValue(info);
        dest.writeValue(provider);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Education> CREATOR =
            new Parcelable.Creator<Education>() {
                @Override
                public Education createFromParcel(Parcel in) {
                    return new Education(in);
                }

                @Override
                public Education[] newArray(int size) {
                    return new Education[size];
                }
            };

    public String getTitle() {
        return info.getTitle();
    }

    public String getProviderName() {
        return provider.getName();
    }

    /**
     * Uses the event location first, then the provider's town, then the empty string. For example,
     * an event location of "" with a provider town of "Lund" gives "Lund".
     */
    public String getTown() {
        return !TextUtils.isEmpty(event.getEventLocation()) ? event.getEventLocation()
                : !TextUtils.isEmpty(provider.getTown()) ? provider.getTown() : "";
    }

    public String getDescription() {
        return info.getDescription();
    }

    public String getEducationType() {
        return info.getEducationParsedText();
    }

    /**
     * Both -1 and 0 count as having no credits, so only other values, including negatives other
     * than -1, return true.
     */
    public boolean hasCredits() {
        return getInfo().getCredits() != -1 && getInfo().getCredits() != 0;
    }

    public boolean hasStartAndEndWeek() {
        return event.hasStartWeek() && event.hasEndWeek();
    }

    public boolean hasStartWeek() {
        return event.hasStartWeek();
    }

    public boolean hasEndWeek() {
        return event.hasEndWeek();
    }

    /**
     * Checks the event URL first, then the info URL, then the event's application URL, and returns
     * the first one that is neither null nor empty. If none qualifies it returns "".
     */
    public String getUrl() {
        if (!TextUtils.isEmpty(event.getUrl())) {
            return event.getUrl();
        } else if (!TextUtils.isEmpty(info.getUrl())) {
            return info.getUrl();
        } else if (!TextUtils.isEmpty(event.getApplicationUrl())) {
            return event.getApplicationUrl();
        }
        return "";
    }
}
