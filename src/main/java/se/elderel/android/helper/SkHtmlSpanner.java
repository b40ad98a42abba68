/*
 * Converts HTML into styled text, using its own handlers for list items and links, and trims the
 * resulting Spannable before returning it.
 */
package se.elderel.android.helper;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.htmlcleaner.TagNode;

import se.elderel.android.classes.TextBroadCastLinkHandler;
import se.elderel.android.helper.util.HtmlUtil;

public class SkHtmlSpanner extends HtmlSpanner {

    public SkHtmlSpanner() {
        registerHandlers();
    }

    protected void registerHandlers() {
        registerHandler("li", new ListItemHandler());
        registerHandler("a", new TextBroadCastLinkHandler());
    }

    @Override
    public Spannable fromTagNode(TagNode node, CancellationCallback cancellationCallback) {
        // The cast relies on the base spanner building a SpannableStringBuilder; trimming then
        // strips surrounding whitespace left by block tags.
        SpannableStringBuilder builder = (SpannableStringBuilder) super.fromTagNode(node, cancellationCallback);

        return HtmlUtil.trimSpannable(builder);
    }
}
