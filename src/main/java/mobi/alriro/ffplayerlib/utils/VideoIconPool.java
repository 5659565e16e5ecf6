package mobi.alriro.ffplayerlib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Thumbnails of video and picture files, kept by path until clear.
 */
public class VideoIconPool {
    private static VideoIconPool singleton;
    private final Map<String, Bitmap> icons = new HashMap<String, Bitmap>();

    public static VideoIconPool getSingleton() {
        if (singleton == null) {
            singleton = new VideoIconPool();
        }
        return singleton;
    }

    /**
     * The file's thumbnail, about size px on its long side for a picture; a plain grey one where
     * none can be had.
     */
    public synchronized Bitmap getIcon(String path, boolean isVideo, int size) {
        Bitmap icon = icons.get(path);
        if (icon == null) {
            if (isVideo) {
                icon = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
                options.inJustDecodeBounds = false;
                icon = BitmapFactory.decodeFile(path, options);
            }
            if (icon == null) {
                icon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                icon.eraseColor(0xFF78909C);
            }
            icons.put(path, icon);
        }
        return icon;
    }

    /**
     * Recycles and drops every thumbnail.
     */
    public synchronized void clear() {
        for (Bitmap icon : icons.values()) {
            icon.recycle();
        }
        icons.clear();
    }
}
