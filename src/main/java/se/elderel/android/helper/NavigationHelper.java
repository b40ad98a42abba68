/*
 * Turns a navigation payload string into a NavigationExecutor for the matching screen.
 * parseNavigationPayload reduces the payload to one Type constant by lowercase substring tests in
 * a fixed order. getNavigationExecutorByPayload maps that constant to an executor built from the
 * activity and the full payload, and execute runs it. Coupon targets also depend on the student
 * login flag read from PreferencesHandler, and show an alert instead when it is false. No state is
 * kept between calls.
 */
package se.elderel.android.helper;

import android.text.TextUtils;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.Navigation.AppStoreView;
import se.elderel.android.classes.Navigation.ArticleView;
import se.elderel.android.classes.Navigation.CategoryView;
import se.elderel.android.classes.Navigation.CouponListView;
import se.elderel.android.classes.Navigation.CouponView;
import se.elderel.android.classes.Navigation.EventView;
import se.elderel.android.classes.Navigation.EventsView;
import se.elderel.android.classes.Navigation.ForgotPasswordView;
import se.elderel.android.classes.Navigation.LocalView;
import se.elderel.android.classes.Navigation.MapView;
import se.elderel.android.classes.Navigation.OrganizationDetailView;
import se.elderel.android.classes.Navigation.PartnerView;
import se.elderel.android.classes.Navigation.SearchEducationView;
import se.elderel.android.classes.Navigation.SectionView;
import se.elderel.android.classes.Navigation.StudentJobView;
import se.elderel.android.interfaces.NavigationExecutor;

public class NavigationHelper {

    /**
     * Values parseNavigationPayload can return. Each is tested as a substring of the lowercased
     * payload, so a trailing slash narrows the match: "map/" needs the slash, while "event"
     * matches any payload containing those letters.
     */
    public static class Type {
        public static final String PARTNER = "partner/";
        public static final String CATEGORY = "category/";
        public static final String MAP = "map/";
        public static final String WWW = "www";
        public static final String SHOPLOCATION = "shoplocation/";
        public static final String COUPON = "coupon/";
        public static final String COUPON_ALL = "coupon/all";
        public static final String APP_STORE = "appstore/";
        public static final String ORGANIZATION_DETAILS = "organization-details";
        public static final String ARTICLE = "article";
        public static final String STUDENT_JOB = "studentjob";
        public static final String JOB = "job";
        public static final String SECTION = "section/";
        public static final String LOCAL = "local/";
        public static final String STUDY_SEARCH = "educations";
        public static final String EVENTS = "events";
        public static final String EVENT = "event";
        public static final String ORGANIZATION = "organization";
        public static final String FORGOT_PASSWORD = "forgot-password/";
        public static final String FORGOT_PASSWORD_SE = "glomt-losenord/";
    }

    /**
     * Path prefixes with a trailing slash; the parsing in this class tests the Type constants, not
     * these.
     */
    public static class Prefix {
        public static final String EVENT = "event/";
        public static final String EVENTS = "events/";
        public static final String ORGANIZATION_DETAILS = "organization-details/";
        public static final String ORGANIZATION = "organization/";
        public static final String ARTICLE = "article/";
        public static final String JOB = "job/";
        public static final String FORGOT_PASSWORD = "forgot-password/";
        public static final String FORGOT_PASSWORD_SE = "glomt-losenord/";
    }

    /**
     * Fixed payload tokens, not read by the parsing in this class.
     */
    public static class Payload {
        public static final String ALL = "all";
        public static final String JOB_EXTENT = "type";
        public static final String JOB_KEYWORD = "keyword";
        public static final String JOB_CITY = "city";
    }

