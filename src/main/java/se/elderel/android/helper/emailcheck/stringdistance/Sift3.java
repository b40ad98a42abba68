package se.elderel.android.helper.emailcheck.stringdistance;

/**
 * Java version of the Sift3 distance algorithm
 */
public class Sift3 implements DistanceAlgorithm {

    private int maxOffset;

    /**
     * Sift3 distance algorithm used to determine string distance.
     * @param maxOffset How far ahead to look for matching characters. The higher the more accurate but slower.
     */
    public Sift3(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    /**
     * Mean length minus matched characters, e.g. "abc" and "abd" match two, giving 3 - 2 = 1;
     * identical strings give 0.
     */
    public float getDistance(String s1, String s2) {
        if (isNullOrEmpty(s1)) {
            // Null counts as empty.
            return isNullOrEmpty(s2) ? 0 : s2.length();
        }

        if (isNullOrEmpty(s2)) {
            return s1.length();
        }

        int c = 0;
        int offset1 = 0;
        int offset2 = 0;
        int lcs = 0;

        while ((c + offset1 < s1.length()) && (c + offset2 < s2.length())) {
            if (s1.charAt(c + offset1) == s2.charAt(c + offset2)) {
                lcs++;
            } else {
                // On a mismatch, looks up to maxOffset characters ahead in either string to
                // resync. The first hit wins, with s1 checked before s2 at each offset.
                offset1 = offset2 = 0;

                for (int offset = 0; offset < maxOffset; offset ++) {
                    if ((c + offset < s1.length()) && (s1.charAt(c + offset) == s2.charAt(c))) {
                        offset1 = offset;
                        break;
                    }

                    if ((c + offset < s2.length()) && (s1.charAt(c) == s2.charAt(c + offset))) {
                        offset2 = offset;
                        break;
                    }
                }
            }

            c++;
        }

        return (s1.length() + s2.length()) / 2.0f - lcs;
    }

    private boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

}
