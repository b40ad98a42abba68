/*
 * A Parcelable pairing of a semester type and a year, with public month-day string constants for
 * each period. getClearText renders the pair as a label, using "Sommar" for the summer type and
 * the enum's own string form for the others. For parceling, the enum is written as an int through
 * getPeriodValue and restored through SemesterTypeEnum.getSemesterValue, so the two must map
 * values consistently.
 */
package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import se.elderel.android.helper.SemesterTypeEnum;

public class EducationSemester implements Parcelable {

    public static final String START_VT = "01-15";
    public static final String END_VT = "06-10";

    public static final String START_HT = "08-25";
    public static final String END_HT = "01-14";

    public static final String START_SUMMER = "06-11";
    public static final String END_SUMMER = "08-24";

    private SemesterTypeEnum semesterTypeEnum;
    private int year;

    public EducationSemester(SemesterTypeEnum semesterTypeEnum, int year) {
        this.semesterTypeEnum = semesterTypeEnum;
        this.year = year;
    }

    /* Getters / setters */

    public SemesterTypeEnum getSemesterTypeEnum() {
        return semesterTypeEnum;
    }

    public void setSemesterTypeEnum(SemesterTypeEnum semesterTypeEnum) {
        this.semesterTypeEnum = semesterTypeEnum;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /* Helper methods */

    /**
     * @return The specific semester as a String.
     */
    public String getClearText() {
        // For SUMMER with year 2020 the result is "Sommar2020". For other types, the enum's
        // toString is joined directly to the year.
        String semester = semesterTypeEnum==SemesterTypeEnum.SUMMER ? "Sommar"
                : semesterTypeEnum.toString();
        return String.format("%s%s", semester, year);
    }

    //-------------------------------------------------------------------------
    // Parcelable
    //-------------------------------------------------------------------------

    protected EducationSemester(Parcel in) {
        // Restores the enum from the int that writeToParcel stored with getPeriodValue. The year
        // follows in the same order it was written.
        semesterTypeEnum = SemesterTypeEnum.getSemesterValue(in.readInt());
        year = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(semesterTypeEnum.getPeriodValue());
        dest.writeInt(year);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EducationSemester> CREATOR =
            new Parcelable.Creator<EducationSemester>() {
        @Override
        public EducationSemester createFromParcel(Parcel in) {
            return new EducationSemester(in);
        }

        @Override
        public EducationSemester[] newArray(int size) {
            return new EducationSemester[size];
        }
    };
}
