/*
 * Keeps one edit in memory. Clips and music paths are appended to two lists in the order they are
 * added, and the total length is summed from the clips on each call rather than stored. Both
 * volumes start at 1 and are stored exactly as given, with no range check. The static listener
 * field is shared by every project.
 */
package mobi.alriro.ffplayerlib.core;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.lib.activity.FabricLogListener;

/**
 * A video being edited: its clips in order, its music (audio file paths) and the two volumes.
 */
public class VideoProject {
    /**
     * Static, so one listener serves all projects. It stays null until some code assigns it.
     */
    public static FabricLogListener fabricLogListener;

    private final List<VideoPart> videoParts = new ArrayList<VideoPart>();
    private final List<String> musicParts = new ArrayList<String>();
    private float videoVolume = 1f;
    private float musicVolume = 1f;

    public void addVideoPart(VideoPart videoPart) {
        videoParts.add(videoPart);
    }

    public void addMusicPart(String musicPath) {
        musicParts.add(musicPath);
    }

    /**
     * The sum of the clips' lengths in ms.
     */
    public long getLengthInTime() {
        // The sum is rebuilt on each call, so it includes clips added later, and it is 0 with no
        // clips. For example, clips of 0–2000 ms and 500–1500 ms give 2000 + 1000 = 3000.
        long length = 0;
        for (VideoPart part : videoParts) {
            length += part.getLengthInTime();
        }
        return length;
    }

    public int getMusicPartSize() {
        return musicParts.size();
    }

    public float getVideoVolume() {
        return videoVolume;
    }

    public void setVideoVolume(float videoVolume) {
        this.videoVolume = videoVolume;
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(float musicVolume) {
        this.musicVolume = musicVolume;
    }
}
