/*
 * Holds whether photos and videos may be picked and the list already picked, parcelled as two 0/1
 * ints and then the typed list, read back in the same order.
 */
package vn.tungdx.mediapicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for a media picker library that no registry serves: whether photos, videos or both
 * may be picked, and the items picked already (may be null).
 */
public class MediaOptions implements Parcelable {
    private final boolean canSelectPhoto;
    private final boolean canSelectVideo;
    private final List<MediaItem> mediaListSelected;

    public MediaOptions(boolean canSelectPhoto, boolean canSelectVideo, List<MediaItem> mediaListSelected) {
        this.canSelectPhoto = canSelectPhoto;
        this.canSelectVideo = canSelectVideo;
        this.mediaListSelected = mediaListSelected;
    }

    public boolean canSelectPhotoAndVideo() {
        return canSelectPhoto && canSelectVideo;
    }

    public boolean canSelectPhoto() {
        return canSelectPhoto;
    }

    public List<MediaItem> getMediaListSelected() {
        return mediaListSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(canSelectPhoto ? 1 : 0);
        dest.writeInt(canSelectVideo ? 1 : 0);
        dest.writeTypedList(mediaListSelected);
    }

    public static final Creator<MediaOptions> CREATOR = new Creator<MediaOptions>() {
        @Override
        public MediaOptions createFromParcel(Parcel in) {
            boolean photo = in.readInt() == 1;
            boolean video = in.readInt() == 1;
            return new MediaOptions(photo, video, in.createTypedArrayList(MediaItem.CREATOR));
        }

        @Override
        public MediaOptions[] newArray(int size) {
            return new MediaOptions[size];
        }
    };
}
