package com.elletor.video.filmmaker.maker.widgets.adapters;

import android.content.Context;
import android.view.View;

import com.elletor.video.filmmaker.maker.R;

import mobi.alriro.lib.resource.WBManager;

/**
 * The background colours. A tap marks its cell and hands its resource to the listener; the mark is
 * static, so a new list shows the same pick.
 */
public class BgAdapter extends WBResAdapter {
    private static int selectedPos = 0;
    private OnClickResListener listener;

    public BgAdapter(Context context) {
        super(context, new WBManager(context, R.array.bg_names, R.array.bg_colors));
    }

    public void setBgListener(OnClickResListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ResHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(position == selectedPos);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int old = selectedPos;
                selectedPos = holder.getLayoutPosition();
                notifyItemChanged(old);
                notifyItemChanged(selectedPos);
                if (listener != null) {
                    listener.onClick(manager.getRes(selectedPos));
                }
            }
        });
    }

    public static void resetPos() {
        selectedPos = 0;
    }
}
