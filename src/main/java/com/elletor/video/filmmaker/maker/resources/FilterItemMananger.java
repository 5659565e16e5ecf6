package com.elletor.video.filmmaker.maker.resources;

import android.content.Context;

import com.elletor.video.filmmaker.maker.R;

import mobi.alriro.lib.resource.WBManager;

/**
 * The filters the editor offers, each a name and a plain icon. Applying one to the video is the
 * renderer's work.
 */
public class FilterItemMananger extends WBManager {
    private static FilterItemMananger instance;

    private FilterItemMananger(Context context) {
        super(context, R.array.filter_names, R.array.filter_colors);
    }

    public static FilterItemMananger getInstance(Context context) {
        if (instance == null) {
            instance = new FilterItemMananger(context.getApplicationContext());
        }
        return instance;
    }
}
