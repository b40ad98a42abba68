package se.elderel.android.helper.emailcheck;

import java.util.Collection;
import java.util.Iterator;

import se.elderel.android.helper.emailcheck.config.Configuration;
import se.elderel.android.helper.emailcheck.stringdistance.DistanceAlgorithm;

public class MailCheck {

    private Configuration configuration;

    public MailCheck(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Returns a corrected address, or null when the address is invalid, already uses a known
     * domain, or nothing lies within the threshold. A top-level domain fix is tried only when no
     * whole domain is close enough.
     */
    public EmailAddress suggest(String address) {
        EmailAddress emailAddress = new EmailAddress(address);

        if (!emailAddress.isValid()) {
            return null;
        }

        String closestDomain = findClosestString(emailAddress.getDomain(),
                configuration.getDomains(), configuration.getDistanceAlgorithm(),
                configuration.getThreshold());

        if (closestDomain != null) {
            // An exact domain match means there is nothing to suggest.
            return (emailAddress.hasDomain(closestDomain)) ? null :
                    emailAddress.emailAddressWithDifferentDomain(closestDomain);
        }
        else {
            String closestTopLevelDomain = findClosestString(emailAddress.getTLD(),
                    configuration.getTopLevelDomains(), configuration.getDistanceAlgorithm(),
                    configuration.getThreshold());

            if (emailAddress.getDomain() != null && closestTopLevelDomain != null
                    && !closestTopLevelDomain.equals(emailAddress.getTLD())) {
                // The email address closely matches one of the supplied top-level domains
                // return a suggestion
                String domain = emailAddress.getDomain();
                // Swaps the last occurrence of the current top-level domain, e.g. "example.cmo"
                // with closest "com" becomes "example.com".
                return emailAddress.emailAddressWithDifferentDomain(domain.substring(0,
                        domain.lastIndexOf(emailAddress.getTLD())) + closestTopLevelDomain);
            }

            // No domain is close enough and the top-level domain needs no correction,
            // return null.
            return null;
        }
    }

    /**
     * Returns a string from the array that is closest to the string provided or null if there are no
     * domains within the given threshold.
     *
     * @return The closest candidate or null.
     */
    protected String findClosestString(String string, Collection<String> candidates,
                                       DistanceAlgorithm distanceAlgorithm, int threshold) {

        if (string == null || string.length() == 0 || candidates == null || candidates.isEmpty()) {
            return null;
        }

        // Acts as a ceiling; a candidate at distance 99 or more is never picked.
        float minimumDistance = 99f;
        String closestString = null;

        Iterator<String> iter = candidates.iterator();

        while (iter.hasNext()) {
            // Stops early once an exact candidate has been chosen. Ties keep the first candidate
            // seen, since the comparison is strict.
            if (string.equals(closestString)) {
                return string;
            }

            String candidate = iter.next();
            float distance = distanceAlgorithm.getDistance(string, candidate);

            if (distance < minimumDistance) {
                minimumDistance = distance;
                closestString = candidate;
            }
        }

        // The threshold is inclusive.
        return minimumDistance <= threshold && closestString != null ? closestString : null;
    }

}
