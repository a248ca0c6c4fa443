/*
 * Stand-in for stickyheaders' SectioningAdapter (org.zakariya.stickyheaders), written for this
 * build because the library is not served here. A working RecyclerView adapter that lays the
 * sections out one after another: each section is its header (when doesSectionHaveHeader says so)
 * followed by its items, and every RecyclerView position is mapped back to (section, item) for
 * binding. Headers scroll with the list; they do not stick, so no ghost header rows are made.
 */
package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 2;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private int section;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }
    }

    public static class ItemViewHolder extends ViewHolder {

        private int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getPositionInSection() {
            return positionInSection;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {

        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Per section: its first adapter position, whether it has a header, and its item count.
     */
    private int[] sectionStarts;
    private boolean[] sectionHeaders;
    private int[] sectionItemCounts;
    private int totalCount;

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        throw new UnsupportedOperationException("onCreateItemViewHolder must be overridden");
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        throw new UnsupportedOperationException("onCreateHeaderViewHolder must be overridden by an adapter with headers");
    }

    /**
     * Kept for subclasses; the stand-in makes no ghost header rows (headers do not stick).
     */
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    /**
     * Rebuilds the section map from the subclass's counts, then refreshes every row.
     */
    public void notifyAllSectionsDataSetChanged() {
        buildSectionIndex();
        notifyDataSetChanged();
    }

    /**
     * Each section takes its header row, if any, then its item rows; the library also places a
     * ghost header row after each header and a footer row where a section has one, so adapter
     * positions here differ from the library's.
     */
    private void buildSectionIndex() {
        int sections = getNumberOfSections();
        sectionStarts = new int[sections];
        sectionHeaders = new boolean[sections];
        sectionItemCounts = new int[sections];
        int position = 0;
        for (int s = 0; s < sections; s++) {
            sectionStarts[s] = position;
            sectionHeaders[s] = doesSectionHaveHeader(s);
            sectionItemCounts[s] = getNumberOfItemsInSection(s);
            position += (sectionHeaders[s] ? 1 : 0) + sectionItemCounts[s];
        }
        totalCount = position;
    }

    /**
     * The section holding the adapter position.
     */
    public int getSectionForAdapterPosition(int adapterPosition) {
        if (sectionStarts == null) {
            buildSectionIndex();
        }
        for (int s = sectionStarts.length - 1; s >= 0; s--) {
            if (adapterPosition >= sectionStarts[s]) {
                return s;
            }
        }
        throw new IndexOutOfBoundsException("No section for position " + adapterPosition);
    }

    /**
     * The item's index within its section, or -1 for a header position.
     */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        int offset = adapterPosition - sectionStarts[sectionIndex];
        return sectionHeaders[sectionIndex] ? offset - 1 : offset;
    }

    @Override
    public int getItemCount() {
        if (sectionStarts == null) {
            buildSectionIndex();
        }
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForAdapterPosition(position);
        return getPositionOfItemInSection(section, position) < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * The user type given is always 0 in this stub; the library asks getSectionHeaderUserType and
     * getSectionItemUserType and carries them in the view type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, 0);
        }
        return onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = getSectionForAdapterPosition(position);
        int item = getPositionOfItemInSection(section, position);
        holder.section = section;
        if (item < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
        } else {
            ((ItemViewHolder) holder).positionInSection = item;
            onBindItemViewHolder((ItemViewHolder) holder, section, item, 0);
        }
    }
}
