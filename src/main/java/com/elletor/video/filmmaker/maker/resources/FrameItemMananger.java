package com.elletor.video.filmmaker.maker.resources;

import android.content.Context;

import com.elletor.video.filmmaker.maker.R;

import mobi.alriro.lib.resource.WBManager;

/**
 * The frames the editor offers, each a name and a plain icon. Applying one to the video is the
 * renderer's work.
 */
public class FrameItemMananger extends WBManager {
    private static FrameItemMananger instance;

    private FrameItemMananger(Context context) {
        super(context, R.array.frame_names, R.array.frame_colors);
    }

    public static FrameItemMananger getInstance(Context context) {
        if (instance == null) {
            instance = new FrameItemMananger(context.getApplicationContext());
        }
        return instance;
    }
}
