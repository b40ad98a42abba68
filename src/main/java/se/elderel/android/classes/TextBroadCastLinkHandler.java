/*
 * Turns HTML elements that have an href into clickable spans for HtmlSpanner. A click sends a
 * local broadcast carrying the URL under INTENT_FILTER and then tries to open the URL with an
 * ACTION_VIEW intent. If no app can open it, only a warning is logged.
 */
package se.elderel.android.classes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.provider.Browser;
import android.text.ParcelableSpan;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class TextBroadCastLinkHandler extends TagNodeHandler {

    private static final String TAG = TextBroadCastLinkHandler.class.getSimpleName();

    /**
     * The action name of the local broadcast. Receivers register for it and read the link from
     * BUNDLE_ARGS_URL. Both names start with the simple class name, for example
     * "TextBroadCastLinkHandler.Intent_filter".
     */
    public static final String INTENT_FILTER = TAG + ".Intent_filter";

    public static final String BUNDLE_ARGS_URL = TAG + ".url";

    @Override
    public void handleTagNode(TagNode tagNode, SpannableStringBuilder spannableStringBuilder, int start, int end, SpanStack spanStack) {

        String url = tagNode.getAttributeByName("href");

        // A missing or empty href adds no span, so the text stays plain.
        if (url != null && !url.isEmpty()) {
            spanStack.pushSpan(new BroadcastLinkSpan(url), start, end);
        }
    }

    /**
     * The URL is the only state and the only value written to a Parcel. The Parcel constructor
     * reads it back in the same order.
     */
    public class BroadcastLinkSpan extends ClickableSpan implements ParcelableSpan {

        private final String url;

        public BroadcastLinkSpan(String url) {
            this.url = url;
        }

        public BroadcastLinkSpan(Parcel src) {
            url = src.readString();
        }

        @Override
        public int getSpanTypeId() {
            // Returns a fixed type id. The internal variant below returns the same value.
            return 11;
        }

        @Override
        public int getSpanTypeIdInternal() {
            return getSpanTypeId();
        }

        @Override
        public void writeToParcelInternal(Parcel dest, int flags) {
            // Delegates to writeToParcel, so both paths write the same data.
            writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }

        @Override
        public void onClick(View widget) {
            Uri uri = Uri.parse(url);
            final Context context = widget.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Tags the view intent with this app's package name, which browsers can use to reuse
            // one window for the app's links.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());

            Intent broadCastIntent = new Intent(INTENT_FILTER);
            broadCastIntent.putExtra(BUNDLE_ARGS_URL, url);

            // The broadcast goes out before the activity is started, so receivers are told about
            // the click even when no app can open the link.
            LocalBroadcastManager.getInstance(widget.getContext()).sendBroadcast(broadCastIntent);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "No activity found to open link", e);
            }
        }
    }
}
