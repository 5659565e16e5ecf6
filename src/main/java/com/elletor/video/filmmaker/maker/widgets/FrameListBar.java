/*
 * Horizontal strip of frame items, built the same way as the filter bar: items from
 * FrameItemMananger.getInstance go through a LongTouchListAdapter into a RecyclerView that uses a
 * horizontal LockLinearLayoutManager. Touch handling, the scroll flag and release are all passed
 * straight to the adapter or the layout manager.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.resources.FrameItemMananger;
import com.elletor.video.filmmaker.maker.widgets.adapters.LockLinearLayoutManager;
import com.elletor.video.filmmaker.maker.widgets.adapters.LongTouchListAdapter;

public class FrameListBar extends FrameLayout {
    private RecyclerView frameList;

    private LongTouchListAdapter adapter;
    private LockLinearLayoutManager lockLinearLayoutManager;

    public FrameListBar(Context context) {
        // The one- and two-argument constructors defer to the three-argument one, which alone
        // inflates the layout and builds the list.
        this(context, null);
    }

    public FrameListBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameListBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.layout_frame_list_bar, this, true);
        frameList = findViewById(R.id.frame_list);
        lockLinearLayoutManager = new LockLinearLayoutManager(getContext());
        lockLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        frameList.setLayoutManager(lockLinearLayoutManager);
        // The adapter takes the context and the item source; the source is fetched through
        // getInstance each time a bar is built.
        adapter = new LongTouchListAdapter(getContext(), FrameItemMananger.getInstance(getContext()));
        frameList.setAdapter(adapter);
    }

    public void release() {
        adapter.release();
    }

    public void setFrameOnItemTouchListener(OnItemTouchListener listener) {
        if (adapter != null)
            adapter.setOnItemTouchListener(listener);
    }


    public void setScrollEnabled(boolean isScrollEnabled) {
        lockLinearLayoutManager.setScrollEnabled(isScrollEnabled);
    }
}
