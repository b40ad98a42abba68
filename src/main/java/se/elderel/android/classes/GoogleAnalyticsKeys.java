/*
 * Holds the fixed string names used for analytics tracking: top-level constants for screen names
 * and navigation-bar items, and nested classes that group event names, parameter names and
 * parameter values by feature. Nothing here has state or behavior; callers read the constants
 * directly, as the forgot-password flow does with ForgotPassword.Event when it calls
 * GoogleAnalyticsHelper.trackEvent. Most groups put their names in an inner Event class, while
 * Token, FrejaEID, InAppMessaging, Messaging, Param and ParamKey hold constants directly. Renaming
 * a Java field leaves the passed strings unchanged, but editing a value changes the text handed to
 * tracking.
 */
package se.elderel.android.classes;

public class GoogleAnalyticsKeys {

    /**
     * Top-level values come in several styles, a snake_case category name, sentence-case names
     * ending in "screen" and upper-case labels, and each is kept exactly as written because the
     * value, not the field name, is what gets passed on.
     */
    public static final String NAVIGATION_BAR_CATEGORY = "navigation_bar";
    public static final String COUPON_LIST_SCREEN = "Coupon list screen";
    public static final String COUPON_SCREEN = "Coupon screen";
    public static final String CATEGORY_SCREEN = "Categories screen";
    /**
     * The NAVIGATION_BAR_* values other than NAVIGATION_BAR_CATEGORY are upper-case labels rather
     * than snake_case keys, so their casing and spelling, including the non-ASCII letter in
     * NAVIGATION_BAR_LOCAL_DISCOUNT, are part of the value.
     */
    public static final String NAVIGATION_BAR_CARD = "MITT KORT";
    public static final String CARD_SCREEN = "Card screen";
    public static final String DISCOUNT_HOME = "Discounts screen";
    public static final String SETTINGS_SCREEN = "Settings screen";
    public static final String NAVIGATION_BAR_PROFILE = "PROFIL";
    public static final String NAVIGATION_BAR_LOCAL_DISCOUNT = "I NÄRHETEN";
    public static final String NAVIGATION_BAR_COUPONS = "KUPONGER";
    public static final String NAVIGATION_BAR_CUSTOMER_SUPPORT = "MEDLEMSSERVICE";
    /**
     * PARTNER_SCREEN_CATEGORY and PARTNER_SCREEN below hold the same text, so the two constants
     * are equal strings and cannot be told apart by value.
     */
    public static final String PARTNER_SCREEN_CATEGORY = "Partner screen";
    public static final String ARTICLE_SCREEN = "Article screen";
    public static final String MAP_SCREEN = "Map screen";
    public static final String ARTICLE_LIST_SCREEN = "Article list screen";
    public static final String NAVIGATION_BAR_DISCOUNTS = "RABATTER";
    public static final String LOGIN_SCREEN = "Login screen";
    public static final String PARTNER_SCREEN = "Partner screen";
    public static final String PENDING_SCREEN = "Pending screen";
    public static final String CUSTOMER_SUPPORT_SCREEN = "Customer support screen";
    public static final String ACTIVATE_SCREEN = "Activate screen";
    public static final String PASSWORD_SCREEN = "Password screen";
    public static final String STUDENT_JOB_SCREEN = "Student job screen";
    public static final String UPLOAD_CERTIFICATE_SCREEN = "Upload study certificate screen";
    /**
     * CREATE_USER_SCREEN's value uses a different word than its field name, so searching tracked
     * data needs the value, not the field name.
     */
    public static final String CREATE_USER_SCREEN = "Apply screen";
    public static final String MY_PROFILE_SCREEN = "My profile screen";
    public static final String LOCAL_SCREEN = "Local screen";
    public static final String MY_DISCOUNTS_SCREEN = "My discounts screen";



    /**
     * Each feature class from here on wraps its names in an inner Event class, so a call site
     * reads like GoogleAnalyticsKeys.Coupon.Event.COUPON_VIEW and equal field names in different
     * features do not clash.
     */
    public static class MyProfile {
        public static class Event {
            public static final String MY_PROFILE = "my_profile";
        }
    }

