/*
 * Binds the picker's cursor rows to centre-cropped ImageView cells in a grid. Each bind derives
 * the row's content Uri from mediaType (1 for photo, anything else for video). It marks the cell
 * with the selected colour when that Uri matches any item in the selection list, sizes the cell to
 * itemHeight, and fetches a thumbnail of that height from the shared IconBitmapPool by the row's
 * file path. Cells sent to the scrap heap drop their bitmap, and release invalidates the grid and
 * clears the pool.
 */
package com.elletor.video.filmmaker.maker.widgets.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.utils.IconBitmapPool;

import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.utils.MediaUtils;

/**
 * The gallery's cells: each row's thumbnail, itemHeight high, photo or video by mediaType, with a
 * coloured frame around the selected ones. A cell moved to the scrap heap lets go of its thumbnail.
 */
public class GalleryMediaAdapter extends CursorAdapter implements AbsListView.RecyclerListener {
    private int mMediaType;
    /**
     * Only stored and handed back to the grid's owner; layout here does not read it.
     */
    private int mNumColumns;
    private int mItemHeight;
    private List<MediaItem> mMediaSelectedList;

    public GalleryMediaAdapter(Context context, Cursor c, int flags, int mediaType, int numColumns, MediaOptions options) {
        super(context, c, flags);
        mMediaType = mediaType;
        mNumColumns = numColumns;
        // Cells start at the picker_photo_size dimension until setItemHeight changes it.
        mItemHeight = context.getResources().getDimensionPixelSize(R.dimen.picker_photo_size);
    }

    public void setMediaType(int mediaType) {
        mMediaType = mediaType;
    }

    public void setMediaSelectedList(List<MediaItem> mediaSelectedList) {
        mMediaSelectedList = mediaSelectedList;
    }

    public int getNumColumns() {
        return mNumColumns;
    }

    public void setNumColumns(int numColumns) {
        mNumColumns = numColumns;
    }

    public void setItemHeight(int itemHeight) {
        // Redraws only on a real change, so calling this on every layout pass costs nothing when
        // the height holds.
        if (itemHeight != mItemHeight) {
            mItemHeight = itemHeight;
            notifyDataSetChanged();
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The 4-pixel padding leaves a border where the selected background shows through around
        // the image.
        view.setPadding(4, 4, 4, 4);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Uri uri = mMediaType == 1 ? MediaUtils.getPhotoUri(cursor) : MediaUtils.getVideoUri(cursor);
        boolean selected = false;
        // With no list set, no cell is marked.
        if (mMediaSelectedList != null) {
            for (MediaItem item : mMediaSelectedList) {
                // The loop does not stop at a match; once one item matches, the result stays true.
                selected |= uri.equals(item.getUri());
            }
        }
        view.setBackgroundResource(selected ? R.color.button_selected : 0);
        // The width fills the column, and only the height is set here.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mItemHeight));
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        ((ImageView) view).setImageBitmap(IconBitmapPool.getSingleton().getIcon(path, mMediaType == 2, mItemHeight));
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        ((ImageView) view).setImageBitmap(null);
    }

    /**
     * Frees the thumbnails; the cells load them again when next laid out.
     */
    public void release() {
        notifyDataSetInvalidated();
        IconBitmapPool.getSingleton().clear();
    }
}
