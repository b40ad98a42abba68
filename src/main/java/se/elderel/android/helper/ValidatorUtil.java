/*
 * Validates form input: email, person number, age limits, passwords, mobile number, zip code,
 * certificate uploads, card expiry and file size. Every method is static and keeps no state, and
 * the private constructor prevents instances. isValidAge and canStudyHighSchool both rely on
 * getAge, which derives an age from the year digits of a 10- or 12-character person number.
 */
package se.elderel.android.helper;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class ValidatorUtil {
    private static final String TAG = "ValidatorUtil";

    private static final int MAX_FILE_SIZE_MEGABYTES = 16;
    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PERSON_NUMBER_LENGTH_SHORT = 10;
    private static final int PERSON_NUMBER_LENGTH_LONG = 12;
    private static final int PERSON_NUMBER_MIN_AGE = 14;
    private static final int HIGH_SCHOOL_MAX_AGE = 22;
    // Organization number for high school category
    private static final int HIGH_SCHOOL_ORG_NR = 2620;
    private static final int ZIP_CODE_LENGTH = 5;
    // Lowest mobile number length that should be considered correct.
    private static final int MOBILE_NUMBER_MIN_LENGTH = 10;

    private ValidatorUtil() {
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only 10 or 12 characters pass the first test. A non-digit at index 6 (10-character form) or
     * index 8 (12-character form) is replaced with '1' before the check-number test, so
     * "19900101X234" is tested as "199001011234". Non-digits at other positions are passed on
     * unchanged.
     */
    public static boolean isValidPersonNumber(String personNumber) {
        if (TextUtils.isEmpty(personNumber) ||
                (personNumber.length() != PERSON_NUMBER_LENGTH_SHORT && personNumber.length() != PERSON_NUMBER_LENGTH_LONG)) {
            return false;
        }

        for (int i = 0; i < personNumber.length(); i++) {
            if (!Character.isDigit(personNumber.charAt(i)) && ((personNumber.length() == PERSON_NUMBER_LENGTH_SHORT
                    && i == 6) || (personNumber.length() == PERSON_NUMBER_LENGTH_LONG && i == 8))) {
                StringBuilder sb = new StringBuilder(personNumber);
                sb.setCharAt(i, '1');
                personNumber = sb.toString();
            }
        }

        return PersonNumber.personNumber(personNumber).isCheckNumberValid();
    }

    /**
     * An unparseable year makes getAge return 0, which is below the minimum of 14, so such a
     * number fails.
     */
    public static boolean isValidAge(String personNumber) {
        return !TextUtils.isEmpty(personNumber) && getAge(personNumber) >= PERSON_NUMBER_MIN_AGE;
    }

    /**
     * True for any organization other than HIGH_SCHOOL_ORG_NR; for that one the age must be at
     * most 22. An unparseable number gives age 0 and passes, while an empty one fails.
     */
    public static boolean canStudyHighSchool(String personNumber, int orgNr) {
        return !TextUtils.isEmpty(personNumber) && (getAge(personNumber) <= HIGH_SCHOOL_MAX_AGE || orgNr != HIGH_SCHOOL_ORG_NR);
    }

    /**
     * Both conditions must hold: the two entries match exactly and the first has at least six
     * characters.
     */
    public static boolean isValidPassword(String password, String repeatPassword) {
        return isValidRepeatPassword(password, repeatPassword) && isValidPasswordLength(password);
    }

    public static boolean isValidRepeatPassword(String password, String repeatPassword) {
        return password.equals(repeatPassword);
    }

    public static boolean isValidNewPassword(String password, String newPassword) {
        return !password.equals(newPassword);
    }

    public static boolean isValidPasswordLength(String password) {
        return password.length() >= PASSWORD_MIN_LENGTH;
    }

    public static boolean isValidMobileNumber(String mobileNumber) {
        // Hyphens count toward the ten characters unless cleanMobileNumber is applied first.
        return !TextUtils.isEmpty(mobileNumber) && mobileNumber.length() >= MOBILE_NUMBER_MIN_LENGTH;
    }

    public static String cleanMobileNumber(String mobileNumber) {
        // replaceAll takes a regex, but a lone "-" matches a literal hyphen, so every hyphen is
        // removed and spaces stay.
        return mobileNumber.replaceAll("-", "");
    }

    public static boolean isValidZipCode(String zipCode) {
        return !TextUtils.isEmpty(zipCode) && zipCode.length() == ZIP_CODE_LENGTH;
    }

    public static boolean isValidCertificateMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }

        // The comparison is exact and case-sensitive, so "image/PNG" is rejected.
        return Arrays.asList("image/jpg", "image/png", "image/jpeg", "application/pdf").contains(mimeType);
    }

    /**
     * Age uses the year alone and ignores month and day.
     */
    private static int getAge(String personNumber) {
        int year = 0;

        try {
            if (personNumber.length() == PERSON_NUMBER_LENGTH_SHORT) {
                year = Integer.parseInt(personNumber.substring(0, 2));
            } else if (personNumber.length() == PERSON_NUMBER_LENGTH_LONG) {
                year = Integer.parseInt(personNumber.substring(0, 4));
            } else {
                return 0;
            }

            Calendar c = Calendar.getInstance();
            // For a short number, a current year ending in 10 minus a two-digit year of 90 leaves
            // a value ending in 20, and floorMod by 100 yields 20.
            int age = c.get(Calendar.YEAR) - year;
            // Short numbers only carry the last two digits of the birth year
            return personNumber.length() == PERSON_NUMBER_LENGTH_SHORT ? Math.floorMod(age, 100) : age;
        } catch (NumberFormatException nfe) {
            Log.e(TAG, "Error parsing personNumber", nfe);
        }

        return 0;
    }

    /**
     * Checks that the member card is not expired.
     * Fails if cannot parse given date.
     *
     * @param expiredDate String representing the expired date.
     *                    Expecting "yyyy-mm-dd"
     * @return true if the card is not expired yet
     * false if the card is expired
     */
    public static boolean isCardExpiredDateValid(String expiredDate) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();

        // The parsed value is midnight at the start of that day, so a card dated today is already
        // reported as expired.
        return df.parse(expiredDate).after(today);
    }

    public static boolean isValidFileSize(long fileSizeInByte) {
        // Max file size allowed.
        return fileSizeInByte <= MAX_FILE_SIZE_MEGABYTES * 1024 * 1024;
    }

}
