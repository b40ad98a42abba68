/*
 * Converts org.json objects and arrays received by the app into its domain models: discount
 * partners, products, categories and sections, event occurrences and organizations, in-app
 * messages, articles, job listings and schools. All methods are static and the only field is the
 * log tag; list methods walk an array and hand each element to a single-object parser, and those
 * parsers nest, so a discount section can pull in partners, which pull in products and bouncers,
 * and an event occurrence pulls in its organization event. Most optional keys are read only after
 * a JsonHelper guard, and a value that cannot be read as the requested type raises a JSONException
 * that aborts the whole call, except in parseMessageByKey and parseSchools, which catch it.
 * User-facing texts go through parseMessageByKey, which picks a translation using the locale
 * stored in the application's preferences.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.classes.School;
import se.elderel.android.domain.Badge;
import se.elderel.android.domain.Bouncer;
import se.elderel.android.domain.Category;
import se.elderel.android.domain.Countdown;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.InternalBanner;
import se.elderel.android.domain.JobLocation;
import se.elderel.android.domain.LocalCity;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.RealmId;
import se.elderel.android.domain.RealmString;
import se.elderel.android.domain.ShareButton;
import se.elderel.android.domain.ShopLocation;
import se.elderel.android.domain.StudentJob;
import se.elderel.android.domain.SubCategory;
import se.elderel.android.domain.article.Article;
import se.elderel.android.domain.article.ArticleAuthor;
import se.elderel.android.domain.article.ArticleCategory;
import se.elderel.android.domain.article.ArticleImage;
import se.elderel.android.domain.event.EventOrganizationDetail;
import se.elderel.android.domain.event.EventPage;
import se.elderel.android.domain.event.MemberTicket;
import se.elderel.android.domain.event.Organization;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEvent;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.domain.interest.OrganizationInterest;
import se.elderel.android.domain.messages.InAppMessage;
import se.elderel.android.domain.messages.InAppMessageBottomText;
import se.elderel.android.domain.messages.InAppMessageButton;
import se.elderel.android.domain.messages.InAppMessageButtons;
import se.elderel.android.domain.messages.InAppMessageCloseButton;
import se.elderel.android.domain.messages.InAppMessageImage;
import se.elderel.android.domain.messages.InAppMessageVideo;
import se.elderel.android.domain.organizationpackage.OrganizationPackage;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.EventFilterSelect;

/**
 * Holds only static methods and the log tag, so nothing is shared between calls except the locale
 * preference read inside parseMessageByKey.
 */
public class JsonParserHelper {

    /**
     * Log tag used when parseMessageByKey or parseSchools catches a JSONException and carries on.
     */
    private static final String TAG = JsonParserHelper.class.getSimpleName();

