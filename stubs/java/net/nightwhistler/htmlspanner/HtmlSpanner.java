// Stands in for HtmlSpanner (net.nightwhistler.htmlspanner), which no registry here serves: parses HTML with
// htmlcleaner and turns the tree into styled text, each tag handled by its TagNodeHandler.
package net.nightwhistler.htmlspanner;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.nightwhistler.htmlspanner.handlers.HeaderHandler;
import net.nightwhistler.htmlspanner.handlers.ImageHandler;

import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

public class HtmlSpanner {

    public interface CancellationCallback {
        boolean isCancelled();
    }

    private static final Pattern STYLE_COLOR = Pattern.compile("(?:^|;)\\s*color\\s*:\\s*([^;]+)");

    private final Map<String, TagNodeHandler> handlers = new HashMap<>();
    private final HtmlCleaner htmlCleaner = new HtmlCleaner();

    public HtmlSpanner() {
        htmlCleaner.getProperties().setDeserializeEntities(true);
        htmlCleaner.getProperties().setOmitComments(true);
        TagNodeHandler builtIn = new BuiltInHandler();
        // Only the tags registered in this constructor get a handler; any other tag, such as pre,
        // blockquote, sub or sup, just appends its children without styling, where HtmlSpanner
        // styles those too.
        for (String tag : new String[]{"b", "strong", "i", "em", "cite", "u", "s", "strike", "del", "a", "br",
                "p", "div", "ul", "ol", "li", "font", "span"}) {
            registerHandler(tag, builtIn);
        }
        TagNodeHandler hidden = new TagNodeHandler() {
            @Override
            public boolean rendersContent() {
                return true;
            }

            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
            }
        };
        for (String tag : new String[]{"head", "script", "style"}) {
            registerHandler(tag, hidden);
        }
        for (int level = 1; level <= 6; level++) {
            registerHandler("h" + level, new HeaderHandler(1.6f - 0.1f * level, 0.5f));
        }
        registerHandler("img", new ImageHandler());
    }

    public void registerHandler(String tagName, TagNodeHandler handler) {
        handlers.put(tagName, handler);
    }

    public Spannable fromHtml(String html) {
        return fromTagNode(htmlCleaner.clean(html), null);
    }

    public Spannable fromTagNode(TagNode node, CancellationCallback cancellationCallback) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpanStack spanStack = new SpanStack();
        handleContent(builder, node, spanStack, cancellationCallback);
        spanStack.applySpans(builder);
        return builder;
    }

    private void handleContent(SpannableStringBuilder builder, Object node, SpanStack spanStack, CancellationCallback cancellationCallback) {
        if (cancellationCallback != null && cancellationCallback.isCancelled()) {
            return;
        }
        if (node instanceof ContentNode) {
            // Runs of white space show as one space, and none at the start of a line.
            String text = ((ContentNode) node).getContent().replaceAll("[ \t\n\r\f]+", " ");
            int length = builder.length();
            if (text.startsWith(" ") && (length == 0 || builder.charAt(length - 1) == ' ' || builder.charAt(length - 1) == '\n')) {
                text = text.substring(1);
            }
            builder.append(text);
        } else if (node instanceof TagNode) {
            TagNode tagNode = (TagNode) node;
            TagNodeHandler handler = handlers.get(tagNode.getName());
            if (handler != null) {
                handler.beforeChildren(tagNode, builder, spanStack);
            }
            int start = builder.length();
            if (handler == null || !handler.rendersContent()) {
                for (Object child : tagNode.getAllChildren()) {
                    handleContent(builder, child, spanStack, cancellationCallback);
                }
            }
            if (handler != null) {
                handler.handleTagNode(tagNode, builder, start, builder.length(), spanStack);
            }
        }
    }

    /** The plain tags: text styles, links, line and paragraph breaks, list items and colours. */
    private static class BuiltInHandler extends TagNodeHandler {

        @Override
        public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
            switch (node.getName()) {
                case "p":
                    appendNewLines(builder, 2);
                    break;
                case "div":
                case "ul":
                case "ol":
                    appendNewLines(builder, 1);
                    break;
                case "li":
                    appendNewLines(builder, 1);
                    TagNode parent = node.getParent();
                    if (parent != null && "ol".equals(parent.getName())) {
                        int number = 0;
                        for (TagNode sibling : parent.getChildTagList()) {
                            if ("li".equals(sibling.getName())) {
                                number++;
                            }
                            if (sibling == node) {
                                break;
                            }
                        }
                        builder.append(String.valueOf(number)).append(". ");
                    } else {
                        builder.append("\u2022 ");
                    }
                    break;
            }
        }

        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
            switch (node.getName()) {
                case "b":
                case "strong":
                    spanStack.pushSpan(new StyleSpan(Typeface.BOLD), start, end);
                    break;
                case "i":
                case "em":
                case "cite":
                    spanStack.pushSpan(new StyleSpan(Typeface.ITALIC), start, end);
                    break;
                case "u":
                    spanStack.pushSpan(new UnderlineSpan(), start, end);
                    break;
                case "s":
                case "strike":
                case "del":
                    spanStack.pushSpan(new StrikethroughSpan(), start, end);
                    break;
                case "a":
                    String href = node.getAttributeByName("href");
                    if (href != null && !href.isEmpty()) {
                        spanStack.pushSpan(new URLSpan(href), start, end);
                    }
                    break;
                case "br":
                    builder.append('\n');
                    break;
                case "p":
                    appendNewLines(builder, 2);
                    break;
                case "div":
                case "ul":
                case "ol":
                case "li":
                    appendNewLines(builder, 1);
                    break;
                case "font":
                case "span":
                    String color = node.getAttributeByName("color");
                    String style = node.getAttributeByName("style");
                    if (color == null && style != null) {
                        Matcher matcher = STYLE_COLOR.matcher(style);
                        color = matcher.find() ? matcher.group(1).trim() : null;
                    }
                    if (color != null) {
                        try {
                            spanStack.pushSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end);
                        } catch (IllegalArgumentException e) {
                            // A colour Android cannot read leaves the text as it is.
                        }
                    }
                    break;
            }
        }
    }
}
