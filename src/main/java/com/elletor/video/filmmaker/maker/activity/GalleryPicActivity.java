/*
 * Hosts the media picker fragment in the gallery layout and turns its pick into this screen's
 * result. The fragment reports picks through onHasSelected, which keeps a copy. It then calls
 * TransferListenerEnd, which returns the first picked item's Uri as RESULT_OK data and closes the
 * screen. With nothing picked, the screen closes with no result set, so the caller sees the
 * default canceled result. Subclasses change only the MediaOptions.
 */
package com.elletor.video.filmmaker.maker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elletor.video.filmmaker.maker.R;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.lib.activity.FragmentActivityTemplate;
import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.MediaSelectedListener;

/**
 * Photo gallery. The tapped photo's Uri is the screen's result.
 */
public class GalleryPicActivity extends FragmentActivityTemplate
        implements MediaSelectedListener, GalleryFragment.TransferListener
{
    private List<MediaItem> mMediaSelectedList = new ArrayList<MediaItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        findViewById(R.id.gallery_back_btn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second picker.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.gallery_container, GalleryFragment.newInstance(createMediaOptions(), this))
                    .commit();
        }
    }

    protected MediaOptions createMediaOptions()
    {
        return new MediaOptions(true, false, null);
    }

    @Override
    public void onHasSelected(List<MediaItem> mediaSelectedList)
    {
        // The fragment clears its list right after this call.
        mMediaSelectedList = new ArrayList<MediaItem>(mediaSelectedList);
    }

    @Override
    public void TransferListenerEnd()
    {
        if (!mMediaSelectedList.isEmpty())
        {
            setResult(RESULT_OK, new Intent().setData(mMediaSelectedList.get(0).getUri()));
        }
        finish();
    }
}
