/*
 * An htmlspanner tag handler that reads an anchor's href and pushes one CouponUrlSpan over the
 * text range of the tag.
 */
package se.elderel.android.helper;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

import se.elderel.android.classes.CouponUrlSpan;

/**
 * Turns anchors in coupon texts into CouponUrlSpans, which open web links in the browser and send
 * in-app paths to the coupon screen.
 */
public class CouponLinkHandler extends TagNodeHandler {

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        String url = node.getAttributeByName("href");
        // A missing or empty href leaves the text as plain text with no span.
        if (url != null && !url.isEmpty()) {
            spanStack.pushSpan(new CouponUrlSpan(url), start, end);
        }
    }
}
