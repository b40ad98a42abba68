/*
 * Parses with SimpleDateFormat in the default locale through one private parse that turns null
 * input or a ParseException into null. Each public method maps that null to its own empty result.
 * The semester and week lookups first cut the input to its leading yyyy-MM-dd and build a Calendar
 * from it. A new formatter is made on every call, so no SimpleDateFormat is shared between
 * threads.
 */
package se.elderel.android.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import se.elderel.android.domain.EducationSemester;

/**
 * Date parsing and formatting helpers; unparsable input gives null, "" or 0 as each method says
 * instead of an exception.
 */
public class DateUtil {

    /**
     * Also used as a length: toCalendar keeps only the first ten characters.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DISPLAY_DATE_PATTERN = "d MMMM yyyy";

    public static long getTimeInSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Converts a date between two SimpleDateFormat patterns; null when it cannot be parsed.
     */
    public static String formatDateString(String date, String fromPattern, String toPattern) {
        Date parsed = parse(date, fromPattern);
        return parsed == null ? null : new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
    }

    /**
     * Turns a yyyy-MM-dd date into the display form, e.g. "5 mars 2024"; null when unparsable.
     */
    public static String convertDateFormat(String date) {
        return formatDateString(date, DATE_PATTERN, DISPLAY_DATE_PATTERN);
    }

    /**
     * Whole minutes from the given time until now; 0 when the time cannot be parsed.
     */
    public static long minutesFromNow(String time, String pattern) {
        Date parsed = parse(time, pattern);
        // A future time gives a negative result; integer division truncates toward zero, so 90
        // seconds ago gives 1.
        return parsed == null ? 0 : (System.currentTimeMillis() - parsed.getTime()) / 60000;
    }

    public static EducationSemester getCurrentSemester() {
        // Uses the device's current date and default time zone.
        return getSemester(Calendar.getInstance());
    }

    /**
     * The semester a yyyy-MM-dd date (any time part after it is ignored) falls in, e.g. "HT2019";
     * "" when unparsable.
     */
    public static String getSemester(String date) {
        Calendar calendar = toCalendar(date);
        return calendar == null ? "" : getSemester(calendar).getClearText();
    }

    /**
     * The ISO week number of a yyyy-MM-dd date; "" when unparsable.
     */
    public static String getWeek(String date) {
        Calendar calendar = toCalendar(date);
        if (calendar == null) {
            return "";
        }
        // A Monday start with at least four days in the first week is the ISO rule; for example,
        // 2021-01-01 (a Friday) falls in week 53.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(4);
        return String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR));
    }

    /**
     * Uses the month-day limits of EducationSemester; 1-14 January still belongs to the autumn
     * term of the year before.
     */
    private static EducationSemester getSemester(Calendar calendar) {
        // Locale.ROOT keeps the digits ASCII, so the string comparisons below work whatever the
        // default locale. Zero-padded MM-dd strings sort in calendar order.
        String monthDay = new SimpleDateFormat("MM-dd", Locale.ROOT).format(calendar.getTime());
        int year = calendar.get(Calendar.YEAR);
        if (monthDay.compareTo(EducationSemester.START_VT) >= 0 && monthDay.compareTo(EducationSemester.END_VT) <= 0) {
            return new EducationSemester(SemesterTypeEnum.VT, year);
        }
        if (monthDay.compareTo(EducationSemester.START_SUMMER) >= 0 && monthDay.compareTo(EducationSemester.END_SUMMER) <= 0) {
            return new EducationSemester(SemesterTypeEnum.SUMMER, year);
        }
        // Everything else is autumn, and dates up to END_HT belong to the previous year's term:
        // 2020-01-10 gives HT 2019, and 2019-09-01 also gives HT 2019.
        return new EducationSemester(SemesterTypeEnum.HT, monthDay.compareTo(EducationSemester.END_HT) <= 0 ? year - 1 : year);
    }

    private static Calendar toCalendar(String date) {
        // Null or shorter input gives null; longer input such as a timestamp is cut to its first
        // ten characters, so 2019-09-01T10:00 becomes 2019-09-01.
        Date parsed = date == null || date.length() < DATE_PATTERN.length() ? null
                : parse(date.substring(0, DATE_PATTERN.length()), DATE_PATTERN);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing; for example, 2019-13-01 parses as January 2020.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
