// Stands in for HtmlSpanner's TagNodeHandler (net.nightwhistler.htmlspanner, not served here): the handler
// HtmlSpanner calls for each tag of its name, before and after the tag's children are appended.
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

import org.htmlcleaner.TagNode;

public abstract class TagNodeHandler {

    /** Called before the children of the node are appended. */
    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
    }

    /** True when this handler writes the node's content itself, so the children are not appended. */
    public boolean rendersContent() {
        return false;
    }

    /** Called after the children were appended; they span start to end of the builder. */
    public abstract void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack);

    /** Ends non-empty text with at least count line breaks. */
    protected void appendNewLines(SpannableStringBuilder builder, int count) {
        int present = 0;
        while (present < count && present < builder.length() && builder.charAt(builder.length() - 1 - present) == '\n') {
            present++;
        }
        for (int i = builder.length() == 0 ? count : present; i < count; i++) {
            builder.append('\n');
        }
    }
}
