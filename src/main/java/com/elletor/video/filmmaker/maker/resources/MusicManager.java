/*
 * Builds, once per process, the music list from the file names under the assets folder music. Each
 * entry is named by its file name without the last extension, gets a fixed colour icon, and points
 * at HomeActivity.dir plus the file name.
 */
package com.elletor.video.filmmaker.maker.resources;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.elletor.video.filmmaker.maker.activity.HomeActivity;

import java.io.IOException;

import mobi.alriro.lib.resource.WBManager;

/**
 * One music for each audio file of assets/music, at the path HomeActivity copies it to.
 */
public class MusicManager extends WBManager {
    private static MusicManager instance;

    private MusicManager(Context context) {
        try {
            for (String file : context.getAssets().list("music")) {
                // A name without a dot is kept whole; "song.mp3" becomes "song" and "a.b.mp3"
                // becomes "a.b".
                String name = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
                resList.add(new MusicRes(name, new ColorDrawable(0xFF7E57C2), HomeActivity.dir + file));
            }
        } catch (IOException e) {
            // Only the listing can throw here, so on failure the manager is left with no music.
            e.printStackTrace();
        }
    }

    public static MusicManager getInstance(Context context) {
        if (instance == null) {
            instance = new MusicManager(context.getApplicationContext());
        }
        return instance;
    }
}