    /**
     * Maps each element of the array, in order, through parseProduct into a RealmList; an element
     * that is not a JSON object makes getJSONObject throw, and the partly filled list is lost with
     * it. An empty array yields an empty list.
     */
    public static RealmList<DiscountProduct> parseProducts(final JSONArray json) throws JSONException {
        final RealmList<DiscountProduct> products = new RealmList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject productObject = json.getJSONObject(i);
            final DiscountProduct product = parseProduct(productObject);
            products.add(product);
        }
        return products;
    }

    /**
     * Copies each product key onto a new DiscountProduct only when the guard passes, so an absent
     * or null key leaves that field as the model's constructor left it. Prices stay strings:
     * getString on a number returns its text, e.g. 149 becomes "149", while getInt on a
     * non-numeric id such as "abc" throws and aborts the product.
     */
    public static DiscountProduct parseProduct(final JSONObject productObject) throws JSONException {
        final DiscountProduct product = new DiscountProduct();
        if (JsonHelper.hasNotNullValue(productObject, "id")) {
            product.setId(productObject.getInt("id"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "partner_id")) {
            product.setPartnerId(productObject.getInt("partner_id"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "partner_name")) {
            product.setPartnerName(productObject.getString("partner_name"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "product_title")) {
            product.setName(productObject.getString("product_title"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "featured_image_url")) {
            product.setFeaturedImageUrl(productObject.getString("featured_image_url"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "student_price")) {
            product.setStudentPrice(productObject.getString("student_price"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "ordinary_price")) {
            product.setOrdinaryPrice(productObject.getString("ordinary_price"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "description_text")) {
            product.setDescription_text(productObject.getString("description_text"));
        }
        // The bouncer id and button styling are stored flat on the product; parseBouncer reads the
        // same four keys into a separate Bouncer when a partner lists its bouncers.
        if (JsonHelper.hasNotNullValue(productObject, "bouncer_id")) {
            product.setBouncerId(productObject.getInt("bouncer_id"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "bouncer_button_text")) {
            product.setBouncerButtonText(productObject.getString("bouncer_button_text"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "bouncer_button_bg_color")) {
            product.setBouncerButtonBgColor(productObject.getString("bouncer_button_bg_color"));
        }
        if (JsonHelper.hasNotNullValue(productObject, "bouncer_button_text_color")) {
            product.setBouncerButtonTextColor(productObject.getString("bouncer_button_text_color"));
        }
        return product;
    }

    /**
     * Returns an ArrayList rather than a RealmList, and an empty one when the object has no
     * "partners" array, so callers never get null.
     */
    public static List<Partner> parseRelatedPartners(final JSONObject object) throws JSONException {
        final List<Partner> relatedPartners = new ArrayList<>();
        if (JsonHelper.hasJSONArray(object, "partners")) {
            final JSONArray partnersJSON = object.getJSONArray("partners");
            for (int i = 0; i < partnersJSON.length(); i++) {
                final JSONObject partnerObject = partnersJSON.getJSONObject(i);
                final Partner partner = parsePartner(partnerObject);
                relatedPartners.add(partner);
            }
        }
        return relatedPartners;
    }

    /**
     * Builds the lighter section shape used inside a category's "banner_section" array: id as a
     * string (a numeric id comes back as its text from getString), type, the plain "title" as the
     * name, and banners via parseBanner. Unlike parseDiscountSection it does not need an id to
     * continue and does not translate the title.
     */
    public static DiscountSection parseBannerSection(final JSONObject json) throws JSONException {
        final DiscountSection section = new DiscountSection();
        if (JsonHelper.hasNotNullValue(json, "id")) {
            section.setId(json.getString("id"));
        }
        if (JsonHelper.hasNotNullValue(json, "type")) {
            section.setType(json.getString("type"));
        }
        if (JsonHelper.hasNotNullValue(json, "title")) {
            section.setName(json.getString("title"));
        }
        if (JsonHelper.hasJSONArray(json, "banners")) {
            section.setBanners(JsonParserHelper.parseBanner(json.getJSONArray("banners")));
        }
        return section;
    }

    /**
     * Parses every element through parseCategory; the result keeps the array's order.
     */
    public static RealmList<Category> parseCategories(final JSONArray json) throws JSONException {
        final RealmList<Category> categoryList = new RealmList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject categoryObject = json.getJSONObject(i);
            final Category category = parseCategory(categoryObject);
            categoryList.add(category);
        }
        return categoryList;
    }

    /**
     * Fills a Category from four scalar keys and up to three nested arrays. Each nested list is
     * set only when its key holds an array, so a missing array leaves the category's list as the
     * constructor made it instead of replacing it with an empty one.
     */
    public static Category parseCategory(final JSONObject json) throws JSONException {
        final Category category = new Category();
        if (JsonHelper.hasNotNullValue(json, "id")) {
            category.setId(json.getInt("id"));
        }
        if (JsonHelper.hasNotNullValue(json, "parent_id")) {
            category.setParentId(json.getInt("parent_id"));
        }
        if (JsonHelper.hasNotNullValue(json, "name")) {
            category.setName(json.getString("name"));
        }
        if (JsonHelper.hasNotNullValue(json, "small_icon")) {
            category.setIconUrl(json.getString("small_icon"));
        }
        // Banner sections go through parseBannerSection and are then filtered by how many banners
        // they carry.
        if (JsonHelper.hasJSONArray(json, "banner_section")) {
            final JSONArray bannerSectionArray = json.getJSONArray("banner_section");
            final RealmList<DiscountSection> discountSections = new RealmList<>();
            for (int i = 0; i < bannerSectionArray.length(); i++) {
                final JSONObject object = bannerSectionArray.getJSONObject(i);
                final DiscountSection discountSection = JsonParserHelper.parseBannerSection(object);
                // Sections whose banner list is empty are dropped, including those with no
                // "banners" key: getBanners() returns an empty list by default.
                if (!discountSection.getBanners().isEmpty()) {
                    discountSections.add(discountSection);
                }
            }
            category.setBannersSection(discountSections);
        }
        // Partners here are parsed in full with parsePartner, while the sub-categories below keep
        // only partner ids.
        if (JsonHelper.hasJSONArray(json, "partners")) {
            final JSONArray partners = json.getJSONArray("partners");
            final RealmList<Partner> partnerList = new RealmList<>();
            for (int i = 0; i < partners.length(); i++) {
                final JSONObject partnerObject = partners.getJSONObject(i);
                final Partner partner = parsePartner(partnerObject);
                partnerList.add(partner);
            }
            category.setPartners(partnerList);
        }

        // Sub-categories are parsed inline rather than through a helper and hold references, not
        // copies: each partner entry contributes just its id wrapped in a RealmId.
        if (JsonHelper.hasJSONArray(json, "sub_categories")) {

            final JSONArray subCategories = json.getJSONArray("sub_categories");
            final RealmList<SubCategory> subCategoryList = new RealmList<>();

            for (int i = 0; i < subCategories.length(); i++) {
                final SubCategory subCategory = new SubCategory();
                final JSONObject subCategoryObject = subCategories.getJSONObject(i);

                if (JsonHelper.hasNotNullValue(subCategoryObject, "id")) {
                    subCategory.setId(subCategoryObject.getInt("id"));
                }
                if (JsonHelper.hasNotNullValue(subCategoryObject, "name")) {
                    subCategory.setName(subCategoryObject.getString("name"));
                }

                if (JsonHelper.hasJSONArray(subCategoryObject, "partners")) {
                    final JSONArray subCategoryPartners = subCategoryObject.getJSONArray("partners");
                    final RealmList<RealmId> partnerIdList = new RealmList<>();
                    for (int j = 0; j < subCategoryPartners.length(); j++) {
                        final JSONObject partnerObject = subCategoryPartners.getJSONObject(j);
                        // An entry without a usable id is skipped, so the id list can be shorter
                        // than the JSON array; e.g. [{"id":4},{"id":null},{"id":9}] yields ids 4
                        // and 9.
                        if (JsonHelper.hasNotNullValue(partnerObject, "id")) {
                            final RealmId partnerId = new RealmId();
                            partnerId.setId(partnerObject.getInt("id"));
                            partnerIdList.add(partnerId);
                        }
                    }
                    subCategory.setPartners(partnerIdList);
                }

                subCategoryList.add(subCategory);
            }
            category.setSubCategories(subCategoryList);
        }

        return category;
    }

    /**
     * Returns a plain ArrayList; each element goes through parseStudentJob in array order.
     */
    public static List<StudentJob> parseStudentJobs(final JSONArray json) throws JSONException {
        final List<StudentJob> studentJobsList = new ArrayList<>();

        for (int i = 0; i < json.length(); i++) {
            final JSONObject jobObject = json.getJSONObject(i);
            final StudentJob studentJob = parseStudentJob(jobObject);
            studentJobsList.add(studentJob);
        }

        return studentJobsList;
    }

    /**
     * Every field gets an explicit fallback, so a missing or null key never leaves a field unset:
     * texts become empty strings and a missing id becomes -1, which keeps it apart from the 0 that
     * intFromJSON would give.
     */
    private static StudentJob parseStudentJob(final JSONObject json) throws JSONException {
        final StudentJob studentJob = new StudentJob();

        if (JsonHelper.hasNotNullValue(json, "id")) {
            studentJob.setId(json.getInt("id"));
        } else {
            studentJob.setId(-1);
        }

        if (JsonHelper.hasNotNullValue(json, "job_title")) {
            studentJob.setJob_title(json.getString("job_title"));
        } else {
            studentJob.setJob_title("");
        }

        if (JsonHelper.hasNotNullValue(json, "company")) {
            studentJob.setCompany(json.getString("company"));
        } else {
            studentJob.setCompany("");
        }

        if (JsonHelper.hasNotNullValue(json, "logo_url")) {
            studentJob.setLogo_url(json.getString("logo_url"));
        } else {
            studentJob.setLogo_url("");
        }

        if (JsonHelper.hasNotNullValue(json, "job_url")) {
            studentJob.setJob_url(json.getString("job_url"));
        } else {
            studentJob.setJob_url("");
        }

        if (JsonHelper.hasNotNullValue(json, "country")) {
            studentJob.setCountry(json.getString("country"));
        } else {
            studentJob.setCountry("");
        }

        if (JsonHelper.hasNotNullValue(json, "county")) {
            studentJob.setCounty(json.getString("county"));
        } else {
            studentJob.setCounty("");
        }

        if (JsonHelper.hasNotNullValue(json, "description")) {
            studentJob.setDescription(json.getString("description"));
        } else {
            studentJob.setDescription("");
        }

        // Both date_time_ago and date are kept as the strings the server sends; no date parsing
        // happens here.
        if (JsonHelper.hasNotNullValue(json, "date_time_ago")) {
            studentJob.setDate_time_ago(json.getString("date_time_ago"));
        } else {
            studentJob.setDate_time_ago("");
        }

        if (JsonHelper.hasNotNullValue(json, "date")) {
            studentJob.setDate(json.getString("date"));
        } else {
            studentJob.setDate("");
        }

        if (JsonHelper.hasNotNullValue(json, "job_type")) {
            studentJob.setJob_type(json.getString("job_type"));
        } else {
            studentJob.setJob_type("");
        }

        if (JsonHelper.hasNotNullValue(json, "import_name")) {
            studentJob.setImport_name(json.getString("import_name"));
        } else {
            studentJob.setImport_name("");
        }

        return studentJob;
    }

    /**
     * Reads the bouncer_-prefixed keys from one element of a partner's "bouncers" array;
     * visibility and link are not read here, unlike the bouncer built inside
     * parseOrganizationEventOccurrence.
     */
    public static Bouncer parseBouncer(final JSONObject json) throws JSONException {
        final Bouncer bouncer = new Bouncer();
        if (JsonHelper.hasNotNullValue(json, "bouncer_id")) {
            bouncer.setId(json.getInt("bouncer_id"));
        }
        if (JsonHelper.hasNotNullValue(json, "bouncer_button_text")) {
            bouncer.setButtonText(json.getString("bouncer_button_text"));
        }
        if (JsonHelper.hasNotNullValue(json, "bouncer_button_bg_color")) {
            bouncer.setButtonBgColor(json.getString("bouncer_button_bg_color"));
        }
        if (JsonHelper.hasNotNullValue(json, "bouncer_button_text_color")) {
            bouncer.setButtonTextColor(json.getString("bouncer_button_text_color"));
        }
        return bouncer;
    }

    /**
     * Same shape as parseProducts: each element through parsePartner, in order, into a RealmList.
     */
    public static RealmList<Partner> parsePartners(final JSONArray json) throws JSONException {
        final RealmList<Partner> partnerList = new RealmList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject partnerObject = json.getJSONObject(i);
            final Partner partner = parsePartner(partnerObject);
            partnerList.add(partner);
        }
        return partnerList;
    }

    /**
     * Turns each element into an EventFilterSelect through its own factory, passing the same
     * selectedId to every element; what that id means is left to EventFilterSelect.of.
     */
    public static List<EventFilterSelect> parseEventFilterSelects(final JSONArray json, final int selectedId) throws JSONException {
        final List<EventFilterSelect> eventFilterSelects = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject object = json.getJSONObject(i);
            final EventFilterSelect eventFilterSelect = EventFilterSelect.of(object, selectedId);
            eventFilterSelects.add(eventFilterSelect);
        }
        return eventFilterSelects;
    }

    /**
     * Hands each element to EventFilterItem.of; an element that is not an object throws before the
     * factory is reached.
     */
    public static List<EventFilterItem> parseEventFilterItems(final JSONArray json) throws JSONException {
        final List<EventFilterItem> eventFilterItems = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject object = json.getJSONObject(i);
            final EventFilterItem eventFilterItem = EventFilterItem.of(object);
            eventFilterItems.add(eventFilterItem);
        }
        return eventFilterItems;
    }

    /**
     * Creates one EventPage per element even when the title is absent, so the result length always
     * equals the array length; the title is translated through parseMessageByKey and may be null
     * when no translation matches.
     */
    public static List<EventPage> parseEventPages(final JSONArray json) throws JSONException {
        final List<EventPage> eventPages = new ArrayList<>();

        for (int i = 0; i < json.length(); i++) {
            final JSONObject object = json.getJSONObject(i);

            final EventPage eventPage = new EventPage();
            if (JsonHelper.hasNotNullValue(object, "title")) {
                eventPage.setTitle(JsonParserHelper.parseMessageByKey(object, "title"));
            }
            eventPages.add(eventPage);
        }
        return eventPages;
    }

    /**
     * Returns the translated value under localisedKey, falls back to the raw string under
     * fallbackKey when the translation is null or empty, and returns null when neither key has a
     * value. For example, with locale "en", {"localized_title":{"en":"Party"},"title":"Fest"}
     * gives "Party"; with locale "de" and no "default" entry, parseMessageByKey returns null, so
     * the result is "Fest".
     */
    public static String parseLocalizedTextWithFallback(final JSONObject object,
                                                 final String localisedKey, final String fallbackKey) throws JSONException {
        String text = null;
        if (JsonHelper.hasNotNullValue(object, localisedKey)) {
            text = JsonParserHelper.parseMessageByKey(object, localisedKey);
        }
        // TextUtils.isEmpty covers both null and "", so an empty translation also triggers the
        // fallback.
        if (TextUtils.isEmpty(text) && JsonHelper.hasNotNullValue(object, fallbackKey)) {
            text = object.getString(fallbackKey);
        }
        return text;
    }

    /**
     * The callers in this class check for a "share" key before calling, so this only builds a
     * ShareButton for a real share object. Its text goes through parseMessageByKey, so it can be a
     * plain string or a per-locale object.
     */
    public static ShareButton parseShareButton(final JSONObject object) throws JSONException {
        final ShareButton shareButton = new ShareButton();
        if (JsonHelper.hasNotNullValue(object, "visible")) {
            shareButton.setVisible(object.getBoolean("visible"));
        }
        if (JsonHelper.hasNotNullValue(object, "text_type")) {
            shareButton.setTextType(object.getInt("text_type"));
        }
        if (JsonHelper.hasNotNullValue(object, "text")) {
            shareButton.setText(JsonParserHelper.parseMessageByKey(object, "text"));
        }
        return shareButton;
    }

    /**
     * Builds an event from its own keys, two nested sources for the organizer name and an
     * "organizations" array of details. Title and content use the localized-with-fallback lookup,
     * so both can end up null when neither key is present; the other scalars are set only when
     * present.
     */
    public static OrganizationEvent parseOrganizationEvent(final JSONObject object) throws JSONException {
        final OrganizationEvent organizationEvent = new OrganizationEvent();
        if (JsonHelper.hasNotNullValue(object, "id")) {
            organizationEvent.setId(object.getInt("id"));
        }

        organizationEvent.setName(parseLocalizedTextWithFallback(object, "localized_title", "title"));

        if (JsonHelper.hasNotNullValue(object, "next_occurrence_id")) {
            organizationEvent.setNextOccurrenceId(object.getInt("next_occurrence_id"));
        }
        // The share object goes through parseShareButton, which reads its visible flag, text type
        // and translatable text.
        if (JsonHelper.hasNotNullValue(object, "share")) {
            final JSONObject shareObject = object.getJSONObject("share");
            organizationEvent.setShareButton(parseShareButton(shareObject));
        }
        if (JsonHelper.hasNotNullValue(object, "image_url")) {
            organizationEvent.setImageUrl(object.getString("image_url"));
        }
        if (JsonHelper.hasNotNullValue(object, "sub_title")) {
            organizationEvent.setSubTitle(object.getString("sub_title"));
        }
        if (JsonHelper.hasNotNullValue(object, "description")) {
            organizationEvent.setDescription(object.getString("description"));
        }
        organizationEvent.setContent(parseLocalizedTextWithFallback(object, "localized_content", "content"));

        if (JsonHelper.hasNotNullValue(object, "organization_detail_id")) {
            organizationEvent.setOrganizationDetailId(object.getInt("organization_detail_id"));
        }

        // One Organization instance is shared by the two blocks below. It is attached to the event
        // only in the "organization" block; the "organization_info" block runs second and can
        // overwrite the display name on that same instance.
        final Organization organization = new Organization();

        if (JsonHelper.hasNotNullValue(object, "organization")) {
            final JSONObject organizationObject = object.getJSONObject("organization");
            if (JsonHelper.hasNotNullValue(organizationObject, "display_name")) {
                organization.setDisplayName(organizationObject.getString("display_name"));
            }
            organizationEvent.setOrganization(organization);
        }

        // if organization_info exists it has priority over organization
        if (JsonHelper.hasNotNullValue(object, "organization_info")) {
            final JSONObject organizationInfoObject = object.getJSONObject("organization_info");
            // The info name may be a per-locale object; an empty or untranslated result leaves the
            // display_name set above in place.
            final String orgName = JsonParserHelper.parseMessageByKey(organizationInfoObject, "name");
            if (!TextUtils.isEmpty(orgName)) {
                organization.setDisplayName(orgName);
            }
        }

        // The key is checked for a non-null value and then read with getJSONArray, so an
        // "organizations" value that is not an array throws and aborts the whole event.
        if (JsonHelper.hasNotNullValue(object, "organizations")) {
            final JSONArray organizationsArray = object.getJSONArray("organizations");
            final RealmList<EventOrganizationDetail> eventOrganizationDetailsList = new RealmList<>();

            for (int i = 0; i < organizationsArray.length(); i++) {
                final JSONObject organizationsObject = organizationsArray.getJSONObject(i);

                final EventOrganizationDetail detail = new EventOrganizationDetail();
                if (JsonHelper.hasNotNullValue(organizationsObject, "id")) {
                    detail.setId(organizationsObject.getInt("id"));
                }
                if (JsonHelper.hasNotNullValue(organizationsObject, "name")) {
                    detail.setName(organizationsObject.getString("name"));
                }

                // all properties can be NULL by design but we want to check that atleast one has a value
                if (detail.hasData()) {
                    eventOrganizationDetailsList.add(detail);
                }
            }
            // The list is set even when every detail was filtered out, so an "organizations" key
            // holding only empty entries yields an empty list rather than none.
            organizationEvent.setEventOrganizationDetails(eventOrganizationDetailsList);
        }

        return organizationEvent;
    }

    /**
     * Unlike the other list parsers, accepts a null array and returns an empty list for it, just
     * as for an empty one.
     */
    public static List<MemberTicket> parseMemberTickets(final JSONArray json) throws JSONException {
        final List<MemberTicket> memberTickets = new ArrayList<>();
        if (json != null && json.length() != 0) {
            for (int i = 0; i < json.length(); i++) {
                final JSONObject object = json.getJSONObject(i);
                final MemberTicket memberTicket = parseMemberTicket(object);
                memberTickets.add(memberTicket);
            }
        }
        return memberTickets;
    }

    /**
     * Combines top-level keys with two nested objects. Both "tickets" and "ticket_info" may carry
     * qr_image_url; ticket_info is read later, so its value wins when both are present.
     */
    public static MemberTicket parseMemberTicket(final JSONObject object) throws JSONException {
        final MemberTicket memberTicket = new MemberTicket();
        if (JsonHelper.hasNotNullValue(object, "id")) {
            memberTicket.setId(object.getInt("id"));
        }
        if (JsonHelper.hasNotNullValue(object, "formatted_price")) {
            memberTicket.setPrice(object.getString("formatted_price"));
        }
        // "tickets" is read as an object, not an array, and only its QR image URL is used.
        if (JsonHelper.hasNotNullValue(object, "tickets")) {
            final JSONObject ticketsObject = object.getJSONObject("tickets");
            if (JsonHelper.hasNotNullValue(ticketsObject, "qr_image_url")) {
                memberTicket.setQrImageUrl(ticketsObject.getString("qr_image_url"));
            }
        }
        if (JsonHelper.hasNotNullValue(object, "ticket_info")) {
            final JSONObject ticketInfoObject = object.getJSONObject("ticket_info");
            if (JsonHelper.hasNotNullValue(ticketInfoObject, "ticket_name")) {
                memberTicket.setName(ticketInfoObject.getString("ticket_name"));
            }
            if (JsonHelper.hasNotNullValue(ticketInfoObject, "qr_image_url")) {
                memberTicket.setQrImageUrl(ticketInfoObject.getString("qr_image_url"));
            }
            if (JsonHelper.hasNotNullValue(ticketInfoObject, "location")) {
                memberTicket.setLocation(ticketInfoObject.getString("location"));
            }
            // The organization name first tries the translatable "organization_name"; the next
            // check falls back to the plain "organization" string only when the ticket's getter
            // then reports null or empty, the same rule parseLocalizedTextWithFallback applies.
            if (JsonHelper.hasNotNullValue(ticketInfoObject, "organization_name")) {
                memberTicket.setOrganizationName(JsonParserHelper.parseMessageByKey(ticketInfoObject, "organization_name"));
            }
            if (TextUtils.isEmpty(memberTicket.getOrganizationName()) && JsonHelper.hasNotNullValue(ticketInfoObject, "organization")) {
                memberTicket.setOrganizationName(ticketInfoObject.getString("organization"));
            }
            if (JsonHelper.hasNotNullValue(ticketInfoObject, "date_period")) {
                memberTicket.setDatePeriod(ticketInfoObject.getString("date_period"));
            }
            if (JsonHelper.hasNotNullValue(ticketInfoObject, "event_name")) {
                memberTicket.setEventName(ticketInfoObject.getString("event_name"));
            }
            // ticket_count is kept as a string, so a numeric 2 becomes "2".
            if (JsonHelper.hasNotNullValue(ticketInfoObject, "ticket_count")) {
                memberTicket.setTicketCount(ticketInfoObject.getString("ticket_count"));
            }
        }
        return memberTicket;
    }

    /**
     * Each element goes through parseOrganizationEventOccurrence, which can in turn parse a nested
     * organization event.
     */
    public static List<OrganizationEventOccurrence> parseOrganizationEventOccurrences(final JSONArray json) throws JSONException {
        final List<OrganizationEventOccurrence> organizationEventOccurrences = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject object = json.getJSONObject(i);
            final OrganizationEventOccurrence organizationEventOccurrence = parseOrganizationEventOccurrence(object);
            organizationEventOccurrences.add(organizationEventOccurrence);
        }
        return organizationEventOccurrences;
    }

    /**
     * Each element goes through parseOrganizationInterest, in array order, into a plain ArrayList.
     */
    public static List<OrganizationInterest> parseOrganizationInterests(final JSONArray json) throws JSONException {
        final List<OrganizationInterest> organizationInterests = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject object = json.getJSONObject(i);
            final OrganizationInterest organizationInterest = parseOrganizationInterest(object);
            organizationInterests.add(organizationInterest);
        }
        return organizationInterests;
    }

    /**
     * Each element goes through parseOrganizationPackage, in array order, into a plain ArrayList.
     */
    public static List<OrganizationPackage> parseOrganizationPackages(final JSONArray json) throws JSONException {
        final List<OrganizationPackage> organizationPackages = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject object = json.getJSONObject(i);
            final OrganizationPackage organizationPackage = parseOrganizationPackage(object);
            organizationPackages.add(organizationPackage);
        }
        return organizationPackages;
    }

    /**
     * Uses intFromJSON and stringFromJSON, so a missing id becomes 0 and a missing bouncer link
     * null, while the three texts prefer their localized_ variants.
     */
    public static OrganizationInterest parseOrganizationInterest(final JSONObject object) throws JSONException {
        final OrganizationInterest organizationInterest = new OrganizationInterest();
        organizationInterest.setId(intFromJSON(object, "id"));
        organizationInterest.setName(parseLocalizedTextWithFallback(object, "localized_name", "name"));
        organizationInterest.setDescriptionText(parseLocalizedTextWithFallback(object, "localized_description", "description"));
        organizationInterest.setShortDescriptionText(parseLocalizedTextWithFallback(object, "localized_short_description", "short_description"));
        organizationInterest.setBouncerLink(stringFromJSON(object, "bouncer_link"));
        return organizationInterest;
    }

    /**
     * Same pattern as parseOrganizationInterest, plus the server-formatted price string.
     */
    public static OrganizationPackage parseOrganizationPackage(final JSONObject object) throws JSONException {
        final OrganizationPackage organizationPackage = new OrganizationPackage();
        organizationPackage.setId(intFromJSON(object, "id"));
        organizationPackage.setName(parseLocalizedTextWithFallback(object, "localized_name", "name"));
        organizationPackage.setDescriptionText(parseLocalizedTextWithFallback(object, "localized_description", "description"));
        organizationPackage.setShortDescriptionText(parseLocalizedTextWithFallback(object, "localized_short_description", "short_description"));
        organizationPackage.setPriceText(stringFromJSON(object, "formatted_price"));
        organizationPackage.setBouncerLink(stringFromJSON(object, "bouncer_link"));
        return organizationPackage;
    }

    /**
     * Returns 0 both when the key is absent and when it is null, so a real value of 0 cannot be
     * told apart from a missing one; a present non-numeric value still throws.
     */
    public static int intFromJSON(final JSONObject object, final String key) throws JSONException {
        if (JsonHelper.hasNotNullValue(object, key)) {
            return object.getInt(key);
        }
        return 0;
    }

    /**
     * Null for an absent or null key; numbers come back as their text, e.g. 12 as "12".
     */
    public static String stringFromJSON(final JSONObject object, final String key) throws JSONException {
        if (JsonHelper.hasNotNullValue(object, key)) {
            return object.getString(key);
        }
        return null;
    }

    /**
     * Parses each element through parseInAppMessage in array order.
     */
    public static List<InAppMessage> parseInAppMessages(final JSONArray json) throws JSONException {
        final List<InAppMessage> messages = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject object = json.getJSONObject(i);
            final InAppMessage message = parseInAppMessage(object);
            messages.add(message);
        }
        return messages;
    }

    /**
     * Reads id, display_count and style from the top level, then optional parts from "attributes":
     * background colour, bottom text, image, video, close button and a buttons group with positive
     * and negative buttons. Each part object is created and attached only when its key is present,
     * so a part whose key is absent is never set on the message; keys inside a part are
     * individually optional.
     */
    public static InAppMessage parseInAppMessage(final JSONObject object) throws JSONException {
        final InAppMessage inAppMessage = new InAppMessage();
        if (JsonHelper.hasNotNullValue(object, "id")) {
            inAppMessage.setId(object.getInt("id"));
        }
        if (JsonHelper.hasNotNullValue(object, "display_count")) {
            inAppMessage.setMaxDisplayCount(object.getInt("display_count"));
        }
        if (JsonHelper.hasNotNullValue(object, "style")) {
            inAppMessage.setStyle(object.getInt("style"));
        }
        if (JsonHelper.hasNotNullValue(object, "attributes")) {
            final JSONObject attributesObject = object.getJSONObject("attributes");
            // The background contributes only its colour string; the intermediate object is not
            // kept.
            if (JsonHelper.hasNotNullValue(attributesObject, "background")) {
                final JSONObject backgroundObject = attributesObject.getJSONObject("background");
                if (JsonHelper.hasNotNullValue(backgroundObject, "color")) {
                    inAppMessage.setBackgroundColor(backgroundObject.getString("color"));
                }
            }
            if (JsonHelper.hasNotNullValue(attributesObject, "bottom_text")) {
                final JSONObject bottomTextObject = attributesObject.getJSONObject("bottom_text");
                final InAppMessageBottomText bottomText = new InAppMessageBottomText();
                // The bottom text is translatable through parseMessageByKey, while
                // visible_after_seconds and text_size are copied as plain ints.
                if (JsonHelper.hasNotNullValue(bottomTextObject, "text")) {
                    bottomText.setText(JsonParserHelper.parseMessageByKey(bottomTextObject, "text"));
                }
                if (JsonHelper.hasNotNullValue(bottomTextObject, "text_color")) {
                    bottomText.setTextColor(bottomTextObject.getString("text_color"));
                }
                if (JsonHelper.hasNotNullValue(bottomTextObject, "visible_after_seconds")) {
                    bottomText.setVisibleAfterSeconds(bottomTextObject.getInt("visible_after_seconds"));
                }
                if (JsonHelper.hasNotNullValue(bottomTextObject, "text_size")) {
                    bottomText.setTextSize(bottomTextObject.getInt("text_size"));
                }
                if (JsonHelper.hasNotNullValue(bottomTextObject, "text_font")) {
                    bottomText.setTextFont(bottomTextObject.getString("text_font"));
                }
                inAppMessage.setInAppMessageBottomText(bottomText);
            }
            if (JsonHelper.hasNotNullValue(attributesObject, "image")) {
                final JSONObject imageObject = attributesObject.getJSONObject("image");
                final InAppMessageImage image = new InAppMessageImage();
                if (JsonHelper.hasNotNullValue(imageObject, "link_type")) {
                    image.setLinkType(imageObject.getString("link_type"));
                }
                if (JsonHelper.hasNotNullValue(imageObject, "link")) {
                    image.setLink(imageObject.getString("link"));
                }
                if (JsonHelper.hasNotNullValue(imageObject, "url")) {
                    image.setUrl(imageObject.getString("url"));
                }
                inAppMessage.setImage(image);
            }
            // The video block mirrors the image block and adds a loop flag.
            if (JsonHelper.hasNotNullValue(attributesObject, "video")) {
                final JSONObject videoObject = attributesObject.getJSONObject("video");
                final InAppMessageVideo video = new InAppMessageVideo();
                if (JsonHelper.hasNotNullValue(videoObject, "link_type")) {
                    video.setLinkType(videoObject.getString("link_type"));
                }
                if (JsonHelper.hasNotNullValue(videoObject, "link")) {
                    video.setLink(videoObject.getString("link"));
                }
                if (JsonHelper.hasNotNullValue(videoObject, "url")) {
                    video.setUrl(videoObject.getString("url"));
                }
                if (JsonHelper.hasNotNullValue(videoObject, "loop")) {
                    video.setLoop(videoObject.getBoolean("loop"));
                }
                inAppMessage.setVideo(video);
            }
            if (JsonHelper.hasNotNullValue(attributesObject, "close_button")) {
                final JSONObject closeButton = attributesObject.getJSONObject("close_button");
                final InAppMessageCloseButton inAppMessageCloseButton = new InAppMessageCloseButton();
                if (JsonHelper.hasNotNullValue(closeButton, "visible")) {
                    inAppMessageCloseButton.setVisible(closeButton.getBoolean("visible"));
                }
                if (JsonHelper.hasNotNullValue(closeButton, "color")) {
                    inAppMessageCloseButton.setColor(closeButton.getString("color"));
                }
                inAppMessage.setInAppMessageCloseButton(inAppMessageCloseButton);
            }
            // The buttons group holds shared layout values and then two buttons; the positive and
            // negative blocks read the same nine keys, so they stay symmetric only if both are
            // edited together.
            if (JsonHelper.hasNotNullValue(attributesObject, "buttons")) {
                final JSONObject buttonsObject = attributesObject.getJSONObject("buttons");
                final InAppMessageButtons buttons = new InAppMessageButtons();
                if (JsonHelper.hasNotNullValue(buttonsObject, "placement")) {
                    buttons.setPlacement(buttonsObject.getString("placement"));
                }
                if (JsonHelper.hasNotNullValue(buttonsObject, "visible_after_seconds")) {
                    buttons.setVisibleAfterSeconds(buttonsObject.getInt("visible_after_seconds"));
                }
                if (JsonHelper.hasNotNullValue(buttonsObject, "margin_bottom")) {
                    buttons.setMarginBottom(buttonsObject.getInt("margin_bottom"));
                }

                // Button texts are translatable; colours, link type, link and corners are copied
                // as strings and side_padding as an int.
                if (JsonHelper.hasNotNullValue(buttonsObject, "positive_button")) {
                    final JSONObject positiveButtonObject = buttonsObject.getJSONObject("positive_button");
                    final InAppMessageButton positiveButton = new InAppMessageButton();
                    if (JsonHelper.hasNotNullValue(positiveButtonObject, "visible")) {
                        positiveButton.setVisible(positiveButtonObject.getBoolean("visible"));
                    }
                    if (JsonHelper.hasNotNullValue(positiveButtonObject, "background_color")) {
                        positiveButton.setBackgroundColor(positiveButtonObject.getString("background_color"));
                    }
                    if (JsonHelper.hasNotNullValue(positiveButtonObject, "border_color")) {
                        positiveButton.setBorderColor(positiveButtonObject.getString("border_color"));
                    }
                    if (JsonHelper.hasNotNullValue(positiveButtonObject, "link_type")) {
                        positiveButton.setLinkType(positiveButtonObject.getString("link_type"));
                    }
                    if (JsonHelper.hasNotNullValue(positiveButtonObject, "link")) {
                        positiveButton.setLink(positiveButtonObject.getString("link"));
                    }
                    if (JsonHelper.hasNotNullValue(positiveButtonObject, "text")) {
                        positiveButton.setText(JsonParserHelper.parseMessageByKey(positiveButtonObject, "text"));
                    }
                    if (JsonHelper.hasNotNullValue(positiveButtonObject, "text_color")) {
                        positiveButton.setTextColor(positiveButtonObject.getString("text_color"));
                    }
                    if (JsonHelper.hasNotNullValue(positiveButtonObject, "corners")) {
                        positiveButton.setCorners(positiveButtonObject.getString("corners"));
                    }
                    if (JsonHelper.hasNotNullValue(positiveButtonObject, "side_padding")) {
                        positiveButton.setSidePadding(positiveButtonObject.getInt("side_padding"));
                    }
                    buttons.setPositiveButton(positiveButton);
                }
                // Parsed exactly like the positive button, into a second InAppMessageButton.
                if (JsonHelper.hasNotNullValue(buttonsObject, "negative_button")) {
                    final JSONObject negativeButtonObject = buttonsObject.getJSONObject("negative_button");
                    final InAppMessageButton negativeButton = new InAppMessageButton();
                    if (JsonHelper.hasNotNullValue(negativeButtonObject, "visible")) {
                        negativeButton.setVisible(negativeButtonObject.getBoolean("visible"));
                    }
                    if (JsonHelper.hasNotNullValue(negativeButtonObject, "background_color")) {
                        negativeButton.setBackgroundColor(negativeButtonObject.getString("background_color"));
                    }
                    if (JsonHelper.hasNotNullValue(negativeButtonObject, "border_color")) {
                        negativeButton.setBorderColor(negativeButtonObject.getString("border_color"));
                    }
                    if (JsonHelper.hasNotNullValue(negativeButtonObject, "link_type")) {
                        negativeButton.setLinkType(negativeButtonObject.getString("link_type"));
                    }
                    if (JsonHelper.hasNotNullValue(negativeButtonObject, "link")) {
                        negativeButton.setLink(negativeButtonObject.getString("link"));
                    }
                    if (JsonHelper.hasNotNullValue(negativeButtonObject, "text")) {
                        negativeButton.setText(JsonParserHelper.parseMessageByKey(negativeButtonObject, "text"));
                    }
                    if (JsonHelper.hasNotNullValue(negativeButtonObject, "text_color")) {
                        negativeButton.setTextColor(negativeButtonObject.getString("text_color"));
                    }
                    if (JsonHelper.hasNotNullValue(negativeButtonObject, "corners")) {
                        negativeButton.setCorners(negativeButtonObject.getString("corners"));
                    }
                    if (JsonHelper.hasNotNullValue(negativeButtonObject, "side_padding")) {
                        negativeButton.setSidePadding(negativeButtonObject.getInt("side_padding"));
                    }
                    buttons.setNegativeButton(negativeButton);
                }

                inAppMessage.setButtons(buttons);
            }
        }
        return inAppMessage;
    }

    /**
     * Builds an organization's profile: scalar contact and media keys, texts with localized
     * fallback, and four lists built by the list parsers above and copied into RealmLists. Each
     * list is set only when its key holds an array.
     */
    public static OrganizationDetail parseOrganizationDetail(final JSONObject object) throws JSONException {
        final OrganizationDetail organizationDetail = new OrganizationDetail();
        if (JsonHelper.hasNotNullValue(object, "id")) {
            organizationDetail.setId(object.getInt("id"));
        }
        if (JsonHelper.hasNotNullValue(object, "deep_link")) {
            organizationDetail.setDeepLink(object.getString("deep_link"));
        }
        if (JsonHelper.hasNotNullValue(object, "share")) {
            final JSONObject shareObject = object.getJSONObject("share");
            organizationDetail.setShareButton(parseShareButton(shareObject));
        }
        if (JsonHelper.hasNotNullValue(object, "image_url")) {
            organizationDetail.setImageUrl(object.getString("image_url"));
        }
        if (JsonHelper.hasNotNullValue(object, "logo_image_url")) {
            organizationDetail.setLogoImageUrl(object.getString("logo_image_url"));
        }
        if (JsonHelper.hasNotNullValue(object, "name")) {
            organizationDetail.setName(object.getString("name"));
        }
        if (JsonHelper.hasNotNullValue(object, "contact_email")) {
            organizationDetail.setEmail(object.getString("contact_email"));
        }
        if (JsonHelper.hasNotNullValue(object, "contact_phone_number")) {
            organizationDetail.setPhoneNumber(object.getString("contact_phone_number"));
        }
        if (JsonHelper.hasNotNullValue(object, "website")) {
            organizationDetail.setWebsite(object.getString("website"));
        }

        // The about and description texts prefer their localized_ variants; each may be null when
        // neither key has a value.
        organizationDetail.setAboutText(parseLocalizedTextWithFallback(object, "localized_about_us", "about_us"));
        organizationDetail.setDescriptionText(parseLocalizedTextWithFallback(object, "localized_description", "description"));

        if (JsonHelper.hasNotNullValue(object, "address")) {
            organizationDetail.setAddress(object.getString("address"));
        }
        if (JsonHelper.hasNotNullValue(object, "android_address_link")) {
            organizationDetail.setAddressLink(object.getString("android_address_link"));
        }

        // parseOrganizationEventOccurrences returns a plain List, so its items are copied into a
        // new RealmList before being stored; each occurrence may itself parse a nested
        // organization_event.
        if (JsonHelper.hasJSONArray(object, "upcoming_organization_event_occurrences")) {
            List<OrganizationEventOccurrence> occurrenceList = parseOrganizationEventOccurrences(object.getJSONArray("upcoming_organization_event_occurrences"));
            RealmList<OrganizationEventOccurrence> realmList = new RealmList<>();
            realmList.addAll(occurrenceList);
            organizationDetail.setUpcomingOrganizationEventOccurrences(realmList);
        }

        if (JsonHelper.hasJSONArray(object, "previous_organization_event_occurrences")) {
            List<OrganizationEventOccurrence> occurrenceList = parseOrganizationEventOccurrences(object.getJSONArray("previous_organization_event_occurrences"));
            RealmList<OrganizationEventOccurrence> realmList = new RealmList<>();
            realmList.addAll(occurrenceList);
            organizationDetail.setPreviousOrganizationEventOccurrences(realmList);
        }

        if (JsonHelper.hasJSONArray(object, "packages")) {
            List<OrganizationPackage> packageList = parseOrganizationPackages(object.getJSONArray("packages"));
            RealmList<OrganizationPackage> realmList = new RealmList<>();
            realmList.addAll(packageList);
            organizationDetail.setOrganizationPackages(realmList);
        }

        if (JsonHelper.hasJSONArray(object, "interests")) {
            List<OrganizationInterest> interestList = parseOrganizationInterests(object.getJSONArray("interests"));
            RealmList<OrganizationInterest> realmList = new RealmList<>();
            realmList.addAll(interestList);
            organizationDetail.setOrganizationInterests(realmList);
        }

        return organizationDetail;
    }

    /**
     * The badge text is translatable; the three colours are stored as the strings the server
     * sends.
     */
    public static Badge parseBadge(final JSONObject object) throws JSONException {
        final Badge badge = new Badge();
        if (JsonHelper.hasNotNullValue(object, "text")) {
            badge.setText(JsonParserHelper.parseMessageByKey(object, "text"));
        }
        if (JsonHelper.hasNotNullValue(object, "background_color")) {
            badge.setBackgroundColor(object.getString("background_color"));
        }
        if (JsonHelper.hasNotNullValue(object, "text_color")) {
            badge.setTextColor(object.getString("text_color"));
        }
        if (JsonHelper.hasNotNullValue(object, "border_color")) {
            badge.setBorderColor(object.getString("border_color"));
        }

        return badge;
    }

    /**
     * earliest_start_date stays an unparsed string and hours a plain int; the prefix is
     * translatable.
     */
    public static Countdown parseCountdown(final JSONObject object) throws JSONException {
        final Countdown countdown = new Countdown();
        if (JsonHelper.hasNotNullValue(object, "earliest_start_date")) {
            countdown.setEarliestStartDate(object.getString("earliest_start_date"));
        }
        if (JsonHelper.hasNotNullValue(object, "visible")) {
            countdown.setVisible(object.getBoolean("visible"));
        }
        if (JsonHelper.hasNotNullValue(object, "hours")) {
            countdown.setHours(object.getInt("hours"));
        }
        if (JsonHelper.hasNotNullValue(object, "prefix")) {
            countdown.setPrefix(JsonParserHelper.parseMessageByKey(object, "prefix"));
        }
        return countdown;
    }

    /**
     * Assembles one event occurrence from its own keys, a nested "ticket_data" object, a "bouncer"
     * object and an optional "organization_event" that goes through parseOrganizationEvent. The
     * formatted date texts all use parseLocalizedTextWithFallback, so each prefers its localized_
     * variant and may be null.
     */
    public static OrganizationEventOccurrence parseOrganizationEventOccurrence(final JSONObject object) throws JSONException {
        final OrganizationEventOccurrence organizationEventOccurrence = new OrganizationEventOccurrence();
        if (JsonHelper.hasNotNullValue(object, "id")) {
            organizationEventOccurrence.setId(object.getInt("id"));
        }

        organizationEventOccurrence.setDatePeriod(parseLocalizedTextWithFallback(object, "localized_formatted_period", "formatted_period"));

        if (JsonHelper.hasNotNullValue(object, "location")) {
            organizationEventOccurrence.setLocation(object.getString("location"));
        }
        if (JsonHelper.hasNotNullValue(object, "address")) {
            organizationEventOccurrence.setAddress(object.getString("address"));
        }
        organizationEventOccurrence.setFormattedStartDay(parseLocalizedTextWithFallback(object, "localized_formatted_start_day", "formatted_start_day"));
        organizationEventOccurrence.setFormattedStartDayTime(parseLocalizedTextWithFallback(object, "localized_formatted_start_day_time", "formatted_start_day_time"));
        organizationEventOccurrence.setFormattedTime(parseLocalizedTextWithFallback(object, "localized_formatted_time", "formatted_time"));
        organizationEventOccurrence.setFormattedStartMonthAndYear(parseLocalizedTextWithFallback(object, "localized_formatted_start_month_and_year", "formatted_start_month_and_year"));
        // date_passed is taken from the server as a boolean rather than worked out from the
        // formatted dates.
        if (JsonHelper.hasNotNullValue(object, "date_passed")) {
            organizationEventOccurrence.setDatePassed(object.getBoolean("date_passed"));
        }
        if (JsonHelper.hasNotNullValue(object, "android_address_link")) {
            organizationEventOccurrence.setAddressLink(object.getString("android_address_link"));
        }
        if (JsonHelper.hasNotNullValue(object, "badge")) {
            organizationEventOccurrence.setBadge(parseBadge(object.getJSONObject("badge")));
        }

        //Ticket data parsing
        if (JsonHelper.hasNotNullValue(object, "ticket_data")) {
            final JSONObject ticketDataObject = object.getJSONObject("ticket_data");
            // Ticket state is read only from inside ticket_data; an occurrence without it leaves
            // the countdown, sale flags, start date and message unset.
            if (JsonHelper.hasNotNullValue(ticketDataObject, "countdown")) {
                organizationEventOccurrence.setCountdown(parseCountdown(ticketDataObject.getJSONObject("countdown")));
            }
            if (JsonHelper.hasNotNullValue(ticketDataObject, "sale_closed")) {
                organizationEventOccurrence.setTicketSaleClosed(ticketDataObject.getBoolean("sale_closed"));
            }
            if (JsonHelper.hasNotNullValue(ticketDataObject, "sale_opening_soon")) {
                organizationEventOccurrence.setTicketSaleOpeningSoon(ticketDataObject.getBoolean("sale_opening_soon"));
            }
            if (JsonHelper.hasNotNullValue(ticketDataObject, "sale_start_date")) {
                organizationEventOccurrence.setTicketSaleStartDate(ticketDataObject.getString("sale_start_date"));
            }
            if (JsonHelper.hasNotNullValue(ticketDataObject, "show_message")) {
                organizationEventOccurrence.setShowMessage(ticketDataObject.getBoolean("show_message"));
            }
            if (JsonHelper.hasNotNullValue(ticketDataObject, "message")) {
                // The message is translatable and is stored whatever show_message says; the flag
                // and the text are kept separately.
                organizationEventOccurrence.setMessageText(JsonParserHelper.parseMessageByKey(ticketDataObject, "message"));
            }
        }

        // The Bouncer is created in every case but attached only inside the "bouncer" branch.
        final Bouncer bouncer = new Bouncer();

        if (JsonHelper.hasNotNullValue(object, "bouncer")) {
            final JSONObject bouncerObject = object.getJSONObject("bouncer");
            // The button text is looked up on the occurrence object itself, under
            // localized_bouncer_button_text with bouncer_button_text as fallback, while colours,
            // visibility and link come from the nested bouncer object.
            bouncer.setButtonText(parseLocalizedTextWithFallback(object, "localized_bouncer_button_text", "bouncer_button_text"));

            if (JsonHelper.hasNotNullValue(bouncerObject, "bouncer_button_bg_color")) {
                bouncer.setButtonBgColor(bouncerObject.getString("bouncer_button_bg_color"));
            }
            if (JsonHelper.hasNotNullValue(bouncerObject, "bouncer_button_text_color")) {
                bouncer.setButtonTextColor(bouncerObject.getString("bouncer_button_text_color"));
            }
            if (JsonHelper.hasNotNullValue(bouncerObject, "visible")) {
                bouncer.setVisible(bouncerObject.getBoolean("visible"));
            }
            if (JsonHelper.hasNotNullValue(bouncerObject, "bouncer_link")) {
                bouncer.setLink(bouncerObject.getString("bouncer_link"));
            }

            organizationEventOccurrence.setBouncer(bouncer);
        }

        // organization_name is translatable and stored on the occurrence, separately from any name
        // inside the nested organization event.
        if (JsonHelper.hasNotNullValue(object, "organization_name")) {
            organizationEventOccurrence.setOrganizationName(JsonParserHelper.parseMessageByKey(object, "organization_name"));
        }

        if (JsonHelper.hasNotNullValue(object, "deep_link")) {
            organizationEventOccurrence.setDeepLink(object.getString("deep_link"));
        }

        // Nesting stops here: the occurrence parses its event, and parseOrganizationEvent does not
        // parse occurrences back.
        if (JsonHelper.hasNotNullValue(object, "organization_event")) {
            final JSONObject organizationEventObject = object.getJSONObject("organization_event");
            organizationEventOccurrence.setOrganizationEvent(parseOrganizationEvent(organizationEventObject));
        }

        return organizationEventOccurrence;
    }

    /**
     * Resolves a translatable value that is either a per-locale object or a plain string. For an
     * object it returns the entry for the current locale preference, else the "default" entry,
     * else null; for a plain value it returns its string form, or null when that is empty. E.g.
     * with locale "sv", {"text":{"sv":"Hej","default":"Hello"}} gives "Hej", with locale "en" it
     * gives "Hello", and {"text":"Hi"} gives "Hi". It does not throw: a JSONException is logged
     * and null returned.
     */
    public static String parseMessageByKey(final JSONObject json, final String key) {
        // The locale is read on every call, so results follow a change of the preference without
        // any cached state; this needs the application's preferences handler to be available.
        final String localeFromPreference = ElderelApplication.getPreferencesHandler().getLocale();
        try {
            if (JsonHelper.hasNotNullValue(json, key)) {
                String message;
                // optJSONObject returns null when the value is not an object, which is how the
                // plain-string form is told apart from the per-locale form.
                JSONObject localeJSON = json.optJSONObject(key);
                if (localeJSON != null) {
                    if (JsonHelper.hasNotNullValue(localeJSON, localeFromPreference)) {
                        message = localeJSON.getString(localeFromPreference);
                    } else if (JsonHelper.hasNotNullValue(localeJSON, "default")) {
                        message = localeJSON.getString("default");
                    } else {
                        return null;
                    }
                } else {
                    // optString turns a number or boolean into its text, so {"text":5} gives "5".
                    message = json.optString(key);
                    if (TextUtils.isEmpty(message)) {
                        return null;
                    }
                }
                return message;
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing message");
        }
        return null;
    }

    /**
     * Builds a partner from scalar keys, a share-gated deep link, nested bouncers, benefits,
     * products and shop locations. Three media fields each try a preferred key and then an
     * alternative, and the partner_ key wins when both are present, e.g. partner_video_url over
     * video_url.
     */
    public static Partner parsePartner(final JSONObject json) throws JSONException {
        final Partner partner = new Partner();
        if (JsonHelper.hasNotNullValue(json, "id")) {
            partner.setId(json.getInt("id"));
        }
        if (JsonHelper.hasNotNullValue(json, "name")) {
            partner.setName(json.getString("name"));
        }
        if (JsonHelper.hasNotNullValue(json, "headline")) {
            partner.setHeadline(json.getString("headline"));
        }
        if (JsonHelper.hasNotNullValue(json, "info_text")) {
            partner.setInfoText(json.getString("info_text"));
        }
        if (JsonHelper.hasNotNullValue(json, "discount_text2")) {
            partner.setDiscountText2(json.getString("discount_text2"));
        }

        if (JsonHelper.hasNotNullValue(json, "share")) {
            final JSONObject shareObject = json.getJSONObject("share");
            if (JsonHelper.hasNotNullValue(shareObject, "visible") && shareObject.getBoolean("visible")) {
                //Only parse deep link if visible is true.
                if (JsonHelper.hasNotNullValue(json, "deep_link")) {
                    partner.setDeepLink(json.getString("deep_link"));
                }
            }
        }

        // Each element of "bouncers" goes through parseBouncer, so only its id, text and colours
        // are taken.
        if (JsonHelper.hasJSONArray(json, "bouncers")) {
            final RealmList<Bouncer> bouncers = new RealmList<>();
            final JSONArray bouncerJsonArray = json.getJSONArray("bouncers");
            for (int i = 0; i < bouncerJsonArray.length(); i++) {
                final JSONObject object = bouncerJsonArray.getJSONObject(i);
                final Bouncer bouncer = parseBouncer(object);
                bouncers.add(bouncer);
            }
            partner.setBouncers(bouncers);
        }
        if (JsonHelper.hasNotNullValue(json, "discount_text")) {
            partner.setDiscountText(json.getString("discount_text"));
        }
        // Benefits become RealmStrings stored as the partner's unique selling points; an entry
        // whose "string" is missing, null or empty is skipped, so [{"string":"Free
        // delivery"},{"string":""}] yields one item.
        if (JsonHelper.hasJSONArray(json, "benefits")) {
            final JSONArray benefitsArray = json.getJSONArray("benefits");
            final RealmList<RealmString> realmStrings = new RealmList<>();
            for (int i = 0; i < benefitsArray.length(); i++) {
                final JSONObject object = benefitsArray.getJSONObject(i);
                if (JsonHelper.hasNotNullValue(object, "string")) {
                    final String stringValue = object.getString("string");
                    if (!TextUtils.isEmpty(stringValue)) {
                        final RealmString realmString = new RealmString();
                        realmString.setString(stringValue);
                        realmStrings.add(realmString);
                    }
                }
            }
            partner.setUniqueSellingPoints(realmStrings);
        }
        // Products reuse parseProducts, so the nesting runs partner to products and never the
        // other way.
        if (JsonHelper.hasJSONArray(json, "products")) {
            partner.setProducts(parseProducts(json.getJSONArray("products")));
        }
        if (JsonHelper.hasNotNullValue(json, "partner_extra_title")) {
            partner.setPartnerExtraTitle(json.getString("partner_extra_title"));
        }
        // The video, header image and logo each take one value: the else-if means the second key
        // is read only when the first is missing or null.
        if (JsonHelper.hasNotNullValue(json, "partner_video_url")) {
            partner.setVideoUrl(json.getString("partner_video_url"));
        } else if (JsonHelper.hasNotNullValue(json, "video_url")) {
            partner.setVideoUrl(json.getString("video_url"));
        }
        if (JsonHelper.hasNotNullValue(json, "partner_image_url")) {
            partner.setHeaderImageUrl(json.getString("partner_image_url"));
        } else if (JsonHelper.hasNotNullValue(json, "header_image_url")) {
            partner.setHeaderImageUrl(json.getString("header_image_url"));
        }
        if (JsonHelper.hasNotNullValue(json, "logo_url")) {
            partner.setLogoImageUrl(json.getString("logo_url"));
        } else if (JsonHelper.hasNotNullValue(json, "logo_image_url")) {
            partner.setLogoImageUrl(json.getString("logo_image_url"));
        }
        if (JsonHelper.hasNotNullValue(json, "slug_text")) {
            partner.setSlugText(json.getString("slug_text"));
        }
        if (JsonHelper.hasNotNullValue(json, "discount_format")) {
            partner.setDiscountFormat(json.getString("discount_format"));
        }
        if (JsonHelper.hasNotNullValue(json, "discount_value")) {
            partner.setDiscountValue(json.getString("discount_value"));
        }
        if (JsonHelper.hasNotNullValue(json, "campaign_title")) {
            partner.setCampaignTitle(json.getString("campaign_title"));
        }
        if (JsonHelper.hasNotNullValue(json, "campaign_bg_color")) {
            partner.setCampaignBgColor(json.getString("campaign_bg_color"));
        }

        // Shop locations are parsed inline; the id is read as a long, and latitude and longitude
        // stay strings exactly as getString renders them.
        if (JsonHelper.hasJSONArray(json, "shop_locations")) {
            final JSONArray shoppLocationsArray = json.getJSONArray("shop_locations");
            final RealmList<ShopLocation> shopLocations = new RealmList<>();
            for (int i = 0; i < shoppLocationsArray.length(); i++) {
                final JSONObject object = shoppLocationsArray.getJSONObject(i);

                final ShopLocation shopLocation = new ShopLocation();

                if (JsonHelper.hasNotNullValue(object, "id")) {
                    shopLocation.setId(object.getLong("id"));
                }
                if (JsonHelper.hasNotNullValue(object, "city")) {
                    shopLocation.setCity(object.getString("city"));
                }
                if (JsonHelper.hasNotNullValue(object, "zip")) {
                    shopLocation.setZip(object.getString("zip"));
                }
                if (JsonHelper.hasNotNullValue(object, "address")) {
                    shopLocation.setAddress(object.getString("address"));
                }
                if (JsonHelper.hasNotNullValue(object, "phone")) {
                    shopLocation.setPhone(object.getString("phone"));
                }
                if (JsonHelper.hasNotNullValue(object, "latitude")) {
                    shopLocation.setLatitude(object.getString("latitude"));
                }
                if (JsonHelper.hasNotNullValue(object, "longitude")) {
                    shopLocation.setLongitude(object.getString("longitude"));
                }

                shopLocations.add(shopLocation);
            }
            partner.setShopLocations(shopLocations);
        }
        return partner;
    }

    /**
     * Each element goes through parseArticleCategory, which also parses that category's latest
     * articles.
     */
    public static List<ArticleCategory> parseArticleCategories(final JSONArray jsonArray) throws JSONException {
        final List<ArticleCategory> articleCategories = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final ArticleCategory articleCategory = parseArticleCategory(jsonObject);
            articleCategories.add(articleCategory);
        }
        return articleCategories;
    }

    /**
     * latest_posts holds a "data" array of articles; each goes through parseArticle, so a failing
     * article aborts the whole category.
     */
    public static ArticleCategory parseArticleCategory(final JSONObject jsonObject) throws JSONException {
        final ArticleCategory articleCategory = new ArticleCategory();

        if (JsonHelper.hasNotNullValue(jsonObject, "id")) {
            articleCategory.setId(jsonObject.getInt("id"));
        }
        if (JsonHelper.hasNotNullValue(jsonObject, "image")) {
            articleCategory.setImageUrl(jsonObject.getString("image"));
        }
        if (JsonHelper.hasNotNullValue(jsonObject, "slug")) {
            articleCategory.setSlug(jsonObject.getString("slug"));
        }
        if (JsonHelper.hasNotNullValue(jsonObject, "name")) {
            articleCategory.setName(jsonObject.getString("name"));
        }
        if (JsonHelper.hasNotNullValue(jsonObject, "latest_posts")) {
            final JSONObject latestPostsObject = jsonObject.getJSONObject("latest_posts");
            if (JsonHelper.hasJSONArray(latestPostsObject, "data")) {
                final List<Article> articles = parseArticles(latestPostsObject.getJSONArray("data"));
                articleCategory.setLatestArticles(articles);
            }
        }

        return articleCategory;
    }

    /**
     * Reads an article whose title, excerpt and content each wrap their text in a "rendered"
     * field, and whose image and author come from the "_embedded" object. Only the first element
     * of each embedded array is used.
     */
    public static Article parseArticle(final JSONObject jsonObject) throws JSONException {
        final Article article = new Article();

        if (JsonHelper.hasNotNullValue(jsonObject, "id")) {
            article.setId(jsonObject.getInt("id"));
        }
        // Dates are stored as the strings received; no parsing or time-zone handling happens here.
        if (JsonHelper.hasNotNullValue(jsonObject, "date")) {
            article.setPublishDate(jsonObject.getString("date"));
        }
        if (JsonHelper.hasNotNullValue(jsonObject, "modified")) {
            article.setModifiedDate(jsonObject.getString("modified"));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, "title")) {
            final JSONObject titleObject = jsonObject.getJSONObject("title");
            if (JsonHelper.hasNotNullValue(titleObject, "rendered")) {
                article.setTitle(titleObject.getString("rendered"));
            }
        }

        if (JsonHelper.hasNotNullValue(jsonObject, "excerpt")) {
            final JSONObject excerptObject = jsonObject.getJSONObject("excerpt");
            if (JsonHelper.hasNotNullValue(excerptObject, "rendered")) {
                article.setText(excerptObject.getString("rendered"));
            }
        }

        if (JsonHelper.hasNotNullValue(jsonObject, "content")) {
            final JSONObject contentObject = jsonObject.getJSONObject("content");
            if (JsonHelper.hasNotNullValue(contentObject, "rendered")) {
                article.setContent(contentObject.getString("rendered"));
            }
        }

        if (JsonHelper.hasNotNullValue(jsonObject, "_embedded")) {
            final JSONObject embeddedObject = jsonObject.getJSONObject("_embedded");
            if (JsonHelper.hasJSONArray(embeddedObject, "wp:featuredmedia")) {
                // getJSONObject(0) on an empty array throws JSONException, so an embedded
                // featured-media array with no elements aborts parsing of the whole article.
                final JSONObject featuredMediaObject = embeddedObject.getJSONArray("wp:featuredmedia").getJSONObject(0);
                final ArticleImage articleImage = new ArticleImage();
                // Uses has() rather than the null-aware guard, so the key only needs to exist.
                if (featuredMediaObject.has("source_url")) {
                    articleImage.setImageUrl(featuredMediaObject.getString("source_url"));
                }
                // The ArticleImage is attached even when it received no source URL.
                article.setArticleImage(articleImage);
            }
            if (JsonHelper.hasJSONArray(embeddedObject, "author")) {
                final JSONObject authorObject = embeddedObject.getJSONArray("author").getJSONObject(0);

                final ArticleAuthor articleAuthor = new ArticleAuthor();
                // name is read without a guard, so an author entry lacking it throws and the
                // article is lost.
                articleAuthor.setName(authorObject.getString("name"));

                if (JsonHelper.hasNotNullValue(authorObject, "avatar_urls")) {
                    final JSONObject avatarUrlsObject = authorObject.getJSONObject("avatar_urls");
                    // Only the avatar stored under the "96" key is taken; other entries of
                    // avatar_urls are ignored.
                    if (JsonHelper.hasNotNullValue(avatarUrlsObject, "96")) {
                        articleAuthor.setImage(avatarUrlsObject.getString("96"));
                    }
                }
                article.setArticleAuthor(articleAuthor);
            }
        }


        return article;
    }

    /**
     * Parses each element through parseArticle in array order; one failing element fails the whole
     * list.
     */
    public static List<Article> parseArticles(final JSONArray jsonArray) throws JSONException {
        final List<Article> articles = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final Article article = parseArticle(jsonObject);
            articles.add(article);
        }
        return articles;
    }

    //------------------------------------------------------------------------------------------------------------------
    // Start Student jobs API
    //------------------------------------------------------------------------------------------------------------------

    public static List<JobLocation> parseJobLocations(final JSONArray jsonArray) throws JSONException {
        // Builds a two-level tree: each top-level element becomes a header JobLocation and its
        // "cities" become non-header children. E.g.
        // {"name":"North","total":7,"cities":[{"name":"A","total":3}]} yields one header with
        // count 7 and one child with count 3; counts are copied as sent, not summed.
        final List<JobLocation> jobLocations = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final JobLocation jobLocation = new JobLocation();
            // Only top-level entries are marked as headers, and only they can carry children.
            jobLocation.setHeader(true);

            if (JsonHelper.hasNotNullValue(jsonObject, "name")) {
                jobLocation.setName(jsonObject.getString("name"));
            }

            if (JsonHelper.hasNotNullValue(jsonObject, "total")) {
                jobLocation.setJobCount(jsonObject.getInt("total"));
            }

            if (JsonHelper.hasJSONArray(jsonObject, "cities")) {
                final JSONArray jsonArrayChildren = jsonObject.getJSONArray("cities");
                final List<JobLocation> locations = new ArrayList<>();
                for (int j = 0; j < jsonArrayChildren.length(); j++) {
                    final JSONObject object = jsonArrayChildren.getJSONObject(j);
                    final JobLocation location = new JobLocation();
                    location.setHeader(false);

                    if (JsonHelper.hasNotNullValue(object, "name")) {
                        location.setName(object.getString("name"));
                    }

                    if (JsonHelper.hasNotNullValue(object, "total")) {
                        location.setJobCount(object.getInt("total"));
                    }

                    locations.add(location);
                }
                // Children are set only when "cities" is an array; a header without it keeps
                // whatever child list JobLocation starts with.
                jobLocation.setChildren(locations);
            }
            jobLocations.add(jobLocation);
        }

        return jobLocations;
    }

    /**
     * All four keys are optional; term_id is the only one read as an integer.
     */
    public static LocalCity parseLocalCity(final JSONObject jsonObject) throws JSONException {
        LocalCity city = new LocalCity();

        if (JsonHelper.hasNotNullValue(jsonObject, "name")) {
            city.setName(jsonObject.getString("name"));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, "image")) {
            city.setImage(jsonObject.getString("image"));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, "zip_code")) {
            city.setZip_code(jsonObject.getString("zip_code"));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, "term_id")) {
            city.setTerm_id(jsonObject.getInt("term_id"));
        }

        return city;
    }
    //------------------------------------------------------------------------------------------------------------------
    // End Student jobs API
    //------------------------------------------------------------------------------------------------------------------

    public static RealmList<DiscountSection> parseDiscountSections(final JSONObject json, final String key) throws JSONException {
        // Returns an empty RealmList, not null, when the array guard on key fails, so callers can
        // iterate the result directly.
        if (JsonHelper.hasJSONArray(json, key)) {
            final JSONArray sectionsArray = json.getJSONArray(key);
            return parseDiscountSections(sectionsArray);
        }
        return new RealmList<>();
    }

    /**
     * Parses each element through parseDiscountSection in order; a section without an id is still
     * added, as an empty DiscountSection.
     */
    public static RealmList<DiscountSection> parseDiscountSections(final JSONArray json) throws JSONException {
        final RealmList<DiscountSection> sectionList = new RealmList<>();
        for (int i = 0; i < json.length(); i++) {
            final JSONObject sectionObject = json.getJSONObject(i);
            final DiscountSection section = parseDiscountSection(sectionObject);
            sectionList.add(section);
        }
        return sectionList;
    }

    /**
     * Builds a section only if it has a non-null "id"; otherwise the returned DiscountSection is
     * empty, with no type, name, partners or banners, even when those keys exist. The type decides
     * which extra content is read, while name, header visibility, partners and banners are read
     * for every type.
     */
    public static DiscountSection parseDiscountSection(final JSONObject json) throws JSONException {
        final DiscountSection section = new DiscountSection();
        if (JsonHelper.hasNotNullValue(json, "id")) {
            // The id may arrive as a string or an integer and is stored as a string either way,
            // e.g. 42 becomes "42". A value of any other class, such as a Long beyond int range or
            // a Double, leaves the id unset while parsing continues.
            Object object = json.get("id");

            if (object instanceof String) {
                section.setId(String.valueOf(object));
            } else if (object instanceof Integer) {
                Integer id = (Integer) object;
                section.setId(String.valueOf(id));
            }
            if (JsonHelper.hasNotNullValue(json, "type")) {
                final String type = json.getString("type");
                section.setType(type);
                // The type checks are separate ifs on exact, case-sensitive strings; at most one
                // can match, and an unknown type reads no type-specific content.
                if (type.equals("category")) {
                    setSectionCategory(json, section);
                }
                if (type.equals("organization_details")) {
                    if (JsonHelper.hasJSONArray(json, "organization_details")) {
                        final JSONArray subSectionsJsonArray = json.getJSONArray("organization_details");
                        final RealmList<OrganizationDetail> organizationDetails = new RealmList<>();
                        for (int i = 0; i < subSectionsJsonArray.length(); i++) {
                            final JSONObject organizationDetailObject = subSectionsJsonArray.getJSONObject(i);
                            final OrganizationDetail organizationDetail = parseOrganizationDetail(organizationDetailObject);
                            organizationDetails.add(organizationDetail);
                        }
                        section.setOrganizationDetails(organizationDetails);
                    }
                }

                // For search sections the translatable "text" becomes the name; a "name" key, read
                // later for every type, overwrites it when present.
                if (type.equals("search")) {
                    if (JsonHelper.hasNotNullValue(json, "text")) {
                        section.setName(JsonParserHelper.parseMessageByKey(json, "text"));
                    }
                }
                if (type.equals("organization_event_occurrence")) {
                    // Style is read here for occurrence sections and again in the banners block,
                    // so a section with both gets the same value twice.
                    if (JsonHelper.hasNotNullValue(json, "style")) {
                        section.setStyle(json.getString("style"));
                    }
                    if (JsonHelper.hasJSONArray(json, "organization_event_occurrences")) {
                        final JSONArray subSectionsJsonArray = json.getJSONArray("organization_event_occurrences");
                        final RealmList<OrganizationEventOccurrence> organizationEventOccurrences = new RealmList<>();
                        for (int i = 0; i < subSectionsJsonArray.length(); i++) {
                            final JSONObject organizationEventOccurrenceObject = subSectionsJsonArray.getJSONObject(i);
                            final OrganizationEventOccurrence organizationEventOccurrence = parseOrganizationEventOccurrence(organizationEventOccurrenceObject);
                            organizationEventOccurrences.add(organizationEventOccurrence);
                        }
                        section.setOrganizationEventOccurrences(organizationEventOccurrences);
                    }
                }
            }
            // Header visibility applies to every type; without a "header" object setHasHeader is
            // never called.
            if (JsonHelper.hasNotNullValue(json, "header")) {
                final JSONObject headerObject = json.getJSONObject("header");
                if (JsonHelper.hasNotNullValue(headerObject, "visible")) {
                    section.setHasHeader(headerObject.getBoolean("visible"));
                }
            }
            if (JsonHelper.hasNotNullValue(json, "name")) {
                section.setName(JsonParserHelper.parseMessageByKey(json, "name"));
            }

            // Partners and banners are guarded by a null check only and then read with
            // getJSONArray, so a non-array value throws and aborts this section and the whole list
            // call that contains it.
            if (JsonHelper.hasNotNullValue(json, "partners")) {
                final RealmList<Partner> partnerRealmList = new RealmList<>();
                final JSONArray jsonArray = json.getJSONArray("partners");
                for (int i = 0; i < jsonArray.length(); i++) {
                    final Partner partner = parsePartner(jsonArray.getJSONObject(i));
                    partnerRealmList.add(partner);
                }
                section.setPartners(partnerRealmList);
            }

            // Banners are read for any type and parsed by the same parseBanner used for category
            // banner sections.
            if (JsonHelper.hasNotNullValue(json, "banners")) {
                if (JsonHelper.hasNotNullValue(json, "style")) {
                    section.setStyle(json.getString("style"));
                }
                section.setBanners(JsonParserHelper.parseBanner(json.getJSONArray("banners")));
            }
        }

        return section;
    }

    /**
     * Stores the ids from the nested "category" object. With a parent, the parent's id is the
     * category and the nested id the sub-category: {"id":12,"parent":{"id":3}} sets categoryId 3
     * and subCategoryId 12. Without a parent, the nested id is the category and no sub-category id
     * is set.
     */
    public static void setSectionCategory(final JSONObject json, final DiscountSection section) throws JSONException {
        if (JsonHelper.hasNotNullValue(json, "category")) {
            final JSONObject categoryObject = json.getJSONObject("category");
            if (JsonHelper.hasNotNullValue(categoryObject, "parent")) {
                final JSONObject parentCategoryObject = categoryObject.getJSONObject("parent");
                // Under a parent both ids are optional, so a section can end up with only a
                // sub-category id.
                if (JsonHelper.hasNotNullValue(parentCategoryObject, "id")) {
                    section.setCategoryId(parentCategoryObject.getInt("id"));
                }
                if (JsonHelper.hasNotNullValue(categoryObject, "id")) {
                    section.setSubCategoryId(categoryObject.getInt("id"));
                }
            } else {
                if (JsonHelper.hasNotNullValue(categoryObject, "id")) {
                    section.setCategoryId(categoryObject.getInt("id"));
                }
            }
        }
    }

    /**
     * Maps each banner object to an InternalBanner. Image, logo and video each prefer the partner_
     * key over the generic one, e.g. partner_image_url wins over image_url. The id is read with
     * getString, so a numeric id becomes its text.
     */
    public static RealmList<InternalBanner> parseBanner(final JSONArray jsonArray) throws JSONException {
        final RealmList<InternalBanner> banners = new RealmList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            final JSONObject bannerObject = jsonArray.getJSONObject(i);
            final InternalBanner internalBanner = new InternalBanner();
            if (JsonHelper.hasNotNullValue(bannerObject, "id")) {
                internalBanner.setId(bannerObject.getString("id"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "link_type")) {
                internalBanner.setLinkType(bannerObject.getString("link_type"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "android_link")) {
                internalBanner.setAndroidLink(bannerObject.getString("android_link"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "http_link")) {
                internalBanner.setHttpLink(bannerObject.getString("http_link"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "title")) {
                internalBanner.setTitle(bannerObject.getString("title"));
            }
            // The same "title" value is also stored as the bottom text, coloured by title_color;
            // no separate bottom-text key is read.
            if (JsonHelper.hasNotNullValue(bannerObject, "title")) {
                internalBanner.setBottomText(bannerObject.getString("title"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "title_color")) {
                internalBanner.setBottomTextColor(bannerObject.getString("title_color"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "button_text")) {
                internalBanner.setButtonText(bannerObject.getString("button_text"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "button_text_color")) {
                internalBanner.setButtonTextColor(bannerObject.getString("button_text_color"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "button_background_color")) {
                internalBanner.setButtonBackgroundColor(bannerObject.getString("button_background_color"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "partner_logo_url")) {
                internalBanner.setLogoImageUrl(bannerObject.getString("partner_logo_url"));
            } else if (JsonHelper.hasNotNullValue(bannerObject, "logo_url")) {
                internalBanner.setLogoImageUrl(bannerObject.getString("logo_url"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "partner_image_url")) {
                internalBanner.setImageUrl(bannerObject.getString("partner_image_url"));
            } else if (JsonHelper.hasNotNullValue(bannerObject, "image_url")) {
                internalBanner.setImageUrl(bannerObject.getString("image_url"));
            }
            if (JsonHelper.hasNotNullValue(bannerObject, "partner_video_url")) {
                internalBanner.setVideoUrl(bannerObject.getString("partner_video_url"));
            } else if (JsonHelper.hasNotNullValue(bannerObject, "video_url")) {
                internalBanner.setVideoUrl(bannerObject.getString("video_url"));
            }
            banners.add(internalBanner);
        }
        return banners;
    }

    /**
     * Builds a flat list mixing entry kinds: an optional localized prompt entry first, then, for
     * each school, a category entry the first time its category appears, followed by the school
     * itself. Entries follow array order and are not grouped: [A in X, B in Y, C in X] gives X, A,
     * Y, B, C. A JSONException is logged and the entries added so far are returned.
     */
    public static List<School> parseSchools(final Activity activity,
                                            final JSONArray json,
                                            final boolean addSelect) {
        final List<School> schools = new ArrayList<>();
        try {
            if (addSelect) {
                // The prompt uses the two-argument School constructor with false, the same
                // constructor category entries use with true.
                schools.add(new School(activity.getResources().getString(R.string.localized_school_spinner), false));
            }
            final List<String> categories = new ArrayList<>();
            // A null array produces just the optional prompt entry, or an empty list when
            // addSelect is false.
            if (json != null) {
                for (int i = 0; i < json.length(); i++) {
                    final JSONObject schoolObject = json.getJSONObject(i);
                    // A school without a category gets "", so all such schools share one category
                    // entry whose text is empty.
                    String category = "";
                    if (JsonHelper.hasNotNullValue(schoolObject, "category")) {
                        category = schoolObject.getString("category");
                    }
                    // categories records which category entries were already added; contains()
                    // scans that list for each school.
                    if (!categories.contains(category)) {
                        schools.add(new School(category, true));
                        categories.add(category);
                    }
                    // name, id and selectable are read without guards; if any is missing or of the
                    // wrong type the loop stops here and the remaining schools are dropped.
                    schools.add(new School(schoolObject.getString("name"),
                            schoolObject.getInt("id"),
                            schoolObject.getBoolean("selectable"),
                            category,
                            false));
                }
            }
        } catch (JSONException je) {
            Log.e(TAG, "Error parsing schools", je);
        }
        return schools;
    }

}
