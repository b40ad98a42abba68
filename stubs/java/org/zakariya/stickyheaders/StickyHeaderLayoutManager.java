// Stands in for StickyHeaders' StickyHeaderLayoutManager (org.zakariya.stickyheaders, not served here): lays
// a SectioningAdapter's headers and items out as one vertical scrolling list; headers scroll with the list.
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager does not use the context.
        super(null, RecyclerView.VERTICAL, false);
    }
}
