package mobi.alriro.ffplayerlib.resource;

/**
 * A sticker shown from startTime for duration (ms of the project). The renderer reads how it is
 * drawn: with a border while it is edited, fading in and out otherwise.
 */
public class VideoSticker {
    private final long startTime;
    private final long duration;
    private boolean showBorder;
    private boolean showAlphaAnim = true;

    public VideoSticker(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setShowAlphaAnim(boolean showAlphaAnim) {
        this.showAlphaAnim = showAlphaAnim;
    }
}
