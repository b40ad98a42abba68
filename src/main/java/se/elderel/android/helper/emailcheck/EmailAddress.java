/*
 * Holds the two halves of an address, taken apart once in the constructor. Both are null when the
 * split fails, and every getter and check then treats them that way.
 * emailAddressWithDifferentDomain builds a new address to offer a corrected domain.
 */
package se.elderel.android.helper.emailcheck;

import java.util.Locale;

/**
 * An e-mail address split at its last '@' into the local part and the (lower-cased) domain; the
 * top-level domain is the part of the domain after its last dot.
 */
public class EmailAddress {

    private final String localPart;
    private final String domain;

    public EmailAddress(String address) {
        // A null address becomes empty, which leaves both parts null.
        String trimmed = address == null ? "" : address.trim();
        int at = trimmed.lastIndexOf('@');
        // A leading '@', or none at all (index -1), leaves the local part null.
        localPart = at > 0 ? trimmed.substring(0, at) : null;
        // An '@' at the end leaves no domain. The domain is lower-cased so that comparisons ignore
        // case.
        domain = at > 0 && at < trimmed.length() - 1 ? trimmed.substring(at + 1).toLowerCase(Locale.ROOT) : null;
    }

    /**
     * True when there is a non-empty local part and domain and no whitespace anywhere.
     */
    public boolean isValid() {
        return localPart != null && domain != null && !(localPart + domain).matches(".*\\s.*");
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Returns null when the domain has no dot or ends with one.
     */
    public String getTLD() {
        if (domain == null) {
            return null;
        }
        int dot = domain.lastIndexOf('.');
        return dot >= 0 && dot < domain.length() - 1 ? domain.substring(dot + 1) : null;
    }

    public boolean hasDomain(String domain) {
        // Compares without regard to case, so "Gmail.com" matches.
        return this.domain != null && this.domain.equalsIgnoreCase(domain);
    }

    public EmailAddress emailAddressWithDifferentDomain(String domain) {
        return new EmailAddress(localPart + "@" + domain);
    }

    @Override
    public String toString() {
        return localPart + "@" + domain;
    }
}
