/*
 * Wraps one video path and builds its PreviewsGrabber from that path on the first request only.
 * Later calls return the same grabber.
 */
package mobi.alriro.ffplayerlib.core;

/**
 * A video file.
 */
public class VideoSource {
    private final String path;
    private PreviewsGrabber previewsGrabber;

    public VideoSource(String path) {
        this.path = path;
    }

    public PreviewsGrabber getPreviewsGrabber() {
        if (previewsGrabber == null) {
            previewsGrabber = new PreviewsGrabber(path);
        }
        return previewsGrabber;
    }
}
