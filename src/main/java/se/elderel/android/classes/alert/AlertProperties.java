/*
 * Holds the display and behaviour settings of an in-app alert, built from a JSON message by of()
 * and passed between components as a Parcelable. Enum fields arrive as integer codes and are
 * mapped through each enum's of(), so unknown codes become null. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order: five ints, six strings, then the
 * two JSON objects as strings. A null enum is written as -1, which reads back as null.
 */
package se.elderel.android.classes.alert;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import static se.elderel.android.helper.JsonHelper.hasNotNullValue;
import static se.elderel.android.helper.JsonHelper.toJSONObjectSafe;
import static se.elderel.android.helper.JsonParserHelper.parseMessageByKey;
import static se.elderel.android.helper.SimpleParcelableCreator.create;

public class AlertProperties implements Parcelable {
    public static final Creator<AlertProperties> CREATOR = create(AlertProperties.class);

    private Action action;
    private Position position;
    private Overlay overlay;
    private ButtonConfig buttonConfig;
    private Size size;

    private String title;
    private String message;
    private String positiveButtonText;
    private String positiveButtonLink;
    private String negativeButtonText;
    private String negativeButtonLink;

    /**
     * onClick carries the parameters read for the activate action and reactivate the payload for
     * reactivation. Both stay null unless a setter fills them or a parcel restores them.
     */
    private JSONObject onClick;
    private JSONObject reactivate;