    public static class GraduationSemester {
        public static class Event {
            public static final String GRADUATION_SEMESTER_HELP = "graduation_semester_help";
        }
    }

    public static class Coupon {
        public static class Event {
            public static final String COUPON_VIEW = "coupon_view";
            public static final String COUPON_USED = "coupon_used";
            public static final String COUPON_BOUNCE_OUT = "coupon_bounce_out";
        }
    }

    public static class Card {
        public static class Event {
            public static final String CARD_SWIPE = "card_swipe";
            public static final String CARD_UPDATE = "card_update";
        }
    }

    /**
     * Section and Category both define BANNER_VIEW, BANNER_CLICK and BANNER_SWIPE with distinct
     * values; only the enclosing class decides which string a call site sends, so using the other
     * feature's Event class compiles and passes that feature's string.
     */
    public static class Section {
        public static class Event {
            public static final String BANNER_VIEW = "discounts_start_banner_view";
            /**
             * BANNER_CLICK and PARTNER_CLICK have values without a _click suffix; the values stand
             * as written, not as the field names suggest.
             */
            public static final String BANNER_CLICK = "discounts_start_banner";
            public static final String BANNER_SWIPE = "discounts_start_banner_swipe";
            public static final String PARTNER_CLICK = "discounts_start_section_partner";
            /**
             * SECTION_SWIPE and LOCAL_SECTION_PARTNER_CLICK lack the discounts_start_ prefix that
             * the four entries above them share.
             */
            public static final String SECTION_SWIPE = "section_swipe";
            public static final String LOCAL_SECTION_PARTNER_CLICK = "local_section_partner_click";
        }
    }

    public static class Search {
        public static class Event {
            public static final String SEARCH_OPEN = "search_open";
            public static final String SEARCH_CLOSE = "search_close";
            public static final String SEARCH_PARTNER = "search_partner";
            public static final String SEARCH_PRODUCT = "search_product";
            public static final String SEARCH_COUPON = "search_coupon";
            public static final String SEARCH_CATEGORY = "search_category";
            public static final String SEARCH_RECENT_DELETE = "search_recent_delete";
            public static final String RECENT_SEARCH_CLICK = "recent_search_click";
        }
    }

    /**
     * Token has no Event level, so its three values are reached as GoogleAnalyticsKeys.Token.NAME.
     */
    public static class Token {
        public static final String REFRESH_TOKEN_UNAUTHORIZED = "token_unauthorized_android";
        public static final String ID_TO_TOKEN_SUCCESS = "member_id_to_access_token_success";
        public static final String ID_TO_TOKEN_FAILED = "member_id_to_access_token_fail";
    }

    /**
     * Bouncer's BOUNCE_OUT is the bare "bounce_out"; the bounce-out values in Coupon, Partner,
     * Article, Job and Education all carry a prefix, so each of these strings is distinct.
     */
    public static class Bouncer {
        public static class Event {
            public static final String BOUNCE_OUT = "bounce_out";
        }
    }

    public static class Partner {
        public static class Event {
            /**
             * PARTNER_VIEW's value reverses the word order of its field name.
             */
            public static final String PARTNER_VIEW = "viewed_partner";
            public static final String PARTNER_SHOW_ON_MAP = "partner_show_on_map";
            public static final String PARTNER_SHOW_ALL_ON_MAP = "partner_show_all_on_map";
            public static final String PARTNER_TEXT_LINK_CLICK = "partner_text_link_click";
            public static final String PARTNER_PRODUCT_READ_LESS = "partner_product_text_read_less";
            public static final String PARTNER_PRODUCT_READ_MORE = "partner_product_text_read_more";
            public static final String PARTNER_PRODUCT_BOUNCE_IN = "partner_product_bounce_in";
            public static final String PRODUCT_BOUNCE_OUT = "product_bounce_out";
            /**
             * BOUNCE_IN has no partner_ prefix in its value, unlike PARTNER_PRODUCT_BOUNCE_IN
             * above it.
             */
            public static final String BOUNCE_IN = "bounce_in";
            public static final String RELATED_PARTNERS_CLICK = "partner_related_partners";

        }
    }

