/*
 * Central table of server addresses and request paths. Relative paths are grouped in nested
 * classes by feature. They become full URLs through getUrl, which prefixes the country site, or
 * getNodeApiUrl, which prefixes the country Node API host. Both read CountryUtil.getCurrentCountry
 * on every call, so the result follows the current country. Paths holding %d or %s must still go
 * through String.format. Several URL getters also read the stored card_api and cert_api integer
 * preferences to choose between old and new endpoints, and fall back to the new ones when no
 * preferences handler exists.
 */
package se.elderel.android.classes;

import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.country.CountryUtil;

public class APIEndPoints {
    /**
     * Absolute base ending in a slash; neither getSite nor getNodeSite ever prefixes it.
     */
    public final static String BASE_URL_SEARCH_EDUCATION = "https://susanavet2.skolverket.se/api/1.1/";
    /**
     * Node API host used when the current country matches none of the four codes in getNodeSite.
     */
    public static final String NODE_SERVER_BASE_URL = "https://api.cardapp.example";
    /**
     * Default site for getSite and for the default branches of the terms and privacy getters.
     */
    public static final String SERVER_BASE_URL = "https://www.cardapp.example";
    /**
     * Not final, but JOB_BASE_URL copies its value during class initialization, so assigning a new
     * value later leaves the job URLs unchanged.
     */
    public static String SERVER_URL_WWW = SERVER_BASE_URL;
    /**
     * Also not final; OMNIA_TRANSACTION_URL is built from it once, at class initialization.
     */
    public static String OMNIA_SERVER_URL = "https://pay.cardapp.example/api/";

    /**
     * Job URLs are fixed to the default site and do not follow the current country.
     */
    public static final String JOB_BASE_URL = SERVER_URL_WWW + "/api/app/jobs";
    /**
     * Takes page size first, then page number: String.format(JOBS_URL, 20, 2) ends in
     * ?page_size=20&page=2.
     */
    public static final String JOBS_URL = JOB_BASE_URL + "?page_size=%d&page=%d";
    public static final String JOBS_LOCATIONS_URL = JOB_BASE_URL + "/locations";

    /**
     * Paths relative to a host; the caller picks getUrl or getNodeApiUrl. Several already carry a
     * query string, so extra parameters must be joined with & rather than ?.
     */
    public class Member {
        public static final String USER_PROFILE = "/member/profile";
        public static final String PROFILE_INFO = "/member/profile/info?v=2";
        public static final String USER_PROFILE_SAVE = "/member/profile/update";
        public static final String UPDATE_MEMBER_ORGANIZATION = "/member/profile/organization/update";
        public static final String ACTIVATE_USER = "/member/activate";
        public static final String ACTIVATE_CERTIFICATE = "/member/activate/certificate";
        public static final String ACTIVATE_CERTIFICATE_V2 = "/member/activate/certificate?version=2";
        public static final String ACTIVATE_SIMPLE = "/member/activate/simple";
        public static final String REACTIVATE = "/member/reactivate";
        public static final String CHANGE_PASSWORD = "/member/forgot-password-change";
        public static final String CHANGE_PASSWORD_V2 = "/member/change-password";
        public static final String IDENTIFY = "/member/identify";
        public static final String APPLY = "/member/apply";
        public static final String APPLY_V2 = "/member/apply?version=2";
        public static final String SESSION_START = "/member/session-start";
        public static final String FORGOT_PASSWORD_INIT = "/member/forgot-password-init";
        public static final String TRIGGER_CHANGE_PASSWORD_TYPE = "/member/forgot-password-trigger";
        public static final String FORGOT_PASSWORD_URL_SUPER_FORM = "/member/forgot-password";
        public static final String DELETE_ACCOUNT = "/member/account/delete?source=android";
        public static final String UPLOAD_CERTIFICATE = "/api/student/certificate";
        public static final String UPLOAD_CERTIFICATE_V2 = "/certificate/member-certificate";

        /**
         * Compared with the cert_api preference; only a stored value equal to CERT_API_OLD selects
         * the old endpoints.
         */
        public final static int CERT_API_OLD = 1;
        public final static int CERT_API_NEW = 2;
    }

