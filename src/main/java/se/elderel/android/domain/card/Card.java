/*
 * Describes a card by its front and back image URLs and its QR code path, with optional
 * promo-button settings and card-info items read from JSON. The two JSON methods set a field only
 * for a key they find, so they can run on a card already built from URLs without clearing what it
 * holds. The object moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR passes the Parcel to that
 * constructor.
 */
package se.elderel.android.domain.card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;

public class Card implements Parcelable {
    public static final String FRONT = "front";
    public static final String BACK = "back";
    public static final String QR = "qr";
    public static final String DISK_CACHED = "saved";

    public static final String EXTRA_ATTRIBUTES = "extra_attributes";
    public static final String BACK_PROMO_LINK = "back_promo_link";
    public static final String BACK_PROMO_BUTTON_TEXT = "back_promo_button_text";
    public static final String BACK_PROMO_LINK_TYPE = "back_promo_link_type";
    public static final String BACK_PROMO_LINK_TYPE_EXTERNAL = "external";
    public static final String BACK_PROMO_BUTTON_COLOR = "back_promo_button_color";
    public static final String BACK_PROMO_BUTTON_TEXT_COLOR = "back_promo_button_text_color";

    private String frontUrl;
    private String backUrl;
    private String qrCodePath;
    /**
     * Set only through setHasBeenDiskCached and the Parcel constructor; neither JSON method
     * touches it.
     */
    private boolean hasBeenDiskCached;
    private String backPromoLink;
    private String backPromoButtonText;
    private String backPromoLinkType;
    private String backPromoButtonColor;
    private String backPromoButtonTextColor;

    public static final String CARD_INFO = "card_info";

    /**
     * CARD_INFO_TITLE and CARD_INFO_ITEM_TITLE share the key "title". The first is read on the
     * card_info object itself, and the second on each object inside its items array.
     */
    public static final String CARD_INFO_TITLE = "title";
    public static final String CARD_INFO_ITEMS = "items";
    public static final String CARD_INFO_ITEM_TITLE = "title";
    public static final String CARD_INFO_ITEM_TEXT = "text";
    public static final String CARD_INFO_ITEM_TYPE = "type";
    public static final String CARD_INFO_ITEM_TRAVEL_LOGO = "travel_logo";
    public static final String CARD_INFO_LONG_PRESS = "long_press";

    private String cardInfoTitle;
    private List<CardInfoItem> cardInfoItems;
    private boolean cardInfoLongPress;

    public Card() {
    }

    /**
     * Copies only the front URL, back URL and QR path. The cache flag, promo fields and card-info
     * data stay at their defaults of false or null in the new card.
     */
    public Card(Card cardCopy) {
        this.frontUrl = cardCopy.frontUrl;
        this.backUrl = cardCopy.backUrl;
        this.qrCodePath = cardCopy.qrCodePath;
    }

    public Card(String frontUrl, String backUrl, String qrCodePath) {
        this.frontUrl = frontUrl;
        this.backUrl = backUrl;
        this.qrCodePath = qrCodePath;
    }

    public String getQrCodePath() {
        return qrCodePath;
    }

    public void setQrCodePath(String qrCodePath) {
        this.qrCodePath = qrCodePath;
    }

    /**
     * A null argument does nothing. Each key that is present overwrites its field, and absent keys
     * leave earlier values untouched. A JSONException thrown partway leaves the fields set before
     * it already changed.
     */
    public void setCardExtraAttributes(JSONObject cardExtraAttributes) throws JSONException {
        if (cardExtraAttributes == null) {
            return;
        }

        if (cardExtraAttributes.has(BACK_PROMO_LINK)) {
            setBackPromoLink(cardExtraAttributes.getString(BACK_PROMO_LINK));
        }

        if (cardExtraAttributes.has(BACK_PROMO_BUTTON_TEXT)) {
            setBackPromoButtonText(cardExtraAttributes.getString(BACK_PROMO_BUTTON_TEXT));
        }

        if (cardExtraAttributes.has(BACK_PROMO_LINK_TYPE)) {
            setBackPromoLinkType(cardExtraAttributes.getString(BACK_PROMO_LINK_TYPE));
        }

        if (cardExtraAttributes.has(BACK_PROMO_BUTTON_COLOR)) {
            setBackPromoButtonColor(cardExtraAttributes.getString(BACK_PROMO_BUTTON_COLOR));
        }

        if (cardExtraAttributes.has(BACK_PROMO_BUTTON_TEXT_COLOR)) {
            setBackPromoButtonTextColor(cardExtraAttributes.getString(BACK_PROMO_BUTTON_TEXT_COLOR));
        }
    }

