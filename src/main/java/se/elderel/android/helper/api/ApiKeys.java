/*
 * Holds the string keys used to build request bodies and read JSON responses, grouped by topic
 * into nested classes. The groups are general request fields, response envelope fields and codes,
 * member profile fields with nested student data, and SuperForm field and data keys. It declares
 * only constants; VerifyPendingChangesService, for example, puts Request.CODE and Member.EMAIL
 * into its request bodies.
 */
package se.elderel.android.helper.api;

public class ApiKeys {
    /**
     * Keys sent with requests. CODE carries the verification code in the pending-change verify
     * body.
     */
    public static class Request {
        public static final String APP_ID = "app_id";
        public static final String APP_VERSION = "app_version";
        public static final String CODE = "code";
        public static final String SOURCE = "source";

        // Devices
        public static final String DEVICE_TOKEN = "device_token";
        public static final String DEVICE_TYPE = "device_type";
    }

    public static class Response {
        public static final String SUCCESS = "success";
        public static final String STATUS = "status";
        /**
         * Unlike most keys here, this one is camel case, and the text must match the server's
         * exactly.
         */
        public static final String ERROR_CODE = "errorCode";
        public static final String DATA = "data";

        public static class ErrorCode {
            /**
             * This is a value, not a key: an error code string, unlike the field names around it.
             */
            public static final String NOT_VERIFIED = "ERR_NOT_VERIFIED";
        }

        public static class StatusCode {
            /**
             * An int HTTP status rather than a string key; 401 is the standard Unauthorized
             * status.
             */
            public static final int UNAUTHORIZED = 401;
        }

        public static class Favorite {
            public static final String ID = "id";
            public static final String ITEM_ID = "item_id";
        }

        /**
         * Every key except META carries the "bouncer_" prefix.
         */
        public static class Bouncer {
            public static final String META = "meta";
            public static final String QR_CODE = "bouncer_qr_code";
            public static final String QR_CODE_TEXT = "bouncer_qr_code_description";
            public static final String IMAGE_URL = "bouncer_qr_code_image";
        }
    }

    public static class Member {
        /**
         * Names the object that wraps member fields, distinct from Response.DATA, which is "data".
         */
        public static final String DATA = "member";
        public static final String ID = "id";
        public static final String EMAIL = "email";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String PERSONAL_IDENTIFICATION_NUMBER = "personal_identification_number";
        public static final String EDUCATION_DETAIL_ID = "education_detail_id";
        public static final String EDUCATION_DETAIL_NAME = "education_detail_name";
        public static final String GRADUATION_SEMESTER_ID = "graduation_semester_id";
        public static final String MOBILE_NUMBER = "mobile_number";
        public static final String STREET_ADDRESS = "street_address";
        public static final String CITY = "city";
        public static final String ZIP_CODE = "zip_code";
        public static final String PASSWORD = "password";
        public static final String PASSWORD_REPEAT = "password_repeat";
        public static final String ORGANIZATION_ID = "organization_id";
        /**
         * The constant's name is longer than its key, which is just "category_name".
         */
        public static final String LATEST_ORGANIZATION_CATEGORY_NAME = "category_name";
        public static final String GENDER = "gender";
        public static final String DATE_OF_BIRTH = "date_of_birth";
        public static final String STATUS = "status";
        public static final String CO_ADDRESS = "co_address";

        /**
         * Keys for the student-data object and the lists and nested objects read from it.
         */
        public static class StudentData {
            public static final String STUDENT_DATA = "student_data";
            public static final String EDUCATIONS = "educations";
            public static final String GRADUATION_SEMESTERS = "graduation_semesters";

            public static class EducationDetail {
                public static final String EDUCATION_DETAIL = "education_detail";
                /**
                 * These repeat the plain "id" and "name" keys, but they apply inside the
                 * education_detail object.
                 */
                public static final String ID = "id";
                public static final String NAME = "name";
            }

            public static class GraduationSemester {
                public static final String GRADUATION_SEMESTER = "graduation_semester";
                public static final String ID = "id";
            }
        }
    }

    public static class SuperForm {

        /**
         * Field identifiers of the activation form. Several share text with Member keys, such as
         * "password", "email" and "mobile_number", but they are separate constants.
         */
        public static class Activate {
            // Fields
            public static final String FIELD_EDUCATION = "education";
            public static final String FIELD_GRADUATION_SEMESTER = "graduation_semester";
            public static final String FIELD_PASSWORD = "password";
            public static final String FIELD_EMAIL = "email";
            public static final String FIELD_TERMS_AND_CONDITIONS = "terms_and_conditions";
            public static final String FIELD_PRIVACY_POLICY = "privacy_policy";
            public static final String FIELD_MOBILE_NUMBER = "mobile_number";
        }

        public static class ActivateWithCertificate {
            public static final String UPLOAD_TEXT = "upload_text";
            public static final String UPLOAD_TEXT_INFO = "upload_text_info";

            /**
             * Same value, "title", as Pending.TITLE; the two constants are independent.
             */
            public static final String TITLE = "title";
        }

        public static class Card {
            public static final String LOAD_CARD = "load_card";
        }

        public static class Pending {
            // SuperForm Data
            public static final String TITLE = "title";
            public static final String MESSAGE = "message";

            public static final String DISMISS_SIMPLE = "dismiss_simple";
            public static final String DISMISS_BROADCAST = "dismiss_broadcast";
            public static final String IS_REAPPLY = "is_reapply";
            /**
             * The key is "thanks", without the "is_" prefix that IS_REAPPLY's key has.
             */
            public static final String IS_THANKS = "thanks";
        }

        /**
         * Declared on SuperForm itself rather than inside one of the form groups.
         */
        public static final String ADDITIONAL_DATA = "additional_data";
    }
}
