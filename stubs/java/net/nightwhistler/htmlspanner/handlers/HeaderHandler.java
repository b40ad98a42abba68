// Stands in for HtmlSpanner's HeaderHandler (net.nightwhistler.htmlspanner, not served here): a header tag
// on its own line, bold, its text size scaled by size, followed by a gap of margin times the text size.
package net.nightwhistler.htmlspanner.handlers;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class HeaderHandler extends TagNodeHandler {

    private final float size;
    private final float margin;

    public HeaderHandler(float size, float margin) {
        this.size = size;
        this.margin = margin;
    }

    @Override
    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
        appendNewLines(builder, 1);
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        spanStack.pushSpan(new RelativeSizeSpan(size), start, end);
        spanStack.pushSpan(new StyleSpan(Typeface.BOLD), start, end);
        appendNewLines(builder, 1);
        if (margin > 0) {
            int gapStart = builder.length();
            builder.append('\n');
            spanStack.pushSpan(new RelativeSizeSpan(margin), gapStart, builder.length());
        }
    }
}
