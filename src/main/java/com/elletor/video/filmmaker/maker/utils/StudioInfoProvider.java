/*
 * Lists the files in the app's save folder on external storage, newest first. It keeps only
 * regular files whose MIME type from VideoItemInfo starts with video/ or image/, and it deletes a
 * listed file by its path.
 */
package com.elletor.video.filmmaker.maker.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import mobi.alriro.ffplayerlib.core.VideoItemInfo;
import mobi.alriro.ffplayerlib.player.AppContext;

/**
 * The videos and pictures the app has saved, in the folder AppContext.save_folder_name on external
 * storage.
 */
public class StudioInfoProvider {

    public StudioInfoProvider(Context context) {
    }

    /**
     * Newest first.
     */
    public List<VideoItemInfo> getList() {
        List<VideoItemInfo> list = new ArrayList<VideoItemInfo>();
        File[] files = new File(Environment.getExternalStorageDirectory(), AppContext.save_folder_name).listFiles();
        // listFiles gives null when the folder is missing or can't be read, and the list is then
        // empty.
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // The arguments are swapped so that later modification times sort first.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                String type = VideoItemInfo.getMimeType(file.getPath());
                // isFile drops subfolders, even ones whose names look like media.
                if (file.isFile() && (type.startsWith("video/") || type.startsWith("image/"))) {
                    list.add(new VideoItemInfo(file.getPath()));
                }
            }
        }
        return list;
    }

    public void deleteVideoItemInfo(VideoItemInfo itemInfo) {
        new File(itemInfo.getPath()).delete();
    }
}