    public static class Category {
        public static class Event {
            /**
             * CATEGORY_VIEW's value is plural, unlike its field name.
             */
            public static final String CATEGORY_VIEW = "category_views";
            public static final String BANNER_CLICK = "category_banner";
            public static final String BANNER_SWIPE = "category_banner_swipe";
            public static final String BANNER_VIEW = "category_banner_view";
            public static final String PARTNER_CLICK = "category_partner";
            public static final String SUB_CATEGORY_CLICK = "sub_category_click";
        }
    }

    public static class Article {
        public static class Event {
            public static final String ARTICLE_CATEGORY_CLICK = "article_category_click";
            public static final String ARTICLE_VIEW = "article_view";
            public static final String ARTICLE_BOUNCE_OUT = "article_bounce_out";
        }
    }

    /**
     * Local mixes banner events whose values start with local_ and map events whose values start
     * with map_, except LOCAL_SCREEN_MAP_CLICK, which starts with local_screen_.
     */
    public static class Local {
        public static class Event {
            public static final String BANNER_VIEW = "local_banner_view";
            public static final String BANNER_CLICK = "local_banner";
            public static final String BANNER_SWIPE = "local_banner_swipe";
            public static final String MAP_SHOP_LOCATION_SEARCH = "map_shop_location_search";
            public static final String MAP_PIN_CLICK = "map_pin_click";
            public static final String MAP_PARTNER_SWIPE = "map_partner_swipe";
            public static final String MAP_PARTNER_SEARCH = "map_partner_search";
            public static final String MAP_PARTNER_CLICK = "map_partner_click";
            public static final String MAP_SEARCH_CLOSE = "map_search_close";
            public static final String MAP_NAVIGATE = "map_navigate";
            public static final String MAP_MY_LOCATION = "map_my_location";
            public static final String MAP_FILTER_SEARCH = "map_filter_search";
            public static final String MAP_FILTER_CLOSE = "map_filter_close";
            public static final String LOCAL_SCREEN_MAP_CLICK = "local_screen_map_click";
            public static final String MAP_CLOSE = "map_close";
        }
    }

    /**
     * Every Job value starts with job_, including the place, type and recent-search variants of
     * the search event.
     */
    public static class Job {
        public static class Event {
            public static final String JOB_SEARCH = "job_search";
            public static final String JOB_SEARCH_TYPE = "job_search_type";
            public static final String JOB_SEARCH_PLACE = "job_search_place";
            public static final String JOB_SEARCH_SHOW_ALL = "job_search_show_all";
            public static final String JOB_SEARCH_PLACE_RECENT_SEARCH = "job_search_place_recent_search";
            public static final String JOB_BOUNCE_OUT = "job_bounce_out";
        }
    }

    public static class Favorites {
        public static class Event {
            public static final String FAVORITE_ADD = "favorite_add";
            public static final String FAVORITE_REMOVE = "favorite_remove";
        }
    }

    public static class Menu {
        public static class Event {
            public static final String ITEM_CLICK = "menu_item_click";
        }
    }

    /**
     * ParamKey and Param are both plain String constants with no Event level, so nothing in the
     * types stops one being passed where the other, or an event name, is expected.
     */
    public static class ParamKey {
        public static final String PROFILE_CHANGE_PASSWORD = "change_password";
        public static final String PROFILE_SAVE = "save";
        public static final String PROFILE_LOG_OUT = "log_out";
        public static final String APPLY_STATUS_VERIFIED = "verified";
        public static final String APPLY_STATUS_NOT_VERIFIED = "not_verified";
        public static final String BOUNCE_TYPE_PARTNER = "partner";
        /**
         * BOUNCE_TYPE_PARTNER_PRODUCT has the same value as Param.PARTNER_PRODUCT below, so the
         * two compare equal.
         */
        public static final String BOUNCE_TYPE_PARTNER_PRODUCT = "partner_product";
    }

