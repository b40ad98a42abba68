/*
 * Supplies MailCheck with its candidate domains, its top-level domains, the distance algorithm and
 * the largest distance it accepts.
 */
package se.elderel.android.helper.emailcheck.config;

import java.util.Collection;

import se.elderel.android.helper.emailcheck.stringdistance.DistanceAlgorithm;

public interface Configuration {
    Collection<String> getTopLevelDomains();
    Collection<String> getDomains();
    DistanceAlgorithm getDistanceAlgorithm();
    int getThreshold();

}