    public class Card {
        public static final String GET_CARDS = "/api/app/cards";
        /**
         * The flip parameter is already fixed here, unlike GET_ORDERABLE_CARDS, which takes it
         * through a placeholder.
         */
        public static final String CARDS_V2 = "/cards?flip=3";

        public class CardApi {
            /**
             * Values of the card_api preference read by getCardApi; NEW is also the default when
             * nothing is stored.
             */
            public static final int OLD = 1;
            public static final int NEW = 2;
        }
    }

    public class Article {
        /**
         * Placeholders in order: page, then items per page.
         */
        public static final String LATEST_ARTICLES = "/wp-json/wp/v2/posts?_embed&page=%d&per_page=%d";
        public static final String STICKY_ARTICLES = "/wp-json/wp/v2/posts?sticky=true&_embed";
        public static final String CATEGORIES = "/wp-json/wp/v2/categories?_embed";
        /**
         * Placeholders in order: page, the category list as a string, then items per page.
         */
        public static final String ARTICLES_BY_CATEGORY = "/wp-json/wp/v2/posts?_embed&page=%d&categories=%s&per_page=%d";
        public static final String ARTICLE = "/wp-json/wp/v2/posts/%d?_embed";
    }

    public class Favorite {
        public static final String GET_FAVORITES = "/favourite/partners/";
        public static final String CREATE_FAVORITE = "/favourite/";
        public static final String PARTNER_FAVORITE = "/favourite/?favourite_type=partner";
        public static final String DELETE_FAVORITE = "/favourite/delete?id=%d";
    }

    public class CardOrder {
        /**
         * CardOrderServiceImpl prefixes the site with getUrl and then fills this %d with the flip
         * value.
         */
        public static final String GET_ORDERABLE_CARDS = "/api/app/user/plastic-order/member-memberships?flip=%d";
        public static final String CREATE = "/card-order";
    }

    public class PendingChanges {
        public static final String VERIFY_PENDING_CHANGE = "/member/pending-changes/verify";
        public static final String VERIFY_PENDING_CHANGES_RESEND_CODE = "/member/pending-changes/resend-code";
    }

    public class FrejaEID {
        public static final String FREJA_EID_INIT = "/freja-eid/init";
        public static final String FREJA_EID_MONITOR = "/freja-eid/monitor";
    }

    public class Login {
        /**
         * The %s receives the member id exactly as given.
         */
        public static final String MEMBER_ID_LOGIN= "/member/id/login?id=%s";
        public static final String EMAIL_LOGIN = "/login/email";
        public static final String REFRESH_TOKEN = "/login/refresh";
        public static final String PASSWORD = "/login";
    }

    public class Register {
        public static final String EMAIL_VERIFICATIONS= "/member/register/email-verification/latest/pending";
        public static final String VERIFY_EMAIL_CODE = "/member/register/verify-email-code";
        public static final String SEND_VERIFICATION_EMAIL = "/member/register/verify-email";
        public static final String SCHOOLS = "/school/";
        public static final String REGISTER = "/member/register";
    }

    public class Search {
        public static final String SEARCH = "/search/app?query=%s";
    }

    public class Section {
        public static final String SECTIONS = "/section/?display_area=app";
        public static final String GET_SECTION = "/section/%s?display_area=app";
        public static final String LOCAL_SECTIONS = "/local/section";
    }

    public class Coupon {
        public static final String COUPON_ALL = "/coupon/";
        public static final String COUPON_CONSUME = "/coupon/consume";
    }

    public class Push {
        public static final String REGISTER = "/push/register";
        public static final String UNREGISTER = "/push/unregister";
    }

    public class Event {
        public static final String ORGANIZATION_DETAIL = "/organization/organization-details/%d";
        public static final String ORGANIZATION_EVENT = "/organization/organization-event/%d";
        public static final String ORGANIZATION_EVENT_OCCURRENCE = "/organization/organization-event-occurrences/%d";
        /**
         * The %d is the page number.
         */
        public static final String ORGANIZATION_EVENT_OCCURRENCES = "/organization/member/organization-event-occurrences?page=%d";
        public static final String FEED = "/event/feed?version=2";
        public static final String PAGES = "/event/pages";
        public static final String MEMBER_TICKETS = "/member/tickets";
    }