    /**
     * Param values are lower-case snake_case; JOB_IMPORT_NAME and JOB_COMPANY_NAME drop the job_
     * prefix in their values, and PROFILE_ACTION's value adds a my_ prefix.
     */
    public static class Param {
        public static final String ORGANIZATION_ID = "organization_id";
        public static final String PARTNER_ID = "partner_id";
        public static final String PARTNER_NAME = "partner_name";
        public static final String PARTNER_PRODUCT = "partner_product";
        public static final String RELATED_PARTNER_ID = "related_partner_id";
        public static final String RELATED_PARTNER_NAME = "related_partner_name";
        public static final String COUPON_ID = "coupon_id";
        public static final String COUPON_NAME = "coupon_name";
        public static final String SECTION_ID = "section_id";
        public static final String SECTION_NAME = "section_name";
        public static final String PROFILE_ACTION = "my_profile_action";
        public static final String APPLY_STATUS = "apply_status";
        public static final String CATEGORY_ID = "category_id";
        public static final String CATEGORY_NAME = "category_name";
        public static final String SUB_CATEGORY_NAME = "sub_category_name";
        public static final String SUB_CATEGORY_ID = "sub_category_id";
        public static final String ARTICLE_ID = "article_id";
        public static final String ARTICLE_NAME = "article_name";
        public static final String ARTICLE_CATEGORY_NAME = "article_category_name";
        public static final String BOUNCE_TYPE = "bounce_type";
        public static final String BANNER_NAME = "banner_name";
        public static final String JOB_NAME = "job_name";
        public static final String PRODUCT_NAME = "product_name";
        public static final String OCCURRENCE_ID = "occurrence_id";
        public static final String PUSH_TYPE = "push_type";
        public static final String JOB_IMPORT_NAME = "import_name";
        public static final String JOB_COMPANY_NAME = "company_name";
        public static final String LANGUAGE = "language";
        public static final String CARD_COUNT = "card_count";
        public static final String PAYLOAD = "payload";
        public static final String EDUCATION_NAME = "education_name";
    }

    /**
     * SESSION_START's value reverses the word order of its field name.
     */
    public static class SessionStart {
        public static class Event {
            public static final String SESSION_START = "start_session";
        }
    }

    public static class DeepLink {
        public static class Event {
            public static final String DEEP_LINK_OPEN = "deep_link_open";
        }
    }

    /**
     * The mail, SMS and customer-service button handlers in the forgot-password manager pass
     * FORGOT_PASSWORD_MAIL, FORGOT_PASSWORD_SMS and FORGOT_PASSWORD_CUSTOMER_SERVICE to
     * GoogleAnalyticsHelper.trackEvent; FORGOT_PASSWORD_CLICK and PASSWORD_FORGOT_PASSWORD_HELP
     * are not passed there.
     */
    public static class ForgotPassword {
        public static class Event {

            public static final String FORGOT_PASSWORD_CLICK = "forgot_password_click";
            public static final String FORGOT_PASSWORD_MAIL = "forgot_password_mail";
            public static final String FORGOT_PASSWORD_SMS = "forgot_password_sms";
            public static final String FORGOT_PASSWORD_CUSTOMER_SERVICE = "forgot_password_customer_service";
            /**
             * PASSWORD_FORGOT_PASSWORD_HELP's value drops the leading password_ of its field name.
             */
            public static final String PASSWORD_FORGOT_PASSWORD_HELP = "forgot_password_help";
        }
    }

    public static class Push {
        public static class Event {
            public static final String PUSH_OPENED = "push_opened";
        }
    }

