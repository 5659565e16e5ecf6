/*
 * Horizontal strip of filter items: the item source from FilterItemMananger.getInstance feeds a
 * LongTouchListAdapter inside a RecyclerView laid out by a horizontal LockLinearLayoutManager.
 * Callers register touch handling through setFilterOnItemTouchListener, toggle list scrolling
 * through setScrollEnabled, and free adapter resources with release.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.resources.FilterItemMananger;
import com.elletor.video.filmmaker.maker.widgets.adapters.LockLinearLayoutManager;
import com.elletor.video.filmmaker.maker.widgets.adapters.LongTouchListAdapter;

public class FilterEffectBar extends FrameLayout {

    private RecyclerView filterList;

    private LongTouchListAdapter adapter;
    private LockLinearLayoutManager lockLinearLayoutManager;

    public FilterEffectBar(Context context) {
        // Both shorter constructors chain to the three-argument one, so the layout is inflated
        // once whichever constructor is used, including the two-argument one used for XML
        // inflation.
        this(context, null);
    }

    public FilterEffectBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterEffectBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.layout_effect_filter_bar, this, true);
        filterList = findViewById(R.id.filter_list);
        lockLinearLayoutManager = new LockLinearLayoutManager(getContext());
        lockLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList.setLayoutManager(lockLinearLayoutManager);
        adapter = new LongTouchListAdapter(getContext(), FilterItemMananger.getInstance(getContext()));
        filterList.setAdapter(adapter);
    }

    public void release() {
        adapter.release();
    }

    /**
     * Passes the listener to the adapter; the view itself keeps no copy.
     */
    public void setFilterOnItemTouchListener(OnItemTouchListener listener) {
        if (adapter != null)
            adapter.setOnItemTouchListener(listener);
    }


    /**
     * Only the layout manager holds the scroll flag; this view just forwards it.
     */
    public void setScrollEnabled(boolean isScrollEnabled) {
        lockLinearLayoutManager.setScrollEnabled(isScrollEnabled);
    }
}
