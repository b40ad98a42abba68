/*
 * Plain in-memory model of an in-app message: an id, a display style, a cap on how often it is
 * shown, a background color string, and optional parts for bottom text, close button, buttons,
 * image and video. Values arrive only through setters, and hasVideo is the one method that derives
 * anything from them. JsonKeys holds the JSON key names, grouped under attributes by the part of
 * the message they belong to.
 */
package se.elderel.android.domain.messages;

import android.text.TextUtils;

public class InAppMessage {

    /**
     * Values for style. The field is a plain int, so any other number can be stored, and nothing
     * ties it to these two.
     */
    public static final int STYLE_IMAGE_FULLSCREEN = 1;
    public static final int STYLE_VIDEO_FULLSCREEN = 2;
    private int id;
    private int style;
    /**
     * Upper bound on showings, kept as a plain int. It is 0 when never set.
     */
    private int maxDisplayCount;
    /**
     * Kept as the raw color string; nothing here parses it.
     */
    private String backgroundColor;
    /**
     * This part and each one below stay null until their setter is called, so readers must allow
     * for null.
     */
    private InAppMessageBottomText inAppMessageBottomText;
    private InAppMessageCloseButton inAppMessageCloseButton;
    private InAppMessageButtons buttons;
    private InAppMessageImage image;
    private InAppMessageVideo video;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getMaxDisplayCount() {
        return maxDisplayCount;
    }

    public void setMaxDisplayCount(int maxDisplayCount) {
        this.maxDisplayCount = maxDisplayCount;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public InAppMessageBottomText getInAppMessageBottomText() {
        return inAppMessageBottomText;
    }

    public void setInAppMessageBottomText(InAppMessageBottomText inAppMessageBottomText) {
        this.inAppMessageBottomText = inAppMessageBottomText;
    }

    public InAppMessageCloseButton getInAppMessageCloseButton() {
        return inAppMessageCloseButton;
    }

    public void setInAppMessageCloseButton(InAppMessageCloseButton inAppMessageCloseButton) {
        this.inAppMessageCloseButton = inAppMessageCloseButton;
    }

    public InAppMessageButtons getButtons() {
        return buttons;
    }

    public void setButtons(InAppMessageButtons buttons) {
        this.buttons = buttons;
    }

    public InAppMessageImage getImage() {
        return image;
    }

    public void setImage(InAppMessageImage image) {
        this.image = image;
    }

    public InAppMessageVideo getVideo() {
        return video;
    }

    public void setVideo(InAppMessageVideo video) {
        this.video = video;
    }

    /**
     * True only when a video part is set and its URL is non-empty. A null video gives false, a
     * video whose URL is null or "" gives false, and a URL such as "clip.mp4" gives true.
     */
    public boolean hasVideo() {
        return video != null && !TextUtils.isEmpty(video.getUrl());
    }

    /**
     * JSON key names, nested so that a part's keys are reached by path, for example
     * JsonKeys.Attributes.BottomText.TEXT_COLOR.
     */
    public static final class JsonKeys {
        public static final String ID = "id";
        public static final String STYLE = "style";
        public static final String MAX_DISPLAY_COUNT = "display_count";

        /**
         * ATTRIBUTES names the object that holds the parts. Each inner class starts with its
         * part's own key (BACKGROUND, TITLE, IMAGE and so on), followed by the keys for that
         * part's values.
         */
        public static final class Attributes {
            public static final String ATTRIBUTES = "attributes";

            public static final class Background {
                public static final String BACKGROUND = "background";
                public static final String COLOR = "color";
            }

            public static final class Title {
                public static final String TITLE = "title";
                public static final String TEXT = "text";
                public static final String TEXT_COLOR = "text_color";
            }


            public static final class BottomText {
                public static final String BOTTOM_TEXT = "bottom_text";
                public static final String VISIBLE_AFTER_SECONDS = "visible_after_seconds";
                public static final String TEXT = "text";
                public static final String TEXT_FONT = "text_font";
                public static final String TEXT_SIZE = "text_size";
                public static final String TEXT_COLOR = "text_color";
            }

            public static final class Image {
                public static final String IMAGE = "image";
                public static final String URL = "url";
                public static final String LINK = "link";
                public static final String LINK_TYPE = "link_type";
            }

            public static final class Video {
                public static final String VIDEO = "video";
                public static final String URL = "url";
                public static final String LINK = "link";
                public static final String LINK_TYPE = "link_type";
                public static final String LOOP = "loop";
            }

            public static final class Buttons {
                public static final String BUTTONS = "buttons";
                public static final String PLACEMENT = "placement";
                public static final String MARGIN_BOTTOM = "margin_bottom";
                public static final String VISIBLE_AFTER_SECONDS = "visible_after_seconds";
            }

            /**
             * Shared by both buttons: POSITIVE_BUTTON and NEGATIVE_BUTTON name the two, and the
             * remaining keys apply to either one.
             */
            public static final class Button {
                public static final String POSITIVE_BUTTON = "positive_button";
                public static final String NEGATIVE_BUTTON = "negative_button";
                public static final String VISIBLE = "visible";
                public static final String TEXT = "text";
                public static final String TEXT_COLOR = "text_color";
                public static final String BACKGROUND_COLOR = "background_color";
                public static final String CORNERS = "corners";
                public static final String SIDE_PADDING = "side_padding";
                public static final String LINK = "link";
                public static final String LINK_TYPE = "link_type";
                public static final String BORDER_COLOR = "border_color";
            }

            public static final class CloseButton {
                public static final String CLOSE_BUTTON = "close_button";
                public static final String VISIBLE = "visible";
                public static final String COLOR = "color";
            }
        }
    }
}
