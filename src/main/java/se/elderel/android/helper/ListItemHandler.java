/*
 * Renders an li element for htmlspanner. beforeChildren opens a new line and, inside an ol, writes
 * the item's number before its text. handleTagNode then either adds a bullet span, for items
 * outside an ol, or nothing more, and closes the line. Both callbacks compute the number from the
 * parent, so nothing is stored between them.
 */
package se.elderel.android.helper;

import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * A list item on its own line: numbered "1. " inside an ordered list, otherwise an indented bullet
 * whose wrapped lines stay indented.
 */
public class ListItemHandler extends TagNodeHandler {

    private static final int BULLET_GAP_DP = 8;

    @Override
    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
        appendNewLines(builder, 1);
        // The number is written before the children so that "2. " comes ahead of the item's text.
        int number = getNumber(node);
        if (number > 0) {
            builder.append(String.valueOf(number)).append(". ");
        }
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        // Numbered items get no bullet, because the numeral already marks them.
        if (getNumber(node) == 0) {
            // The gap is given in dp and converted to pixels, so the indent looks the same on
            // every screen density.
            spanStack.pushSpan(new BulletSpan(DeviceUtil.dpToPx(BULLET_GAP_DP)), start, end);
        }
        appendNewLines(builder, 1);
    }

    /**
     * The item's position among the li children of an ol parent, from 1; 0 outside an ordered list.
     */
    private int getNumber(TagNode node) {
        TagNode parent = node.getParent();
        if (parent == null || !"ol".equals(parent.getName())) {
            return 0;
        }
        int number = 0;
        // Counts li siblings up to and including this node, skipping other tags. In an ol holding
        // li, li, li, the second li gets 2.
        for (TagNode child : parent.getChildTagList()) {
            if ("li".equals(child.getName())) {
                number++;
            }
            if (child == node) {
                break;
            }
        }
        return number;
    }
}
