/*
 * Formats an HTML heading for htmlspanner. beforeChildren starts a new line before the heading's
 * text. handleTagNode then marks the finished range with size, bold and a bottom-margin span, and
 * ends the line. Size and margin come from the constructor, so one handler can be registered per
 * heading level.
 */
package se.elderel.android.helper;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * A heading on its own line, bold and scaled by size, with a space of margin times its line height
 * below its last line (instead of an extra empty line).
 */
public class HeaderHandler extends TagNodeHandler {

    private final float size;
    private final float margin;

    public HeaderHandler(float size, float margin) {
        this.size = size;
        this.margin = margin;
    }

    @Override
    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
        // Starts the heading on its own line even when inline text came before it.
        appendNewLines(builder, 1);
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        spanStack.pushSpan(new RelativeSizeSpan(size), start, end);
        spanStack.pushSpan(new StyleSpan(Typeface.BOLD), start, end);
        // The margin is a span instead of an added blank line, so the spacing scales with the
        // heading's own line height.
        spanStack.pushSpan(new BottomMarginSpan(), start, end);
        appendNewLines(builder, 1);
    }

    private class BottomMarginSpan implements LineHeightSpan {
        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt metrics) {
            // chooseHeight runs for each line the span covers. Only the line that reaches the
            // span's end gets the extra space, so a wrapped heading grows only under its last
            // line.
            if (end >= ((Spanned) text).getSpanEnd(this)) {
                // Descent minus ascent is the line's text height, because ascent is negative. With
                // margin 0.5 and a height of 40 px, this adds 20 px.
                int extra = Math.round(margin * (metrics.descent - metrics.ascent));
                // Raising descent and bottom adds the space below the text, not above it.
                metrics.descent += extra;
                metrics.bottom += extra;
            }
        }
    }
}