    /**
     * Used by of(). Every field starts null until a setter fills it.
     */
    public AlertProperties() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later value.
     */
    protected AlertProperties(Parcel in) {
        // A -1 written for an unset enum matches no constant, so of() returns null and the field
        // is restored as null.
        action = Action.of(in.readInt());
        position = Position.of(in.readInt());
        overlay = Overlay.of(in.readInt());
        buttonConfig = ButtonConfig.of(in.readInt());
        size = Size.of(in.readInt());

        title = in.readString();
        message = in.readString();
        positiveButtonText = in.readString();
        positiveButtonLink = in.readString();
        negativeButtonText = in.readString();
        negativeButtonLink = in.readString();

        // The JSON objects travel as strings. When the conversion yields null, the field keeps its
        // default null.
        final JSONObject onClickJSON = toJSONObjectSafe(in.readString());
        if (onClickJSON != null) {
            onClick = onClickJSON;
        }

        final JSONObject reactivateJSON = toJSONObjectSafe(in.readString());
        if (reactivateJSON != null) {
            reactivate = reactivateJSON;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks "unset" because every enum here uses only non-negative codes.
        dest.writeInt(action != null ? action.getValue() : -1);
        dest.writeInt(position != null ? position.getValue() : -1);
        dest.writeInt(overlay != null ? overlay.getValue() : -1);
        dest.writeInt(buttonConfig != null ? buttonConfig.getValue() : -1);
        dest.writeInt(size != null ? size.getValue() : -1);

        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(positiveButtonText);
        dest.writeString(positiveButtonLink);
        dest.writeString(negativeButtonText);
        dest.writeString(negativeButtonLink);

        // A JSONObject is not Parcelable, so it is written as its JSON text, or as null when
        // absent.
        dest.writeString(onClick != null ? onClick.toString() : null);
        dest.writeString(reactivate != null ? reactivate.toString() : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when the root has no non-null "alert" entry. Otherwise each optional key is
     * copied only when present and non-null, and absent keys leave their fields null. A key that
     * holds the wrong type still throws JSONException, e.g. "size": "big" fails in getInt.
     */
    public static AlertProperties of(final JSONObject messageRoot) throws JSONException {
        AlertProperties alert = null;

        if (hasNotNullValue(messageRoot, JsonKeys.KEY)) {
            alert = new AlertProperties();
            JSONObject messageAlert = messageRoot.getJSONObject(JsonKeys.KEY);
            if (hasNotNullValue(messageAlert, JsonKeys.Alert.ACTION)) {
               // An unknown action code such as 7 stores a null action instead of failing.
               alert.setAction(messageAlert.getInt(JsonKeys.Alert.ACTION));
            }

            if (hasNotNullValue(messageAlert, JsonKeys.Alert.ON_CLICK)) {
                alert.setOnClick(messageAlert.getJSONObject(JsonKeys.Alert.ON_CLICK));
            }

            if (hasNotNullValue(messageAlert, JsonKeys.Alert.TITLE)) {
                // Title, message and button texts go through parseMessageByKey, while the button
                // links are read as plain strings.
                alert.setTitle(parseMessageByKey(messageAlert, JsonKeys.Alert.TITLE));
            }

            if (hasNotNullValue(messageAlert, JsonKeys.Alert.MESSAGE)) {
                alert.setMessage(parseMessageByKey(messageAlert, JsonKeys.Alert.MESSAGE));
            }

            if (hasNotNullValue(messageAlert, JsonKeys.Alert.SIZE)) {
                alert.setSize(messageAlert.getInt(JsonKeys.Alert.SIZE));
            }

            if (hasNotNullValue(messageAlert, JsonKeys.Alert.POSITION)) {
                alert.setPosition(messageAlert.getInt(JsonKeys.Alert.POSITION));
            }

            if (hasNotNullValue(messageAlert, JsonKeys.Alert.OVERLAY)) {
                alert.setOverlay(messageAlert.getInt(JsonKeys.Alert.OVERLAY));
            }

            // Button texts and links are parsed only when the buttons object has a config. Without
            // a config, both button blocks are ignored.
            if (hasNotNullValue(messageAlert, JsonKeys.Alert.BUTTONS)) {
                JSONObject buttons = messageAlert.getJSONObject(JsonKeys.Alert.BUTTONS);

                if (hasNotNullValue(buttons, JsonKeys.Alert.Buttons.CONFIG)) {
                    alert.setButtonConfig(buttons.getInt(JsonKeys.Alert.Buttons.CONFIG));

                    // The positive and negative blocks are independent: either one may be missing,
                    // and a missing text or link leaves that field null.
                    if (hasNotNullValue(buttons, JsonKeys.Alert.Buttons.POSITIVE)) {
                        JSONObject positive = buttons.getJSONObject(JsonKeys.Alert.Buttons.POSITIVE);
                        if (hasNotNullValue(positive, JsonKeys.Alert.Buttons.TEXT)) {
                            alert.setPositiveButtonText(parseMessageByKey(positive, JsonKeys.Alert.Buttons.TEXT));
                        }

                        if (hasNotNullValue(positive, JsonKeys.Alert.Buttons.LINK)) {
                            alert.setPositiveButtonLink(positive.getString(JsonKeys.Alert.Buttons.LINK));
                        }
                    }

                    if (hasNotNullValue(buttons, JsonKeys.Alert.Buttons.NEGATIVE)) {
                        JSONObject negative = buttons.getJSONObject(JsonKeys.Alert.Buttons.NEGATIVE);
                        if (hasNotNullValue(negative, JsonKeys.Alert.Buttons.TEXT)) {
                            alert.setNegativeButtonText(parseMessageByKey(negative, JsonKeys.Alert.Buttons.TEXT));
                        }

                        if (hasNotNullValue(negative, JsonKeys.Alert.Buttons.LINK)) {
                            alert.setNegativeButtonLink(negative.getString(JsonKeys.Alert.Buttons.LINK));
                        }
                    }
                }
            }
        }

        return alert;
    }

    public Action getAction() {
        return action;
    }

    /**
     * The int setters map codes through the enum's of(), so an out-of-range value stores null. The
     * enum overloads store the value directly.
     */
    public void setAction(int action) {
        this.action = Action.of(action);
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = Position.of(position);
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public void setOverlay(int overlay) {
        this.overlay = Overlay.of(overlay);
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }

    public ButtonConfig getButtonConfig() {
        return buttonConfig;
    }

    public void setButtonConfig(int buttonConfig) {
        this.buttonConfig = ButtonConfig.of(buttonConfig);
    }

    public void setButtonConfig(ButtonConfig buttonConfig) {
        this.buttonConfig = buttonConfig;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = Size.of(size);
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getPositiveButtonLink() {
        return positiveButtonLink;
    }

    public void setPositiveButtonLink(String positiveButtonLink) {
        this.positiveButtonLink = positiveButtonLink;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public String getNegativeButtonLink() {
        return negativeButtonLink;
    }

    public void setNegativeButtonLink(String negativeButtonLink) {
        this.negativeButtonLink = negativeButtonLink;
    }

    public JSONObject getOnClick() {
        return onClick;
    }

    public void setOnClick(JSONObject onClick) {
        this.onClick = onClick;
    }

    public JSONObject getReactivate() {
        return reactivate;
    }

    public void setReactivate(JSONObject reactivate) {
        this.reactivate = reactivate;
    }

    /**
     * Key names read by of(), nested to mirror the message: "alert" holds "buttons", which holds
     * "positive" and "negative", each with "text" and "link".
     */
    public static final class JsonKeys {
        public static final String KEY = "alert";

        public static final class Alert {
            public static final String ACTION = "action";
            public static final String ON_CLICK = "on_click";
            public static final String TITLE = "title";
            public static final String MESSAGE = "message";
            public static final String SIZE = "size";
            public static final String POSITION = "position";
            public static final String OVERLAY = "overlay";
            public static final String BUTTONS = "buttons";

            public static final class Buttons {
                public static final String CONFIG = "config";
                public static final String POSITIVE = "positive";
                public static final String NEGATIVE = "negative";
                public static final String TEXT = "text";
                public static final String LINK = "link";
            }
        }
    }
}
