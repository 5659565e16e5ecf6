/*
 * Shows device photos or videos from MediaStore in a grid and hands a tapped item to the host
 * activity. onCreate settles the media type and the preselected list from saved state or from the
 * arguments. onStart asks the LoaderManager for a cursor, and onLoadFinished passes it to
 * bindData, which creates or reuses the adapter and attaches it to the grid. A global layout
 * listener sizes the adapter's columns from the grid width once the adapter exists. Grid scroll
 * state lives in mSavedInstanceState: onDestroyView and onSaveInstanceState write it, and bindData
 * reads it back.
 */
package com.elletor.video.filmmaker.maker.activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.StaleDataException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.utils.IconBitmapPool;
import com.elletor.video.filmmaker.maker.utils.SuppressExceptionCursorLoader;
import com.elletor.video.filmmaker.maker.widgets.adapters.GalleryMediaAdapter;

import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.MediaSelectedListener;
import vn.tungdx.mediapicker.utils.MediaUtils;

public class GalleryFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener
{

    /**
     * Key for the GridView's own saved state, kept inside mSavedInstanceState.
     */
    private static final String KEY_GRID_STATE = "grid_state";

    private static final String KEY_MEDIA_SELECTED_LIST = "media_selected_list";
    private static final String KEY_MEDIA_TYPE = "media_type";

    /**
     * Argument key for the folder path; it is absent when every folder is shown.
     */
    private static final String BUNDLE_SELECT_FOLDER = "bundle_select_folder";

    /**
     * Keys of the bundle passed to the LoaderManager and read back in onCreateLoader.
     */
    private static final String LOADER_EXTRA_PROJECT =
            "loader_extra_project";
    private static final String LOADER_EXTRA_URI = "loader_extra_uri";
    private static final String LOADER_EXTRA_WHERE = "loader_extra_loader_where";


    private Context mContext;

    private MediaSelectedListener mMediaSelectedListener;

    private int mMediaType;
    private List<MediaItem> mMediaSelectedList;

    private GalleryMediaAdapter mMediaAdapter;

    /**
     * True until the first onStart, which uses initLoader; later starts restart the loader
     * instead.
     */
    private boolean isCreate = true;
    private int loaderID = 0;
    /**
     * Shared by all instances and incremented in each onCreate, so every instance gets its own
     * loaderID for the folder query.
     */
    private static int lastLoaderID = 0;
    /**
     * Holds the grid state plus the values written in onSaveInstanceState; it is replaced by the
     * restored bundle when the fragment is recreated.
     */
    private Bundle mSavedInstanceState = new Bundle();

    private GridView mGridView;

    private MediaOptions mMediaOptions;

    private int mPhotoSize;
    private int mPhotoSpacing;
    private int mNumColumns;

    private String selectFolder;

    /**
     * Builds a fragment with no folder filter; only the options go into the arguments, the
     * listener is set on the instance alone, and mNumColumns stays 0 so the layout listener
     * computes the column count.
     */
    public static GalleryFragment newInstance(MediaOptions options,
                                              TransferListener listener)
    {
        Bundle args = new Bundle();
        args.putParcelable("extra_media_options", options);
        GalleryFragment fragment = new GalleryFragment();
        fragment.listener = listener;

        fragment.setArguments(args);
        return fragment;
    }

    private TransferListener listener;

