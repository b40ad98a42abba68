/*
 * Singleton that maps subject codes to subject names using a list of name-to-codes pairs, which
 * must be set before getSubject is called.
 */
package se.elderel.android.helper;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class SubjectCache {
    private static SubjectCache INSTANCE;
    List<Pair<String, ArrayList<Integer>>> subjectCodeMapping;

    private SubjectCache() {
    }

    public static SubjectCache getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SubjectCache();
        }

        return INSTANCE;
    }

    public void setSubjectCodeMapping(List<Pair<String, ArrayList<Integer>>> subjectCodeMapping) {
        this.subjectCodeMapping = subjectCodeMapping;
    }

    /**
     * The break only leaves the inner loop, so when a code appears under several names the last
     * matching pair wins. Returns an empty string when no pair matches.
     */
    public String getSubject(int subjectCode) {
        String subject = "";
        for (Pair<String, ArrayList<Integer>> subjectCodes : subjectCodeMapping) {
            for (int j = 0; j < subjectCodes.second.size(); j++) {
                if (subjectCodes.second.get(j) == subjectCode) {
                    subject = subjectCodes.first;
                    break;
                }
            }
        }
        return subject;
    }
}