    public class Address {
        public static final String ADDRESS_SUGGESTION = "/address/address-suggestion?zip_code=%s";
    }

    public class Bouncer {
        /**
         * The %d is the id; source=app is fixed.
         */
        public static final String BOUNCER = "/bouncer?id=%d&source=app";
    }

    public class Ticket {
        public static final String MEMBER_TICKET = "/member/tickets";
    }

    public class Education {
        public static final String EDUCATIONS = "/education";
    }

    public class GraduationSemester {
        public static final String GRADUATION_SEMESTERS = "/graduation-semester";
    }

    public class Category {
        public static final String ALL_CATEGORIES = "/categories?display_area=app";
        public static final String LOCAL_CATEGORIES = "/categories/all?display_area=app";
        public static final String GET_CATEGORY = "/categories/id/%s?display_area=app";
    }

    /**
     * Built once from the initial OMNIA_SERVER_URL value; that base already ends with a slash, so
     * no separator is added.
     */
    public static final String OMNIA_TRANSACTION_URL = OMNIA_SERVER_URL + "transaction";

    public class Links {
        /**
         * Relative, unlike the other Links entries, so it needs a host prefix.
         */
        public static final String LINK_RESOLVE = "/app/destination";
        public static final String PRIVACY_POLICY = "https://www.cardapp.example/integritetspolicy/";
        public static final String TERM_AND_CONDITION_URL = "https://www.cardapp.example/allmanna-villkor/";
        public static final String WEB_PAGE_CERTIFICATION_INFORMATION = "https://support.cardapp.example/hc/sv/articles/360008197873-Information-om-intyg";
        /**
         * Already percent-encoded; passing it through String.format would read its escapes as
         * format specifiers.
         */
        public static final String LIGHT_BOX_READ_MORE = "https://support.cardapp.example/hc/sv/sections/360002313913-Vad-g%C3%A4ller-p%C3%A5-mitt-l%C3%A4ros%C3%A4te-";
    }

    public class Partner {
        public static final String GET_PARTNER = "/partners/";
        public static final String GET_RELATED_PARTNERS = "/related-partners/%d?shuffle=true&limit=10";
        public static final String GET_LOCAL_PARTNERS = "/local/partners";
    }

    /**
     * Country sites returned by getSite and used by the terms and privacy getters.
     */
    private final static String NO = "https://no.intlcard.example";
    private final static String UK = "https://uk.intlcard.example";
    private final static String PL = "https://pl.intlcard.example";
    private final static String FR = "https://fr.intlcard.example";

    /**
     * Country codes match exactly and case-sensitively, so "no" or "SE" fall to the default site.
     * A null code throws NullPointerException, as any switch on a null String does.
     */
    public static String getSite() {
        String country = CountryUtil.getCurrentCountry();

        switch (country) {
            case "NO":
                return NO;

            case "UK":
                return UK;

            case "PL":
                return PL;

            case "FR":
                return FR;

            default:
                return SERVER_BASE_URL;
        }
    }

    /**
     * The NO and default branches append /terms without a trailing slash; the other countries
     * append /terms/.
     */
    public static String getTermsAndConditionsUrl() {
        String country = CountryUtil.getCurrentCountry();

        switch (country) {
            case "NO":
                return NO + "/terms";

            case "UK":
                return UK + "/terms/";

            case "PL":
                return PL + "/terms/";

            case "FR":
                return FR + "/terms/";

            default:
                return SERVER_BASE_URL + "/terms";
        }
    }

    /**
     * Every country uses the same path; only the host changes.
     */
    public static String getPrivacyPolicyUrl() {
        String country = CountryUtil.getCurrentCountry();

        switch (country) {
            case "NO":
                return NO + "/integritetspolicy/";

            case "UK":
                return UK + "/integritetspolicy/";

            case "PL":
                return PL + "/integritetspolicy/";

            case "FR":
                return FR + "/integritetspolicy/";

            default:
                return SERVER_BASE_URL + "/integritetspolicy/";
        }
    }

