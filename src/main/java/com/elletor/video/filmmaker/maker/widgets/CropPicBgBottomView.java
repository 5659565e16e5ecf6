/*
 * Shows a horizontal list of background items from BgAdapter and passes each tapped item, as a
 * WBRes, to an OnItemClickListener registered on this view. The adapter reports clicks through
 * OnClickResListener, and this view forwards them only while a listener is set. release and the
 * static resetPos delegate to BgAdapter.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.widgets.adapters.BgAdapter;
import com.elletor.video.filmmaker.maker.widgets.adapters.OnClickResListener;

import mobi.alriro.lib.resource.WBRes;

public class CropPicBgBottomView extends FrameLayout {
    private RecyclerView bgRecyclerView;
    private BgAdapter bgAdapter;

    private OnItemClickListener listener;

    public CropPicBgBottomView(Context context) {
        super(context);
        iniView();
    }

    private void iniView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_crop_pic_bottom_bg, this, true);
        bgRecyclerView = findViewById(R.id.bg_recyclerview);
        bgAdapter = new BgAdapter(getContext());
        bgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bgRecyclerView.setAdapter(bgAdapter);
        // Registered once at construction, so a listener set later through setOnItemClickListener
        // still takes effect, because the field is read at click time.
        bgAdapter.setBgListener(new OnClickResListener() {
            @Override
            public void onClick(WBRes data) {
                if (listener != null) {
                    listener.itemClick(data);
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void release() {
        bgAdapter.release();
    }

    /**
     * Static, so it can be called with no view instance; it resets state held by the BgAdapter
     * class, not by this view.
     */
    public static void resetPos() {
        BgAdapter.resetPos();
    }

    public interface OnItemClickListener {
        void itemClick(WBRes res);
    }
}
