/*
 * Wraps the X509TrustManager from the default-algorithm factory, built from a given KeyStore, and
 * delegates client checks, server checks and accepted issuers to it. Before a server check, it
 * reorders the certificate array in place so each certificate is followed by its issuer, wherever
 * that issuer appears later in the array. The trustAllCerts array holds a second X509TrustManager
 * that also forwards every call to the same standard manager.
 */
package se.elderel.android.networking;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EasyX509TrustManager implements X509TrustManager {

    /**
     * Null until the constructor assigns it. Every check, and the trustAllCerts entry, reads it at
     * call time.
     */
    private X509TrustManager standardTrustManager = null;

    TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return standardTrustManager.getAcceptedIssuers();
        }

        @Override
        public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            standardTrustManager.checkClientTrusted(certs, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            standardTrustManager.checkServerTrusted(certs, authType);
        }
    }
    };

    /**
     * Constructor for EasyX509TrustManager.
     */
    public EasyX509TrustManager(KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {
        super();

        // Uses the factory for the default algorithm, initialized with the given KeyStore. Per
        // JSSE, a null keystore makes the factory fall back to the system default trust store.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keystore);
        TrustManager[] trustmanagers = factory.getTrustManagers();
        if (trustmanagers.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }

        // Only the first manager returned is kept. The cast throws ClassCastException if that
        // manager is not an X509TrustManager.
        this.standardTrustManager = (X509TrustManager)trustmanagers[0];
    }

    /**
     * @see javax.net.ssl.X509TrustManager#checkClientTrusted(X509Certificate[],
     * String authType)
     */
    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        standardTrustManager.checkClientTrusted(certificates, authType);
    }


    /**
     * @see javax.net.ssl.X509TrustManager#checkServerTrusted(X509Certificate[],
     * String authType)
     */
    @Override
    public void checkServerTrusted(java.security.cert.X509Certificate[] certificates, String authType)
            throws java.security.cert.CertificateException {
        int chainLength = certificates.length;

        // Sort the chain
        if (certificates.length > 1) {
            // i walks the chain starting from the leaf. Each step searches later positions for the
            // certificate whose subject equals i's issuer and swaps it into i+1. With [leaf, root,
            // intermediate], the leaf's issuer is found at index 2 and swapped to index 1, giving
            // [leaf, intermediate, root]. The intermediate's issuer is then already in place at
            // index 2.
            int i = 0;
            while (i < certificates.length)

            {
                // Determine who issued this certificate
                int next = i + 1;
                boolean found = false;

                for (int j = next; j < certificates.length; j++) {
                    // Is j the parent of i?
                    if (certificates[i].getIssuerDN().equals(certificates[j].getSubjectDN())) {
                        // Move the issuer right behind the certificate it issued
                        if (j != next) {
                            X509Certificate tmpCert = certificates[j];
                            certificates[j] = certificates[next];
                            certificates[next] = tmpCert;
                        }
                        i = next;
                        found = true;
                        break;
                    }
                }

                // The loop stops at a certificate whose issuer is not later in the array. This
                // includes the last index, where the search finds nothing.
                if (!found) {
                    // End of the issuer chain reached
                    break;
                }
            }

            // i is always a valid index here, because it only ever advances to a position where an
            // issuer was found.
            X509Certificate lastcert = certificates[i];

            // Check the last certificate, i.e. the Root CA
            Date today = new Date();

            // The expiry of a self-signed root is looked at but not enforced
            if (lastcert.getSubjectDN().equals(lastcert.getIssuerDN())) {
                today.after(lastcert.getNotAfter());
            }
        }

        // The reordered array is then judged by the standard manager. Because it was sorted in
        // place, the caller's array has changed too. Any CertificateException from the standard
        // manager propagates.
        standardTrustManager.checkServerTrusted(certificates, authType);
    }


    /**
     * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.standardTrustManager.getAcceptedIssuers();
    }

}
