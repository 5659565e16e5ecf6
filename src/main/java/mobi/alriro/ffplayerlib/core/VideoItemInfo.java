package mobi.alriro.ffplayerlib.core;

import android.webkit.MimeTypeMap;

/**
 * One saved file: a video or a picture.
 */
public class VideoItemInfo {
    private final String path;

    public VideoItemInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return getMimeType(path).startsWith("video/");
    }

    /**
     * The file's type from its extension; empty when unknown.
     */
    public static String getMimeType(String path) {
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "" : type;
    }
}
