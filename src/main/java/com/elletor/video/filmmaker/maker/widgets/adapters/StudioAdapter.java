/*
 * Lays out the studio list from a list of objects. VideoItemInfo entries become inflated item
 * cells, and any other entry becomes a FrameLayout holding the one ad view. Item cells show a
 * thumbnail from the shared VideoIconPool at half the screen width. They forward play, share and
 * delete taps to the listener with the entry, and delete also passes the cell's current position.
 * The list is held, not copied, so changes the owner makes show on the next bind.
 */
package com.elletor.video.filmmaker.maker.widgets.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elletor.video.filmmaker.maker.R;

import java.util.List;

import mobi.alriro.ffplayerlib.core.VideoItemInfo;
import mobi.alriro.ffplayerlib.utils.VideoIconPool;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;

/**
 * The studio's cells: a saved file with its thumbnail and play, share and delete buttons, or, for
 * any other object in the list (the Integer ad marker), the ad view.
 */
public class StudioAdapter extends RecyclerView.Adapter<StudioAdapter.Holder> {
    /**
     * Ad cells use their own view type, so RecyclerView never recycles an item layout into an ad
     * slot or the reverse.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD = 1;

    private final Context context;
    private final List<Object> objectList;
    private StudioAdapterListener listener;
    private View adView;

    public StudioAdapter(Context context, List<Object> objectList) {
        this.context = context;
        this.objectList = objectList;
    }

    public void setListener(StudioAdapterListener listener) {
        this.listener = listener;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by class alone, so any entry that is not a VideoItemInfo becomes an
        // ad cell.
        return objectList.get(position) instanceof VideoItemInfo ? TYPE_ITEM : TYPE_AD;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // The ad cell starts as an empty frame, and its content is added at bind.
            return new Holder(new FrameLayout(context));
        }
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_studio, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (getItemViewType(position) == TYPE_AD) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // Clearing first drops whatever view a recycled ad cell held.
            frame.removeAllViews();
            if (adView != null) {
                // A view can have only one parent, so the ad view is taken out of any earlier cell
                // before it is added. With several ad entries, it ends up in the cell bound last.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                frame.addView(adView);
            }
            return;
        }
        // The cast holds because the view type check above returned for every entry that is not a
        // VideoItemInfo.
        final VideoItemInfo info = (VideoItemInfo) objectList.get(position);
        // For example, the thumbnail size is 540 on a screen 1080 pixels wide.
        int size = ScreenInfoUtil.screenWidth(context) / 2;
        ((ImageView) holder.itemView.findViewById(R.id.studio_item_icon))
                .setImageBitmap(VideoIconPool.getSingleton().getIcon(info.getPath(), info.isVideo(), size));
        holder.itemView.findViewById(R.id.studio_item_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made while no listener is set are ignored.
                if (listener != null) {
                    listener.onPlayBtnClick(info);
                }
            }
        });
        holder.itemView.findViewById(R.id.studio_item_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareBtnClick(info);
                }
            }
        });
        holder.itemView.findViewById(R.id.studio_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it reflects any moves made since the
                    // cell was bound.
                    listener.onDelBtnClick(info, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    public interface StudioAdapterListener {
        void onPlayBtnClick(VideoItemInfo itemInfo);

        void onShareBtnClick(VideoItemInfo itemInfo);

        void onDelBtnClick(VideoItemInfo itemInfo, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
