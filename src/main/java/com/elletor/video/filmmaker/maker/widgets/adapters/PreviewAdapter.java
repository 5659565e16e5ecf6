/*
 * Shows a strip of frames from a clip, grabbed lazily through the given PreviewsGrabber as each
 * cell is first bound, and cached in an array whose length is the cell count. Cell i shows the
 * frame at the start time plus length times i over the count, sized thumbWidth by thumbHeight. It
 * sits on a grey background that stays visible where no frame was had. Set the size and count
 * before the list binds.
 */
package com.elletor.video.filmmaker.maker.widgets.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import mobi.alriro.ffplayerlib.core.PreviewsGrabber;
import mobi.alriro.ffplayerlib.core.VideoPart;

/**
 * thumbCount frames of a clip, spread evenly over it, each thumbWidth by thumbHeight; a plain grey
 * cell where no frame comes.
 */
public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ThumbHolder> {
    private final Context context;
    private final VideoPart videoPart;
    private final PreviewsGrabber grabber;
    private int thumbWidth;
    private int thumbHeight;
    private Bitmap[] thumbs = new Bitmap[0];

    public PreviewAdapter(Context context, VideoPart videoPart, PreviewsGrabber grabber) {
        this.context = context;
        this.videoPart = videoPart;
        this.grabber = grabber;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbCount(int thumbCount) {
        // A new count starts an empty cache; this does not notify the list of the change.
        thumbs = new Bitmap[thumbCount];
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setBackgroundColor(0xFF616161);
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        // A null from the grabber is not cached, so the next bind of that cell tries the grab
        // again.
        if (thumbs[position] == null) {
            // Multiplying before dividing keeps precision. For example, with start 1000 ms, length
            // 10000 ms and 5 cells, cell 2 is at 1000 + 10000*2/5 = 5000 ms, and the last cell, at
            // 9000 ms, stops short of the clip's end.
            long time = videoPart.getStartTime() + videoPart.getLengthInTime() * position / thumbs.length;
            thumbs[position] = grabber.getFrame(time, thumbWidth, thumbHeight);
        }
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(thumbWidth, thumbHeight));
        ((ImageView) holder.itemView).setImageBitmap(thumbs[position]);
    }

    @Override
    public int getItemCount() {
        return thumbs.length;
    }

    /**
     * Recycles the frames taken.
     */
    public void release() {
        // Slots are nulled, so a later bind grabs the frame again and never reuses a recycled
        // bitmap.
        for (int i = 0; i < thumbs.length; i++) {
            if (thumbs[i] != null) {
                thumbs[i].recycle();
                thumbs[i] = null;
            }
        }
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ThumbHolder(View itemView) {
            super(itemView);
        }
    }
}
