// Stands in for HtmlSpanner's SpanStack (net.nightwhistler.htmlspanner, not served here): collects the spans
// the tag handlers push and sets them on the text once the whole tree is appended.
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

public class SpanStack {

    private final List<Object> spans = new ArrayList<>();
    private final List<int[]> ranges = new ArrayList<>();

    public void pushSpan(Object span, int start, int end) {
        if (end > start) {
            spans.add(span);
            ranges.add(new int[]{start, end});
        }
    }

    /** Outer tags push after inner ones, so the spans are set last pushed first. */
    void applySpans(SpannableStringBuilder builder) {
        for (int i = spans.size() - 1; i >= 0; i--) {
            builder.setSpan(spans.get(i), ranges.get(i)[0], ranges.get(i)[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
