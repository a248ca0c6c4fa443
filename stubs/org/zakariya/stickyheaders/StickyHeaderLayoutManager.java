/*
 * Stand-in for stickyheaders' StickyHeaderLayoutManager (org.zakariya.stickyheaders), written for
 * this build because the library is not served here. A vertical list layout for a
 * SectioningAdapter's rows; headers scroll with the list instead of sticking.
 */
package org.zakariya.stickyheaders;

import android.support.v7.widget.LinearLayoutManager;

/**
 * All layout comes from LinearLayoutManager, so headers and items are placed alike.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager does not use its context.
        super(null, VERTICAL, false);
    }
}
