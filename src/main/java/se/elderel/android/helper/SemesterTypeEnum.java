/*
 * Maps each semester type to a number and back. getSemesterValue searches values() in order, so
 * the numbers must stay unique for the lookup to be unambiguous.
 */
package se.elderel.android.helper;

/**
 * Semester types in the order they follow in a year: spring term, summer, autumn term. The period
 * value is that position, so stepping it modulo values().length walks through the year.
 */
public enum SemesterTypeEnum {
    VT(0),
    SUMMER(1),
    HT(2);

    private final int periodValue;

    SemesterTypeEnum(int periodValue) {
        this.periodValue = periodValue;
    }

    public int getPeriodValue() {
        return periodValue;
    }

    /**
     * Returns the type with the given period value, or null for a value without one.
     */
    public static SemesterTypeEnum getSemesterValue(int periodValue) {
        for (SemesterTypeEnum semesterType : values()) {
            if (semesterType.periodValue == periodValue) {
                return semesterType;
            }
        }
        // A caller stepping past the ends, to 3 or -1, gets null unless it wraps with
        // values().length first.
        return null;
    }
}
