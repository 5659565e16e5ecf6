package com.elletor.video.filmmaker.maker.activity;

import vn.tungdx.mediapicker.MediaOptions;

/**
 * Video gallery. The tapped video's Uri is the screen's result.
 */
public class GalleryVideoActivity extends GalleryPicActivity
{
    @Override
    protected MediaOptions createMediaOptions()
    {
        return new MediaOptions(false, true, null);
    }
}
