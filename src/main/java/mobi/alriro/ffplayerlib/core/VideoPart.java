package mobi.alriro.ffplayerlib.core;

/**
 * One clip: the part of a video file from startTime to endTime (ms).
 */
public class VideoPart {
    private final VideoSource videoSource;
    private final long startTime;
    private final long endTime;

    public VideoPart(VideoSource videoSource, long startTime, long endTime) {
        this.videoSource = videoSource;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getLengthInTime() {
        return endTime - startTime;
    }
}
