/*
 * A clickable text span that holds a link target. When clicked, targets containing "http" or "www"
 * open in a browser, and targets containing "partner" or "category" are sent as a local broadcast
 * with action INTENT_FILTER and the target under the PATH extra, for a registered receiver to
 * handle. The span is written to and rebuilt from a Parcel as a single string.
 */
package se.elderel.android.classes;

import android.content.Intent;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.elderel.android.helper.IntentHelper;

public class CouponUrlSpan extends ClickableSpan implements ParcelableSpan {

    public static final String INTENT_FILTER = "CouponUrlSpan.intent_filter";
    public static final String PATH = "bundle_extra.path";
    private final String mURL;

    public CouponUrlSpan(String url) {
        mURL = url;
    }

    /**
     * Reads the single string that writeToParcel writes, so the two methods must keep the same
     * fields in the same order.
     */
    public CouponUrlSpan(Parcel parcel) {
        mURL = parcel.readString();
    }

    /**
     * Both internal methods delegate to their public counterparts, so the span type id and parcel
     * layout are defined only once.
     */
    @Override
    public int getSpanTypeIdInternal() {
        return getSpanTypeId();
    }

    @Override
    public void writeToParcelInternal(Parcel dest, int flags) {
        writeToParcel(dest, flags);
    }

    @Override
    public int getSpanTypeId() {
        return 11;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mURL);
    }

    public String getURL() {
        return mURL;
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        // The checks are substring matches anywhere in the text, and the browser case is tried
        // first, so a target containing both "http" and "partner" opens in the browser. Text
        // matching neither case does nothing, and a null URL would throw here.
        if (url.contains("http") || url.contains("www")) {
            IntentHelper.startBrowserIntent(widget.getContext(), getURL());
        } else if (url.contains("partner") || url.contains("category")) {
            Intent broadcastPartnerPageIntent = new Intent(INTENT_FILTER);
            broadcastPartnerPageIntent.putExtra(PATH, url);
            LocalBroadcastManager.getInstance(widget.getContext()).sendBroadcast(broadcastPartnerPageIntent);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
