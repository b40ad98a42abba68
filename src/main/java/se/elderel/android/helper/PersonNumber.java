/*
 * Wraps a Swedish personal identity number string for checking. The static completePersonNumber
 * expands a ten-digit number to twelve digits. Both paths first strip '-' and '+', so either
 * separator, or none, is accepted.
 */
package se.elderel.android.helper;

import java.util.Calendar;

/**
 * A Swedish personal identity number, YYMMDD-NNNC or YYYYMMDDNNNC, whose last digit C is a Luhn
 * check digit over the ten digits YYMMDDNNN.
 */
public class PersonNumber {

    private final String number;

    private PersonNumber(String number) {
        this.number = number;
    }

    public static PersonNumber personNumber(String number) {
        return new PersonNumber(number);
    }

    /**
     * True when the number has 10 or 12 digits (a '-' or '+' separator allowed) and its last digit
     * matches the Luhn check over the nine digits before it, counted from the two-digit year.
     */
    public boolean isCheckNumberValid() {
        // Separators are removed first, so "YYMMDD-NNNC" has ten characters to check.
        String digits = stripSeparator(number);
        if (digits == null || (digits.length() != 10 && digits.length() != 12)) {
            return false;
        }
        for (int i = 0; i < digits.length(); i++) {
            if (!Character.isDigit(digits.charAt(i))) {
                return false;
            }
        }
        // For a twelve-digit number the century digits are dropped, since the check covers only
        // the last ten.
        String tenDigits = digits.substring(digits.length() - 10);
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            // Weights alternate 2, 1, 2, starting from the first of the ten digits. A product over
            // 9 has 9 taken off, which equals adding its digits: 7 times 2 is 14, which gives 5.
            int product = (tenDigits.charAt(i) - '0') * (i % 2 == 0 ? 2 : 1);
            sum += product > 9 ? product - 9 : product;
        }
        // The check digit is the amount needed to reach the next multiple of ten. A sum of 43
        // needs 7, and the outer % 10 turns a sum of 40 into 0 rather than 10.
        return (10 - sum % 10) % 10 == tenDigits.charAt(9) - '0';
    }

    /**
     * Gives the twelve-digit form YYYYMMDDNNNN. A ten-digit number gets the century that puts the
     * birth year within the last hundred years, or the one before it with the '+' separator used
     * for people aged 100 or more. Anything else is returned without its separator.
     */
    public static String completePersonNumber(String number) {
        String digits = stripSeparator(number);
        if (digits == null || digits.length() != 10 || !digits.matches("\\d{10}")) {
            // Null stays null, and a twelve-digit or malformed input comes back stripped but
            // otherwise unchanged.
            return digits;
        }
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int year = Integer.parseInt(digits.substring(0, 2));
        int century = (currentYear / 100) * 100;
        // If the current year were 2030, YY 45 would first give 2045, which is ahead, so it
        // becomes 1945. YY 25 stays 2025.
        int birthYear = century + year > currentYear ? century - 100 + year : century + year;
        // The original string is checked, because the '+' was removed from digits.
        if (number.indexOf('+') >= 0) {
            birthYear -= 100;
        }
        // The int year is joined with the remaining eight digits, which gives twelve.
        return birthYear + digits.substring(2);
    }

    private static String stripSeparator(String number) {
        return number == null ? null : number.replace("-", "").replace("+", "");
    }
}