    /**
     * No separator is added, so postfix must start with a slash. With country PL,
     * getUrl(Card.GET_CARDS) is the PL site followed by /api/app/cards.
     */
    public static String getUrl(String postfix) {
        return getSite() + postfix;
    }

    /**
     * Uses the same country codes as getSite but returns separate API hosts, so each path must be
     * joined with the getter for the server that serves it.
     */
    public static String getNodeSite() {
        String country = CountryUtil.getCurrentCountry();

        switch (country) {
            case "NO":
                return "https://api-no.intlcard.example";

            case "UK":
                return "https://api-uk.intlcard.example";

            case "PL":
                return "https://api-pl.intlcard.example";

            case "FR":
                return "https://api-fr.intlcard.example";

            default:
                return NODE_SERVER_BASE_URL;
        }
    }

    /**
     * Works like getUrl but prefixes the Node API host. For example, CardOrder.CREATE with no
     * matching country gives NODE_SERVER_BASE_URL plus /card-order.
     */
    public static String getNodeApiUrl(String postfix) {
        return getNodeSite() + postfix;
    }

    /**
     * Without a preferences handler the new API is assumed; otherwise the stored card_api value is
     * returned as is, defaulting to NEW.
     */
    public static int getCardApi() {
        if (ElderelApplication.getPreferencesHandler() == null) {
            return Card.CardApi.NEW;
        } else {
            return ElderelApplication.getPreferencesHandler().getIntPreference("card_api", Card.CardApi.NEW);
        }
    }

    /**
     * True only for a stored value equal to NEW; OLD or any other number gives false.
     */
    public static boolean isCardApiV2() {
        return getCardApi() == Card.CardApi.NEW;
    }

    /**
     * The old choice uses the legacy path on the country site, the new one the Node API host. Only
     * a cert_api value equal to CERT_API_OLD picks the old one.
     */
    public static String getUploadCertificateUrl() {
        if (ElderelApplication.getPreferencesHandler() == null) {
            return APIEndPoints.getNodeApiUrl(APIEndPoints.Member.UPLOAD_CERTIFICATE_V2);
        } else {
            if (ElderelApplication.getPreferencesHandler().getIntPreference("cert_api", Member.CERT_API_NEW) == Member.CERT_API_OLD) {
                return APIEndPoints.getUrl(APIEndPoints.Member.UPLOAD_CERTIFICATE);
            } else {
                return APIEndPoints.getNodeApiUrl(APIEndPoints.Member.UPLOAD_CERTIFICATE_V2);
            }
        }
    }

    /**
     * Both choices go to the Node API host and differ only in the version query on the path.
     */
    public static String getActivateWithCertificateUrl() {
        if (ElderelApplication.getPreferencesHandler() == null) {
            return APIEndPoints.getNodeApiUrl(APIEndPoints.Member.ACTIVATE_CERTIFICATE_V2);
        } else {
            if (ElderelApplication.getPreferencesHandler().getIntPreference("cert_api", Member.CERT_API_NEW) == Member.CERT_API_OLD) {
                return APIEndPoints.getNodeApiUrl(APIEndPoints.Member.ACTIVATE_CERTIFICATE);
            } else {
                return APIEndPoints.getNodeApiUrl(APIEndPoints.Member.ACTIVATE_CERTIFICATE_V2);
            }
        }
    }

    /**
     * Same choice rule as getActivateWithCertificateUrl, switching between APPLY and APPLY_V2.
     */
    public static String getApplyUrl() {
        if (ElderelApplication.getPreferencesHandler() == null) {
            return APIEndPoints.getNodeApiUrl(APIEndPoints.Member.APPLY_V2);
        } else {
            if (ElderelApplication.getPreferencesHandler().getIntPreference("cert_api", Member.CERT_API_NEW) == Member.CERT_API_OLD) {
                return APIEndPoints.getNodeApiUrl(APIEndPoints.Member.APPLY);
            } else {
                return APIEndPoints.getNodeApiUrl(APIEndPoints.Member.APPLY_V2);
            }
        }
    }
}
