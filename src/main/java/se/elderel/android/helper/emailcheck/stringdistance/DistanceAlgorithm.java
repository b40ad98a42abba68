/*
 * Computes a distance between two strings; lower values mean closer matches.
 */
package se.elderel.android.helper.emailcheck.stringdistance;

public interface DistanceAlgorithm {

    float getDistance(String first, String second);
}
