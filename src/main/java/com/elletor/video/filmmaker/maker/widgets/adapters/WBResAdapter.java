/*
 * Binds a WBManager's resources by position to cells inflated from item_res, each showing the
 * resource's icon and name; the item count is the manager's. Each holder created is kept in a list
 * so that release can clear the icons from all cells, bound or not.
 */
package com.elletor.video.filmmaker.maker.widgets.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.video.filmmaker.maker.R;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.lib.resource.WBManager;
import mobi.alriro.lib.resource.WBRes;

/**
 * A manager's resources as icon-and-name cells.
 */
public class WBResAdapter extends RecyclerView.Adapter<WBResAdapter.ResHolder> {
    protected final Context context;
    protected final WBManager manager;
    /**
     * Keeps every holder made during the adapter's life, so release also reaches cells that the
     * RecyclerView has detached or pooled.
     */
    private final List<ResHolder> holders = new ArrayList<ResHolder>();

    public WBResAdapter(Context context, WBManager manager) {
        this.context = context;
        this.manager = manager;
    }

    @Override
    public ResHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ResHolder holder = new ResHolder(LayoutInflater.from(context).inflate(R.layout.item_res, parent, false));
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ResHolder holder, int position) {
        WBRes res = manager.getRes(position);
        holder.icon.setImageDrawable(res.getIcon());
        holder.name.setText(res.getName());
    }

    @Override
    public int getItemCount() {
        return manager.getCount();
    }

    /**
     * Takes the icons out of the cells.
     */
    public void release() {
        for (ResHolder holder : holders) {
            // Only the image is dropped, and the next bind sets the icon again.
            holder.icon.setImageDrawable(null);
        }
    }

    public static class ResHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ResHolder(View itemView) {
            super(itemView);
            // The layout must have item_icon and item_name; otherwise these stay null and binding
            // fails.
            icon = itemView.findViewById(R.id.item_icon);
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