    /**
     * Activation and reactivation each have a started and a finished value, four distinct strings
     * in all.
     */
    public static class Activate {
        public static class Event {
            public static final String ACTIVATION_STARTED = "activation_started";
            public static final String ACTIVATION_FINISHED = "activation_finished";
            public static final String REACTIVATION_STARTED = "reactivation_started";
            public static final String REACTIVATION_FINISHED = "reactivation_finished";
        }
    }

    public static class Apply {
        public static class Event {
            public static final String APPLY_STARTED = "apply_started";
            public static final String APPLY_FINISHED = "apply_finished";
        }
    }

    public static class CustomerSupport {
        public static class Event {
            public static final String EMAIL_CLICK = "customer_support_email_click";
            public static final String FAQ_CLICK = "customer_support_faq_click";
        }
    }

    public static class Login {
        public static class Event {
            public static final String LOGIN_SCREEN_CLOSE = "login_screen_close";
            public static final String LOGIN_SCREEN_LANGUAGE = "login_screen_language";
        }
    }

    public static class UploadStudyCertificate {
        public static class Event {
            /**
             * UPLOAD_SUCCESS is stored as certificate_finished, so tracked data shows that text,
             * not the field name.
             */
            public static final String UPLOAD_SUCCESS = "certificate_finished";
            public static final String READ_MORE = "certificate_read_more";
        }
    }

    public static class Education {
        public static class Event {
            public static final String SEARCH = "education_search";
            public static final String FILTER_CLICK = "education_filter_click";
            public static final String FILTER_SEARCH = "education_filter_search";
            public static final String LOAD_MORE = "education_load_more";
            public static final String BOUNCE_OUT = "education_bounce_out";
        }
    }

    /**
     * FrejaEID values sit directly on the class with a freja_eid_ prefix;
     * FREJA_EID_LOGIN_APPLY_SUCCESS drops "login" from its value and FREJA_EID_APP_UNAVAILABLE
     * uses different wording in its value.
     */
    public static class FrejaEID {
        public static final String FREJA_EID_CLICK = "freja_eid_click";
        public static final String FREJA_EID_LOGIN_APPLY_SUCCESS = "freja_eid_apply_success";
        public static final String FREJA_EID_LOGIN_SUCCESS = "freja_eid_login_success";
        public static final String FREJA_EID_STATUS_DECLINED = "freja_eid_declined";
        public static final String FREJA_EID_TOGGLE_ABOUT = "freja_eid_about_toggle";
        public static final String FREJA_EID_GET_APP = "freja_eid_get_app";
        public static final String FREJA_EID_APP_UNAVAILABLE = "freja_eid_app_not_installed";
        public static final String FREJA_EID_READ_MORE = "freja_eid_read_more";
        public static final String FREJA_EID_ERROR = "freja_eid_error";
    }

    public static class MyDiscounts {
        public static class Event {
            public static final String PARTNER_CLICK = "my_discounts_partner_click";
        }
    }

    /**
     * InAppMessaging is the only nested group with values that start with upper-case letters, the
     * three InApp_ entries; each TAKEOVER_* value ends in the same two-letter suffix as its field
     * name.
     */
    public static class InAppMessaging {
        public static final String IN_APP_START = "InApp_Start";
        public static final String IN_APP_START_PAGE = "InApp_Start_Page";
        public static final String IN_APP_START_PROMPT = "InApp_Start_Prompt";
        public static final String TAKEOVER_UK = "takeover_uk";
        public static final String TAKEOVER_NO = "takeover_no";
        public static final String TAKEOVER_SE = "takeover_se";
        public static final String TAKEOVER_PL = "takeover_pl";
        public static final String TAKEOVER_FR = "takeover_fr";

    }

    /**
     * Messaging values start with in_app_message_, a different spelling from the InApp_ values
     * above, so the two groups' strings do not overlap.
     */
    public static class Messaging {
        public static final String VIEW = "in_app_message_view";
        public static final String BOUNCE = "in_app_message_bounce";
    }

    /**
     * Language has a single event value for a language change.
     */
    public static class Language {
        public static class Event {
            public static final String CHANGE_LANGUAGE = "change_language";
        }
    }

}