    /**
     * Passing "all" leaves the folder key out, so requestPhotos queries every image; mNumColumns
     * and the listener are stored on the instance, not in the arguments.
     */
    public static GalleryFragment newInstance(MediaOptions options,
                                              String selectFolder,
                                              int NumColumns,
                                              TransferListener listener)
    {
        Bundle args = new Bundle();
        args.putParcelable("extra_media_options", options);

        if (!"all".equals(selectFolder))
        {
            args.putString(BUNDLE_SELECT_FOLDER, selectFolder);
        }

        GalleryFragment fragment = new GalleryFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        fragment.mNumColumns=NumColumns;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // The host activity must implement MediaSelectedListener, otherwise this cast throws
        // ClassCastException.
        mMediaSelectedListener = (MediaSelectedListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        lastLoaderID++;
        loaderID = lastLoaderID;
        if (savedInstanceState != null)
        {
            mMediaOptions = savedInstanceState.getParcelable("extra_media_options");
            mMediaType = savedInstanceState.getInt(KEY_MEDIA_TYPE);

            mMediaSelectedList = savedInstanceState.getParcelableArrayList(KEY_MEDIA_SELECTED_LIST);
            // Keeping the restored bundle lets bindData later find the grid state saved before
            // recreation.
            mSavedInstanceState = savedInstanceState;

        } else
        {
            mMediaOptions = getArguments().getParcelable("extra_media_options");
            // If the options are null and nothing was saved, mMediaType stays 0, which onStart
            // treats as photos.
            if (mMediaOptions != null)
            {
                // 1 = photo, 2 = video
                if (mMediaOptions.canSelectPhotoAndVideo() || mMediaOptions.canSelectPhoto())
                {
                    mMediaType = 1;
                } else
                {
                    mMediaType = 2;
                }

                mMediaSelectedList = mMediaOptions.getMediaListSelected();
            }

            // A non-empty preselected list overrides the option-based choice, and the grid then
            // shows the type of its first item.
            if (mMediaSelectedList != null && mMediaSelectedList.size() > 0)
            {
                mMediaType = mMediaSelectedList.get(0).getType();
            }
        }
        // Read on both paths because the arguments bundle survives recreation, unlike the instance
        // fields.
        selectFolder = getArguments().getString(BUNDLE_SELECT_FOLDER);

        mPhotoSize = getResources().getDimensionPixelSize(R.dimen.picker_photo_size);

        // With zero spacing, each column in the layout listener is exactly the grid width divided
        // by the column count.
        mPhotoSpacing = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);

        initView(root);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // onCreateLoader passes mContext to the loader, so loaders must not be created before this
        // point; onStart, which creates them, runs later.
        mContext = getActivity();

    }

