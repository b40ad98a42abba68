/*
 * Shows either a shortened or a full version of a text, optionally rendered from HTML by an
 * HtmlSpanner with handlers for li and a tags. setContentText computes the shortened version once
 * and stores both strings. expand and collapse only flip isExpanded and redisplay through
 * updateView. Shortening looks for a '.', '!' or '?' between characters 175 and 225 and cuts after
 * it. If there is none, it continues past 225 to the next stop character, space or end of text,
 * and appends "..." unless it stopped on a stop character. A cut that saves fewer than 100
 * characters is dropped in favour of the full text.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import se.elderel.android.classes.TextBroadCastLinkHandler;
import se.elderel.android.helper.ListItemHandler;

/**
 * View that handles the business logic of Expandable/Collapsable text.
 */
public class ExpandableTextView extends CustomFontTextView {


    private static final int STOP_CHAR_SEARCH_THRESHOLD_MIN = 175;
    private static final int STOP_CHAR_SEARCH_THRESHOLD_MAX = 225;
    private static final int NUMBER_OF_CHARS_NO_CUT_MIN = 100;

    private HtmlSpanner htmlSpanner;
    private boolean isExpanded;
    private String originalText;
    private String trimmedText;
    private boolean htmlFormatted;

    public ExpandableTextView(Context context) {
        super(context);
        isExpanded = false;
        originalText = "";
        trimmedText = "";
        htmlSpanner = new HtmlSpanner();
        htmlFormatted = false;
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isExpanded = false;
        originalText = "";
        trimmedText = "";
        htmlSpanner = new HtmlSpanner();
        htmlFormatted = false;
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isExpanded = false;
        originalText = "";
        trimmedText = "";
        htmlSpanner = new HtmlSpanner();
        htmlFormatted = false;
        init();
    }

    private void init() {
        htmlSpanner.registerHandler("li", new ListItemHandler());
        htmlSpanner.registerHandler("a", new TextBroadCastLinkHandler());
    }

    public boolean isExpanded(){
        return this.isExpanded;
    }

    public void expand() {
        // Returning early when the state is unchanged avoids a needless re-render.
        if (isExpanded) return;
        isExpanded = true;
        updateView();
    }

    public void collapse() {
        if (!isExpanded) return;
        isExpanded = false;
        updateView();
    }

    // Returns true if original text did not need to be trimmed
    public boolean setContentText(String _originalText, boolean _htmlFormatted) {
        htmlFormatted = _htmlFormatted;
        originalText = _originalText;
        // _originalText must not be null, because its length is read. Texts shorter than 225
        // characters are never shortened.
        if (originalText.length() < STOP_CHAR_SEARCH_THRESHOLD_MAX) {
            trimmedText = originalText;
        } else {
            trimmedText = getShortText(originalText);
        }

        // If it seems like we are not saving enough characters, revert to the original text.
        if (trimmedText.length() + NUMBER_OF_CHARS_NO_CUT_MIN > originalText.length()) {
            trimmedText = originalText;
        }

        updateView();

        return isStringsEqual();
    }

    private void updateView(){
        if (htmlFormatted) {
            // Surrounding whitespace is trimmed before display, both for HTML and plain text.
            super.setText(htmlSpanner.fromHtml(getCurrentString().trim()));
        }else{
            super.setText(getCurrentString().trim());
        }

        // The height changes between the short and full versions, so a new layout is requested as
        // well as a redraw.
        invalidate();
        requestLayout();

    }


    /**
     * After setContentText, the shortened text is either the original or at least 100 characters
     * shorter. Equal lengths therefore mean no shortening happened.
     */
    public boolean isStringsEqual() {
        return originalText.length() == trimmedText.length();
    }

    private String getCurrentString() {
        if (isExpanded) {
            return originalText;
        }
        return trimmedText;
    }

    private String getShortText(final String description) {
        boolean foundStopChar = false;
        int charsSearched = 0;
        // The input is at least 225 characters long here, so the window covers indices 175 to 224.
        // A '.' at index 180 is found at j = 5, which gives charsSearched = 6 and a cut at 181
        // that keeps the '.'.
        String searchString = description.substring(STOP_CHAR_SEARCH_THRESHOLD_MIN,
                (description.length() < STOP_CHAR_SEARCH_THRESHOLD_MAX ? description.length() : STOP_CHAR_SEARCH_THRESHOLD_MAX));
        for (int j=0; j<searchString.length(); j++) {
            if (isStopChar(searchString.charAt(j))) {
                foundStopChar = true;
                charsSearched += 1; //Add one char to include the stop char in shorter text
                break;
            } else {
                charsSearched += 1;
            }
        }
        // in case we did not find any stop chars within the threshold, continue search from the maxthreshold
        // add '...' at the end of the text if needed
        return getShortText(description, charsSearched, foundStopChar);
    }

    /**
     * When no stop character was found, charsSearched is 50 and is not used. The search continues
     * from index 225.
     */
    private String getShortText(final String description, int charsSearched, final boolean foundStopChar) {
        if (!foundStopChar) {
            // Text shorter than 225 characters is returned unchanged.
            if (description.length() < STOP_CHAR_SEARCH_THRESHOLD_MAX) {
                return description;
            }

            boolean endedWithoutChar = false;
            int charsAdded = 0;
            String searchString = description.substring(STOP_CHAR_SEARCH_THRESHOLD_MAX);
            for (int m=0; m<=searchString.length(); m++) {
                // reaching the end of the text counts as ending without a stop char
                if (m == searchString.length() || searchString.charAt(m) == ' ') {
                    endedWithoutChar = true;
                    break;
                }
                if (isStopChar(searchString.charAt(m))) {
                    charsAdded += 1;
                    break;
                } else {
                    charsAdded += 1;
                }
            }
            String s = description.substring(0, STOP_CHAR_SEARCH_THRESHOLD_MAX + charsAdded);
            if (endedWithoutChar) {
                if (s.endsWith(",")) {
                    s = s.substring(0, s.length() -1);
                }
                s += "...";
            }
            return s;
        }
        return description.substring(0, STOP_CHAR_SEARCH_THRESHOLD_MIN + charsSearched);
    }

    private boolean isStopChar(char myChar) {
        return (myChar == '.' || myChar == '!' || myChar == '?');
    }
}