    /**
     * Builds a fresh list with one CardInfoItem per element of items, in array order. The list is
     * assigned only after the loop finishes, so a JSONException partway keeps the old list and
     * also skips the long-press and title steps that follow. Each item field is set only when its
     * key passes hasNotNullValue; otherwise it is left unset. Example: items [{"title":…,
     * "type":2}, {"text":…}] gives two items, the first with a title and type 2, the second with
     * only text.
     */
    public void setCardInfo(JSONObject cardInfo) throws JSONException {
        if (JsonHelper.hasNotNullValue(cardInfo, CARD_INFO_ITEMS)) {
            List<CardInfoItem> items = new ArrayList<>();
            JSONArray itemsArray = cardInfo.getJSONArray(CARD_INFO_ITEMS);
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject itemObj = itemsArray.getJSONObject(i);
                CardInfoItem item = new CardInfoItem();

                if (JsonHelper.hasNotNullValue(itemObj, CARD_INFO_ITEM_TITLE)) {
                    item.setTitle(JsonParserHelper.parseMessageByKey(itemObj, CARD_INFO_ITEM_TITLE));
                }
                if (JsonHelper.hasNotNullValue(itemObj, CARD_INFO_ITEM_TEXT)) {
                    item.setText(JsonParserHelper.parseMessageByKey(itemObj, CARD_INFO_ITEM_TEXT));
                }
                if (JsonHelper.hasNotNullValue(itemObj, CARD_INFO_ITEM_TYPE)) {
                    // getInt throws JSONException when type cannot be read as an int, which aborts
                    // the rest of the parse.
                    item.setType(itemObj.getInt(CARD_INFO_ITEM_TYPE));
                }
                if (JsonHelper.hasNotNullValue(itemObj, CARD_INFO_ITEM_TRAVEL_LOGO)) {
                    item.setTravelLogoUrl(itemObj.getString(CARD_INFO_ITEM_TRAVEL_LOGO));
                }
                items.add(item);
            }
            setCardInfoItems(items);
        }

        if (JsonHelper.hasNotNullValue(cardInfo, CARD_INFO_LONG_PRESS)) {
            setCardInfoLongPress(cardInfo.getBoolean(CARD_INFO_LONG_PRESS));
        }

        if (JsonHelper.hasNotNullValue(cardInfo, CARD_INFO_TITLE)) {
            setCardInfoTitle(JsonParserHelper.parseMessageByKey(cardInfo, CARD_INFO_TITLE));
        }
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public boolean isDiskCached() {
        return hasBeenDiskCached;
    }

    public void setHasBeenDiskCached(boolean wasSaved) {
        this.hasBeenDiskCached = wasSaved;
    }

    public String getBackPromoLink() {
        return backPromoLink;
    }

    public void setBackPromoLink(String backPromoLink) {
        this.backPromoLink = backPromoLink;
    }

    public String getBackPromoButtonText() {
        return backPromoButtonText;
    }

    public void setBackPromoButtonText(String backPromoButtonText) {
        this.backPromoButtonText = backPromoButtonText;
    }

    public String getBackPromoLinkType() {
        return backPromoLinkType;
    }

    public void setBackPromoLinkType(String backPromoLinkType) {
        this.backPromoLinkType = backPromoLinkType;
    }

    public boolean backPromoLinkTypeIsExternal() {
        // Matches "external" after lowercasing. "External" and "EXTERNAL" give true, while null or
        // "internal" give false.
        return backPromoLinkType != null && backPromoLinkType.toLowerCase().equals(BACK_PROMO_LINK_TYPE_EXTERNAL);
    }

    public String getBackPromoButtonColor() {
        return backPromoButtonColor;
    }

    public void setBackPromoButtonColor(String backPromoButtonColor) {
        this.backPromoButtonColor = backPromoButtonColor;
    }

    public String getBackPromoButtonTextColor() {
        return backPromoButtonTextColor;
    }

    public void setBackPromoButtonTextColor(String backPromoButtonTextColor) {
        this.backPromoButtonTextColor = backPromoButtonTextColor;
    }

    public boolean isCardInfoLongPress() {
        return cardInfoLongPress;
    }

    public void setCardInfoLongPress(boolean cardInfoLongPress) {
        this.cardInfoLongPress = cardInfoLongPress;
    }

    public String getCardInfoTitle() {
        return cardInfoTitle;
    }

    public void setCardInfoTitle(String cardInfoTitle) {
        this.cardInfoTitle = cardInfoTitle;
    }

    public List<CardInfoItem> getCardInfoItems() {
        return cardInfoItems;
    }

    public void setCardInfoItems(List<CardInfoItem> cardInfoItems) {
        this.cardInfoItems = cardInfoItems;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Card(Parcel) field for field. Swapping two
        // writeString calls would silently swap their values on the receiving side. Booleans are
        // written as one byte, 1 for true and 0 for false.
        dest.writeString(this.frontUrl);
        dest.writeString(this.backUrl);
        dest.writeByte(this.hasBeenDiskCached ? (byte) 1 : (byte) 0);
        dest.writeString(this.qrCodePath);
        dest.writeString(this.backPromoLink);
        dest.writeString(this.backPromoButtonText);
        dest.writeString(this.backPromoLinkType);
        dest.writeString(this.backPromoButtonColor);
        dest.writeString(this.backPromoButtonTextColor);
        dest.writeByte(this.cardInfoLongPress ? (byte) 1 : (byte) 0);
        dest.writeString(this.cardInfoTitle);
        // Each CardInfoItem is written through its own parcel methods. A null list is written as a
        // marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.cardInfoItems);
    }

    protected Card(Parcel in) {
        this.frontUrl = in.readString();
        this.backUrl = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for the cache flag.
        this.hasBeenDiskCached = in.readByte() != 0;
        this.qrCodePath = in.readString();
        this.backPromoLink = in.readString();
        this.backPromoButtonText = in.readString();
        this.backPromoLinkType = in.readString();
        this.backPromoButtonColor = in.readString();
        this.backPromoButtonTextColor = in.readString();
        this.cardInfoLongPress = in.readByte() != 0;
        this.cardInfoTitle = in.readString();
        // Rebuilds each item with CardInfoItem.CREATOR into a new ArrayList rather than the
        // sender's list instance.
        this.cardInfoItems = in.createTypedArrayList(CardInfoItem.CREATOR);
    }

    /**
     * Required by Parcelable. Android calls createFromParcel to rebuild a Card and newArray to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
