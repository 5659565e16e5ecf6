/*
 * Adds a touch listener to each icon-and-name cell. A press reports onItemDown, and lifting or a
 * cancel reports onItemUp, each with the cell's resource looked up by its current position.
 */
package com.elletor.video.filmmaker.maker.widgets.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.elletor.video.filmmaker.maker.widgets.OnItemTouchListener;

import mobi.alriro.lib.resource.WBManager;
import mobi.alriro.lib.resource.WBRes;

/**
 * Pressing a cell reports its resource to the listener; lifting it (or the list taking the
 * gesture) reports the release.
 */
public class LongTouchListAdapter extends WBResAdapter {
    private OnItemTouchListener listener;

    public LongTouchListAdapter(Context context, WBManager manager) {
        super(context, manager);
    }

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ResHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The position is read at touch time, not at bind time, so a cell that moved since
                // binding still reports the right resource.
                WBRes res = manager.getRes(holder.getLayoutPosition());
                if (listener != null) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        listener.onItemDown(res);
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        listener.onItemUp(res);
                    }
                }
                // Consuming each event keeps the rest of the gesture coming to this cell. It also
                // means a click listener on the cell never fires.
                return true;
            }
        });
    }
}
