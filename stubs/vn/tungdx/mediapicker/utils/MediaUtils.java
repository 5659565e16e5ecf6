package vn.tungdx.mediapicker.utils;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Replacement for a media picker library that no registry serves: the MediaStore columns a gallery
 * reads and the content Uri of a cursor's row.
 */
public class MediaUtils {
    public static final String[] PROJECT_PHOTO = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
    public static final String[] PROJECT_VIDEO = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};

    public static Uri getPhotoUri(Cursor cursor) {
        return getUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor);
    }

    public static Uri getVideoUri(Cursor cursor) {
        return getUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor);
    }

    private static Uri getUri(Uri base, Cursor cursor) {
        return ContentUris.withAppendedId(base, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
    }
}
