package vn.tungdx.mediapicker;

import java.util.List;

/**
 * Replacement for a media picker library that no registry serves: told of the items just picked.
 */
public interface MediaSelectedListener {
    void onHasSelected(List<MediaItem> mediaSelectedList);
}
