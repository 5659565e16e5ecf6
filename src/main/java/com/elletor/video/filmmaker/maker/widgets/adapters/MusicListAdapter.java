/*
 * Shows a MusicManager's entries as icon-and-name cells. On a tap it passes the tapped MusicRes,
 * found by the cell's current position, to the listener.
 */
package com.elletor.video.filmmaker.maker.widgets.adapters;

import android.content.Context;
import android.view.View;

import com.elletor.video.filmmaker.maker.resources.MusicManager;
import com.elletor.video.filmmaker.maker.resources.MusicRes;

/**
 * The music list. A tap hands the music to the listener.
 */
public class MusicListAdapter extends WBResAdapter {
    private OnMusicListener listener;

    public MusicListAdapter(Context context, MusicManager manager) {
        super(context, manager);
    }

    public void setOnMusicListener(OnMusicListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ResHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set do nothing.
                if (listener != null) {
                    // The cast holds because the MusicManager constructor adds only MusicRes
                    // entries.
                    listener.onMusicSelected((MusicRes) manager.getRes(holder.getLayoutPosition()));
                }
            }
        });
    }

    public interface OnMusicListener {
        void onMusicSelected(MusicRes music);
    }
}