    /**
     * Returns null in four cases: an empty payload, an unrecognised one, a WWW payload (no branch
     * below handles it), and a coupon payload without student login. Otherwise it returns the
     * executor for the parsed type, built from the full payload so each view extracts its own id
     * or parameters.
     */
    public NavigationExecutor getNavigationExecutorByPayload(String payload,
                                                             final SlidingContentActivity activity,
                                                             PreferencesHandler prefs) {
        if (TextUtils.isEmpty(payload)) {
            return null;
        }

        String navigationType = parseNavigationPayload(payload);
        if (TextUtils.isEmpty(navigationType)) {
            return null;
        }

        // The parsed value is already one of the lowercase Type constants, so the exact equals()
        // checks below work as well as the equalsIgnoreCase() ones.
        navigationType = navigationType.toLowerCase();
        NavigationExecutor navigationExecutor = null;

        // No login needed for webview
        if (navigationType.equalsIgnoreCase(Type.MAP)) {

            // Map needs more than just the Type to be correct
            // Map/ ,Map/?,Map/test or Map/?test sort of payloads for this
            // Meaning its expected that the ending here does not really matter
            navigationExecutor = new MapView(activity, payload);

        // View partner with specific ID
        } else if (navigationType.equals(Type.PARTNER)) {
            // A digits-only payload such as "42" also arrives here, since parseNavigationPayload
            // classifies it as PARTNER; the id is taken from the whole payload by
            // PartnerView.parsePartnerId.
            navigationExecutor = new PartnerView(activity, PartnerView.parsePartnerId(payload));
        }

        // These are separate ifs rather than an else-if chain, but navigationType equals at most
        // one constant, so at most one branch assigns the executor.
        if (navigationType.equalsIgnoreCase(Type.FORGOT_PASSWORD) ||
                navigationType.equalsIgnoreCase(Type.FORGOT_PASSWORD_SE)) {
            navigationExecutor = new ForgotPasswordView(activity, payload);
        }

        if (navigationType.equalsIgnoreCase(Type.LOCAL)) {
            navigationExecutor = new LocalView(activity);
        }

        if (navigationType.equalsIgnoreCase(Type.EVENTS)) {
            navigationExecutor = new EventsView(activity, payload);
        }
        if (navigationType.equalsIgnoreCase(Type.EVENT)) {
            navigationExecutor = new EventView(activity, payload);
        }

        if (navigationType.equalsIgnoreCase(Type.ORGANIZATION)) {
            navigationExecutor = new OrganizationDetailView(activity, payload);
        }

        // prefs is read for every recognised payload, not just coupons, so it must be non-null
        // whenever the payload parses.
        if (prefs.getStudentLoginStatus()) {
            if (navigationType.equals(Type.COUPON)) {
                navigationExecutor = new CouponView(activity, CouponView.couponId(payload));

            } else if (navigationType.equals(Type.COUPON_ALL)) {
                navigationExecutor = new CouponListView(activity);
            }

        } else {
            // Without student login a coupon payload shows the not-logged-in alert as a side
            // effect and leaves the executor null, so callers get nothing to execute.
            if (navigationType.equals(Type.COUPON) || navigationType.equals(Type.COUPON_ALL)) {
                AlertUtil.showAlert(activity, activity.getString(R.string.localized_not_logged_in), activity.getString(R.string.not_logged_in_msg));
            }

        }

        if (navigationType.equals(Type.APP_STORE)) {
            navigationExecutor = new AppStoreView(AppStoreView.parseAppStorePackageName(payload), activity);
        }

        if (navigationType.equals(Type.STUDENT_JOB)) {
            navigationExecutor = new StudentJobView(activity, payload);
        }

        if (navigationType.equals(Type.JOB)) {
            navigationExecutor = new StudentJobView(activity, payload);
        }

        if (navigationType.equals(Type.STUDY_SEARCH)) {
            navigationExecutor = new SearchEducationView(activity.getSupportFragmentManager());
        }

        if (navigationType.equals(Type.SECTION)) {
            navigationExecutor = new SectionView(activity, SectionView.parseSectionId(payload));
        }

        if (navigationType.equals(Type.CATEGORY)) {
            navigationExecutor = new CategoryView(activity, CategoryView.parseCategoryId(payload), -1);
        }

        if (navigationType.equals(Type.ARTICLE)) {
            navigationExecutor = new ArticleView(activity, payload);
        }

        return navigationExecutor;
    }

    /**
     * Accepts null so the result of getNavigationExecutorByPayload can be passed straight in;
     * otherwise delegates to goTo().
     */
    public void execute(NavigationExecutor executor){
        if (executor == null) {
            return;
        }

        executor.goTo();
    }

    /**
     * Returns the first Type whose text the lowercased payload contains, or null for an empty or
     * unmatched payload. The order of the tests decides overlaps, since a payload can contain
     * several constants.
     */
    public static String parseNavigationPayload(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return null;
        }

        payload = payload.toLowerCase();

        // No login needed for webview
        if (payload.contains(Type.FORGOT_PASSWORD)) {
            // Checked first, so a forgot-password payload resolves here even if it also contains
            // another type's text.
            return Type.FORGOT_PASSWORD;
        }

        if (payload.contains(Type.FORGOT_PASSWORD_SE)) {
            return Type.FORGOT_PASSWORD_SE;
        }

        // Tested before MAP, so "local/map/" resolves to LOCAL.
        if (payload.contains(Type.LOCAL)) {
            return Type.LOCAL;
        }

        // No login needed for webview
        if (payload.contains(Type.MAP)) {
            return Type.MAP;
        }

        // Any payload made only of digits counts as a partner id, e.g. "1234" returns PARTNER.
        if (payload.contains(Type.PARTNER) || TextUtils.isDigitsOnly(payload)) {
            return Type.PARTNER;
        }

        if (payload.contains(Type.COUPON)) {
            // "coupon/all" also contains "coupon/", so the more specific value is tested inside
            // that branch: "coupon/all" gives COUPON_ALL, "coupon/17" gives COUPON.
            if (payload.contains(Type.COUPON_ALL)) {
                return Type.COUPON_ALL;
            }
            return Type.COUPON;
        }

        // Any payload containing "www" stops here, so a web address holding both "www" and
        // "article" returns WWW, not ARTICLE.
        if (payload.contains(Type.WWW)) {
            return Type.WWW;
        }

        if (payload.contains(Type.APP_STORE)) {
            return Type.APP_STORE;
        }

        // "studentjob" contains "job", so it must be tested before JOB.
        if (payload.contains(Type.STUDENT_JOB)) {
            return Type.STUDENT_JOB;
        }

        if (payload.contains(Type.JOB)) {
            return Type.JOB;
        }

        if (payload.contains(Type.STUDY_SEARCH)) {
            return Type.STUDY_SEARCH;
        }

        if (payload.contains(Type.CATEGORY)) {
            return Type.CATEGORY;
        }

        if (payload.contains(Type.SECTION)) {
            return Type.SECTION;
        }

        if (payload.contains(Type.ARTICLE)) {
            return Type.ARTICLE;
        }
        // "events" contains "event", so EVENTS must come first: "events/3" returns EVENTS,
        // "event/3" returns EVENT.
        if (payload.contains(Type.EVENTS)) {
            return Type.EVENTS;
        }
        if (payload.contains(Type.EVENT)) {
            return Type.EVENT;
        }

        // Also catches "organization-details/..." payloads, since only "organization" is tested.
        if (payload.contains(Type.ORGANIZATION)) {
            return Type.ORGANIZATION;
        }

        return null;
    }
}
