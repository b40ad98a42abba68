/*
 * A Parcelable record for one scheduled occurrence of an education. Its start and end can be given
 * either as execution date strings or as week numbers, with a semester label and year. String
 * fields default to "" and the week and year ints default to -1, which the helper methods read as
 * "unset". Each helper prefers the explicit week or semester fields and falls back to the
 * execution date through DateUtil. writeToParcel and the Parcel constructor must handle the fields
 * in exactly the same order.
 */
package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import se.elderel.android.helper.DateUtil;

public class EducationEvent implements Parcelable {

    private String educationId = "";
    private String expires = "";
    private boolean isCancelled;
    private String url = "";
    private String providerId = "";
    private String eventLocation = "";
    private int paceOfStudy;

    private boolean distance = false;

    private String startExecution = "";
    private String endExecution = "";

    private String startWeekSemester = "";
    /**
     * -1 marks the start year, the start week and the stop week below as unset; the has-checks
     * compare against this value.
     */
    private int startWeekYear = -1;
    private int startWeek = -1;
    private int stopWeek = -1;

    private String applicationUrl = "";

    public EducationEvent() {
    }

    /* Getters/setters */

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public int getPaceOfStudy() {
        return paceOfStudy;
    }

    public void setPaceOfStudy(int paceOfStudy) {
        this.paceOfStudy = paceOfStudy;
    }

    public String getStartWeekSemester() {
        return startWeekSemester;
    }

    public void setStartWeekSemester(String startWeekSemester) {
        this.startWeekSemester = startWeekSemester;
    }

    public int getStartWeekYear() {
        return startWeekYear;
    }

    public void setStartWeekYear(int startWeekYear) {
        this.startWeekYear = startWeekYear;
    }

    public int getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(int startWeek) {
        this.startWeek = startWeek;
    }

    public int getStopWeek() {
        return stopWeek;
    }

    public void setStopWeek(int stopWeek) {
        this.stopWeek = stopWeek;
    }

    public boolean isDistance() {
        return distance;
    }

    public void setDistance(boolean distance) {
        this.distance = distance;
    }

    public String getEndExecution() {
        return endExecution;
    }

    public void setEndExecution(String endExecution) {
        this.endExecution = endExecution;
    }

    public String getStartExecution() {
        return startExecution;
    }

    public void setStartExecution(String startExecution) {
        this.startExecution = startExecution;
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    /**
     * Checks whether information about the event's start and end is available,
     * either as dates or as weeks.
     *
     * @return True if start and end info is available, false otherwise.
     */
    public boolean hasStartDate() {
        // Only a complete pair counts: both date strings, or both week numbers. A start date with
        // only a stop week returns false.
        if (!TextUtils.isEmpty(startExecution) && !TextUtils.isEmpty(endExecution)) {
            return true;
        } else return startWeek != -1 && stopWeek != -1;
    }

    /**
     * True when there is a semester label with a year, or, failing that, any start date from which
     * a semester can be derived.
     */
    public boolean hasStartSemester() {
        if (!TextUtils.isEmpty(startWeekSemester) && startWeekYear != -1) {
            return true;
        }
        return !TextUtils.isEmpty(startExecution);
    }

    /**
     * The label is upper-cased and the year is appended with no separator, so "ht" with 2019 gives
     * "HT2019". This branch checks only the label, not the year. When there is no label, the value
     * comes from DateUtil applied to the start date.
     */
    public String getStartSemester() {
        String result = "";
        if (!TextUtils.isEmpty(startWeekSemester)) {
            result = startWeekSemester.toUpperCase() + startWeekYear;
        } else if (!TextUtils.isEmpty(startExecution)) {
            result = DateUtil.getSemester(startExecution);
        }
        return result;
    }

    /**
     * True when either a week number or a start date string is present, which matches the two
     * sources that getParsedStartWeek can use.
     */
    public boolean hasStartWeek() {
        if (startWeek != -1) {
            return true;
        }
        return !TextUtils.isEmpty(startExecution);
    }

    public boolean hasEndWeek() {
        if (stopWeek != -1) {
            return true;
        }
        return !TextUtils.isEmpty(endExecution);
    }

    /* Helper methods */

    public String getParsedStartWeek() {
        // An explicit start week wins. Otherwise the week is derived from the start date. With
        // neither, the result is "".
        String result = "";
        if (startWeek != -1) {
            result = String.valueOf(startWeek);
        } else if (!TextUtils.isEmpty(startExecution)) {
            result = DateUtil.getWeek(startExecution);
        }
        return result;
    }

    /**
     * Mirrors getParsedStartWeek, using the stop week and the end date.
     */
    public String getParsedEndWeek() {
        String result = "";
        if (stopWeek != -1) {
            result = String.valueOf(stopWeek);
        } else if (!TextUtils.isEmpty(endExecution)) {
            result = DateUtil.getWeek(endExecution);
        }
        return result;
    }

    //-------------------------------------------------------------------------
    // Parcelable
    //-------------------------------------------------------------------------

    protected EducationEvent(Parcel in) {
        // The read order must match writeToParcel field by field. The booleans travel as single
        // bytes, and any non-zero byte reads as true.
        educationId = in.readString();
        expires = in.readString();
        isCancelled = in.readByte() != 0x00;
        url = in.readString();
        providerId = in.readString();
        eventLocation = in.readString();
        paceOfStudy = in.readInt();
        distance = in.readByte() != 0x00;
        startExecution = in.readString();
        endExecution = in.readString();
        startWeekSemester = in.readString();
        startWeekYear = in.readInt();
        startWeek = in.readInt();
        stopWeek = in.readInt();
        applicationUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(educationId);
        dest.writeString(expires);
        dest.writeByte((byte) (isCancelled ? 0x01 : 0x00));
        dest.writeString(url);
        dest.writeString(providerId);
        dest.writeString(eventLocation);
        dest.writeInt(paceOfStudy);
        dest.writeByte((byte) (distance ? 0x01 : 0x00));
        dest.writeString(startExecution);
        dest.writeString(endExecution);
        dest.writeString(startWeekSemester);
        dest.writeInt(startWeekYear);
        dest.writeInt(startWeek);
        dest.writeInt(stopWeek);
        dest.writeString(applicationUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EducationEvent> CREATOR =
            new Parcelable.Creator<EducationEvent>() {
        @Override
        public EducationEvent createFromParcel(Parcel in) {
            return new EducationEvent(in);
        }

        @Override
        public EducationEvent[] newArray(int size) {
            return new EducationEvent[size];
        }
    };
}
