/*
 * A LinearLayoutManager whose scrolling a flag can turn off. While the flag is off, both scroll
 * checks answer false, so the RecyclerView ignores drag scrolling.
 */
package com.elletor.video.filmmaker.maker.widgets.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that does not scroll while scrolling is turned off.
 */
public class LockLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public LockLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // With the flag on, the orientation still decides, so only one axis scrolls.
        return isScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