    private void requestPhotos(boolean isRestart)
    {
        // With a folder set, only images directly inside it are queried, using a two-column
        // projection; otherwise all images are queried with the library's photo projection.
        if (selectFolder != null)
        {
            String[] cols = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA
            };

            // escape quotes so the folder path stays inside the SQL literal
            String folder = selectFolder.replace("'", "''");

            // For folder /sdcard/DCIM, the first LIKE matches /sdcard/DCIM/a.jpg, and the NOT LIKE
            // rejects /sdcard/DCIM/sub/b.jpg, so only direct children remain.
            String where;
            where = MediaStore.Images.ImageColumns.DATA
                    + " LIKE '" + folder + "/%'"
                    + " AND " + MediaStore.Images.ImageColumns.DATA
                    + " NOT LIKE '" + folder + "/%/%'";

            requestMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, where, isRestart);
        } else
        {
            requestMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaUtils.PROJECT_PHOTO, isRestart);
        }

    }

    private void requestVideos(boolean isRestart)
    {
        requestMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaUtils.PROJECT_VIDEO, isRestart);
    }

    /**
     * Uses loader id 0 and no selection, so every row under the URI is loaded. initLoader reuses
     * an existing loader with that id and ignores the new bundle, while restartLoader discards it
     * and builds a fresh one through onCreateLoader.
     */
    private void requestMedia(Uri uri, String[] projects, boolean isRestart)
    {

        Bundle extra = new Bundle();
        extra.putStringArray(LOADER_EXTRA_PROJECT, projects);
        extra.putString(LOADER_EXTRA_URI, uri.toString());

        if (isRestart)
        {
            getLoaderManager().restartLoader(0, extra, this);
        } else
        {
            getLoaderManager().initLoader(0, extra, this);
        }
    }

    /**
     * Same as the overload above, but adds a selection and uses this instance's loaderID.
     */
    private void requestMedia(Uri uri, String[] projects, String wheres, boolean isRestart)
    {

        Bundle extra = new Bundle();
        extra.putStringArray(LOADER_EXTRA_PROJECT, projects);
        extra.putString(LOADER_EXTRA_URI, uri.toString());
        extra.putString(LOADER_EXTRA_WHERE, wheres);
        if (isRestart)
        {
            getLoaderManager().restartLoader(loaderID, extra, this);
        } else
        {
            getLoaderManager().initLoader(loaderID, extra, this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // When the view is already gone, the grid state captured in onDestroyView stays in the
        // bundle.
        if (mGridView != null)
        {
            mSavedInstanceState.putParcelable(KEY_GRID_STATE, mGridView.onSaveInstanceState());
        }

        mSavedInstanceState.putParcelable("extra_media_options", mMediaOptions);
        mSavedInstanceState.putInt(KEY_MEDIA_TYPE, mMediaType);

        // The cast requires the list to be an ArrayList or null; any other List type throws
        // ClassCastException here.
        mSavedInstanceState.putParcelableArrayList(KEY_MEDIA_SELECTED_LIST, (ArrayList<MediaItem>) mMediaSelectedList);

        // Everything is copied into the framework's bundle, so onCreate sees these keys on
        // recreation.
        outState.putAll(mSavedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle)
    {
        Uri uri = Uri.parse(bundle.getString(LOADER_EXTRA_URI));
        String[] projects = bundle.getStringArray(LOADER_EXTRA_PROJECT);
        // Newest items first; the same column name is used for both image and video queries.
        String orderBy = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";
        // Null when no folder was given, which selects every row.
        String loadwhere = bundle.getString(LOADER_EXTRA_WHERE);
        return new SuppressExceptionCursorLoader(mContext, uri, projects, loadwhere, null, orderBy);
    }

    private void bindData(Cursor cursor)
    {
        // A null, closed or empty cursor hides the grid instead of binding it.
        if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0)
        {
            switchToData();
            // The adapter is built once and later cursors are swapped in, so settings such as its
            // column count are kept.
            if (mMediaAdapter == null)
            {
                mMediaAdapter = new GalleryMediaAdapter(mContext, cursor, 0, mMediaType, mNumColumns, mMediaOptions);
            } else
            {
                mMediaAdapter.setMediaType(mMediaType);
                mMediaAdapter.swapCursor(cursor);
            }

            // Attached only once; the adapter also serves as the grid's recycler listener.
            if (mGridView.getAdapter() == null)
            {
                mGridView.setAdapter(mMediaAdapter);
                mGridView.setRecyclerListener(mMediaAdapter);
            }
            if (mMediaSelectedList != null)
            {
                mMediaAdapter.setMediaSelectedList(mMediaSelectedList);
            }
            // Restored after the adapter is attached, so the saved position refers to loaded rows.
            Parcelable state = mSavedInstanceState.getParcelable(KEY_GRID_STATE);
            if (state != null)
            {
                mGridView.onRestoreInstanceState(state);
            }

            mMediaAdapter.notifyDataSetChanged();
        } else
        {
            switchToError();
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
    {
        bindData(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // Drops the adapter's reference to the cursor the loader is about to close.
        if (mMediaAdapter != null)
        {
            mMediaAdapter.swapCursor(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id)
    {
        // Only items that are a Cursor are handled; any other item is ignored.
        final Object item = adapterView.getAdapter().getItem(position);
        if (item instanceof Cursor)
        {
            Uri uri;
            // mMediaType decides whether the photo or the video helper builds the content URI from
            // the row.
            if (mMediaType == 1)
            {
                uri = MediaUtils.getPhotoUri((Cursor) item);
            } else
            {
                uri = MediaUtils.getVideoUri((Cursor) item);
            }

            MediaItem mediaItem = new MediaItem(mMediaType, uri);
            List<MediaItem> list = new ArrayList<>();

            list.add(mediaItem);

            mMediaSelectedListener.onHasSelected(list);

            // The list is cleared right after the callback, so the receiver must read or copy it
            // during onHasSelected.
            list.clear();
            if (listener != null)
            {
                listener.TransferListenerEnd();
            }
        }
    }

    public void switchMediaSelector()
    {
        // Only options that allow both photos and videos can toggle; otherwise this does nothing.
        // A value of 1 becomes 2, and any other value, including 0, becomes 1, after which the
        // loader is restarted with the new query.
        if (mMediaOptions.canSelectPhotoAndVideo())
        {
            if (mMediaType == 1)
            {
                mMediaType = 2;
            } else
            {
                mMediaType = 1;
            }

            switch (mMediaType)
            {
                case 1:
                    requestPhotos(true);
                    break;

                case 2:
                    requestVideos(true);
                    break;
            }
        }
    }

    public List<MediaItem> getMediaSelectedList()
    {
        return mMediaSelectedList;
    }

    /**
     * True only for a non-null, non-empty list.
     */
    public boolean hasMediaSelected()
    {
        return mMediaSelectedList != null && mMediaSelectedList.size() > 0;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (mGridView != null)
        {
            try
            {
                // Captured here so the next onCreateView and bindData can restore the scroll
                // position; a StaleDataException from the grid's data is logged and ignored.
                mSavedInstanceState.putParcelable(KEY_GRID_STATE, mGridView.onSaveInstanceState());
            } catch (StaleDataException e)
            {
                e.printStackTrace();
            }
            mGridView = null;
        }
    }

    public int getMediaType()
    {
        return mMediaType;
    }

    private void switchToData()
    {
        mGridView.setVisibility(View.VISIBLE);

    }

    private void switchToError()
    {
        mGridView.setVisibility(View.GONE);

    }

    private void initView(View root)
    {

        mGridView = root.findViewById(R.id.grid);

        mGridView.setOnItemClickListener(this);

        // Fires on every layout pass but only acts while the adapter exists and still reports 0
        // columns, so the grid is sized once.
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Prevent layout calculations if the adapter has not been set yet
                if (mGridView != null && mMediaAdapter != null && mMediaAdapter.getNumColumns() == 0)
                {
                    // Integer division floors. A width of 1080 with a photo size of 240
                    // gives 4 columns, each 270 px high.
                    final int numColumns = mGridView.getWidth() / (mPhotoSize + mPhotoSpacing);
                    // A grid narrower than one photo, such as 200 px wide with 240 px photos,
                    // gives 0 columns, and sizing is retried on the next layout pass.
                    if (numColumns > 0)
                    {
                        final int columnWidth = (mGridView.getWidth() / numColumns) - mPhotoSpacing;
                        mMediaAdapter.setNumColumns(numColumns);
                        mMediaAdapter.setItemHeight(columnWidth);
                    }
                }
            }
        });

    }

    @Override
    public void onStart()
    {
        // Type 2 loads videos; 1 or an unset 0 loads photos. The first start initializes the
        // loader, and later starts restart it to refresh the data.
        if (mMediaType == 2)
        {
            requestVideos(!isCreate);
        } else
        {
            requestPhotos(!isCreate);
        }
        isCreate = false;
        super.onStart();
    }

    @Override
    public void onStop()
    {
        // The adapter's resources are released on stop unless the bitmap pool is caching.
        IconBitmapPool iconBitmapPool = IconBitmapPool.getSingleton();
        if (!iconBitmapPool.isCache())
        {
            release();
        }

        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        // Destroys only the loader with this instance's id.
        getLoaderManager().destroyLoader(loaderID);
        super.onDestroy();
    }

    public void release()
    {
        if (mMediaAdapter != null)
        {
            mMediaAdapter.release();
        }
    }

    public void notifyMediaAdapterData()
    {
        if (mMediaAdapter != null)
        {
            mMediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Notified after a tapped item has been passed to the host activity.
     */
    public interface TransferListener
    {
        void TransferListenerEnd();
    }
}
