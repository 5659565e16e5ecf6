package com.elletor.video.filmmaker.maker.utils;

import mobi.alriro.ffplayerlib.utils.VideoIconPool;

/**
 * The gallery's thumbnails.
 */
public class IconBitmapPool extends VideoIconPool {
    private static IconBitmapPool singleton;

    public static IconBitmapPool getSingleton() {
        if (singleton == null) {
            singleton = new IconBitmapPool();
        }
        return singleton;
    }

    /**
     * Whether thumbnails are kept while the gallery is stopped. They are not: a stopped gallery
     * frees them and loads them again when it starts.
     */
    public boolean isCache() {
        return false;
    }
}
