/*
 * Supplies the fixed settings for e-mail typo checks. It provides the known domains, the known
 * top-level domains, the distance algorithm and the distance limit. The lists are built once and
 * shared by every instance.
 */
package se.elderel.android.helper.emailcheck.config;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import se.elderel.android.helper.emailcheck.stringdistance.DistanceAlgorithm;
import se.elderel.android.helper.emailcheck.stringdistance.Sift3;

/**
 * The mail providers and top-level domains members commonly use, compared with Sift3; a typo
 * within a distance of 2 gets a suggestion.
 */
public class DefaultConfiguration implements Configuration {

    /**
     * Arrays.asList gives fixed-size lists, so callers cannot add or remove entries from the
     * returned collections.
     */
    private static final List<String> DOMAINS = Arrays.asList(
            "gmail.com", "googlemail.com", "hotmail.com", "hotmail.se", "outlook.com", "outlook.se",
            "live.com", "live.se", "msn.com", "yahoo.com", "yahoo.se", "icloud.com", "me.com",
            "mac.com", "aol.com", "telia.com", "comhem.se", "bredband.net", "spray.se", "protonmail.com");

    private static final List<String> TOP_LEVEL_DOMAINS = Arrays.asList(
            "se", "com", "net", "org", "nu", "eu", "info", "edu", "io", "dk", "no", "fi", "de", "uk");

    /**
     * One Sift3 instance is built per configuration and reused for every comparison.
     */
    private final DistanceAlgorithm distanceAlgorithm = new Sift3(5);

    @Override
    public Collection<String> getTopLevelDomains() {
        return TOP_LEVEL_DOMAINS;
    }

    @Override
    public Collection<String> getDomains() {
        return DOMAINS;
    }

    @Override
    public DistanceAlgorithm getDistanceAlgorithm() {
        return distanceAlgorithm;
    }

    @Override
    public int getThreshold() {
        return 2;
    }
}
