package mobi.alriro.ffplayerlib.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Takes frames of a video file.
 */
public class PreviewsGrabber {
    private final String path;
    private MediaMetadataRetriever retriever;

    public PreviewsGrabber(String path) {
        this.path = path;
    }

    /**
     * The frame nearest to timeMs, scaled to width by height; null when none can be had.
     */
    public synchronized Bitmap getFrame(long timeMs, int width, int height) {
        try {
            if (retriever == null) {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
            }
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            return frame == null ? null : Bitmap.createScaledBitmap(frame, width, height, true);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
