// Stands in for StickyHeaders' SectioningAdapter (org.zakariya.stickyheaders, not served here): an adapter
// of sections, each an optional header followed by its items, mapped onto RecyclerView adapter positions.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Built from the section counts on first use and after each notify call: the adapter position where
    // each section starts (plus the total at the end), and per position its section and item (-1: header).
    private int[] sectionStarts;
    private int[] positionSections;
    private int[] positionItems;

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public abstract int getSectionItemUserType(int sectionIndex, int itemIndex);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType);

    public void notifyAllSectionsDataSetChanged() {
        sectionStarts = null;
        notifyDataSetChanged();
    }

    /** Call after the section's data lost the item. */
    public void notifySectionItemRemoved(int sectionIndex, int itemIndex) {
        if (sectionStarts == null) {
            notifyAllSectionsDataSetChanged();
            return;
        }
        int position = sectionStarts[sectionIndex] + (doesSectionHaveHeader(sectionIndex) ? 1 : 0) + itemIndex;
        sectionStarts = null;
        notifyItemRemoved(position);
    }

    /** Call after the data lost the section. */
    public void notifySectionRemoved(int sectionIndex) {
        if (sectionStarts == null) {
            notifyAllSectionsDataSetChanged();
            return;
        }
        int start = sectionStarts[sectionIndex];
        int count = sectionStarts[sectionIndex + 1] - start;
        sectionStarts = null;
        notifyItemRangeRemoved(start, count);
    }

    private void buildIndex() {
        if (sectionStarts != null) {
            return;
        }
        int sectionCount = getNumberOfSections();
        sectionStarts = new int[sectionCount + 1];
        for (int section = 0; section < sectionCount; section++) {
            // A section's rows are its header, if it has one, and then its items; StickyHeaders'
            // adapter can also give each section a footer row, which this stub lacks.
            sectionStarts[section + 1] = sectionStarts[section] + (doesSectionHaveHeader(section) ? 1 : 0) + getNumberOfItemsInSection(section);
        }
        positionSections = new int[sectionStarts[sectionCount]];
        positionItems = new int[sectionStarts[sectionCount]];
        for (int section = 0; section < sectionCount; section++) {
            int item = doesSectionHaveHeader(section) ? -1 : 0;
            for (int position = sectionStarts[section]; position < sectionStarts[section + 1]; position++) {
                positionSections[position] = section;
                positionItems[position] = item++;
            }
        }
    }

    @Override
    public int getItemCount() {
        buildIndex();
        return positionSections.length;
    }

    /** Headers get view type 1 (header user type 0); items their user type shifted left by one. */
    @Override
    public int getItemViewType(int position) {
        buildIndex();
        int item = positionItems[position];
        return item < 0 ? 1 : getSectionItemUserType(positionSections[position], item) << 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType & 1) == 1 ? onCreateHeaderViewHolder(parent, viewType >> 1) : onCreateItemViewHolder(parent, viewType >> 1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        buildIndex();
        int section = positionSections[position];
        int item = positionItems[position];
        if (item < 0) {
            // A header is always bound with header user type 0 here, where StickyHeaders passes
            // whatever getSectionHeaderUserType returns, a method this stub does not have.
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, item, getSectionItemUserType(section, item));
        }
    }
}
