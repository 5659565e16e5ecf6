/*
 * Holds the application context in one shared instance so that asset files can be copied to a
 * folder on disk. copyAssetsToSD lists an assets folder, skips any name already present in the
 * target, and streams each other file across in 8 KB chunks.
 */
package com.elletor.video.filmmaker.maker.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    private static FileUtils instance;
    private final Context context;

    private FileUtils(Context context) {
        this.context = context;
    }

    public static FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Copies each file of the assets folder into destFolder, making the folder. A file already
     * there is left as it is.
     */
    public void copyAssetsToSD(String assetFolder, String destFolder) {
        try {
            File dir = new File(destFolder);
            dir.mkdirs();
            for (String name : context.getAssets().list(assetFolder)) {
                File dest = new File(dir, name);
                if (dest.exists()) {
                    continue;
                }
                InputStream in = context.getAssets().open(assetFolder + "/" + name);
                OutputStream out = new FileOutputStream(dest);
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at the end of the asset, and the loop stops on any count that is
                // not above zero.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                out.close();
                in.close();
            }
        } catch (IOException e) {
            // Any IOException ends the whole copy; files copied before it stay in place.
            e.printStackTrace();
        }
    }
}
