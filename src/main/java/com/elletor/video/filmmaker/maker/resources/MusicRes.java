package com.elletor.video.filmmaker.maker.resources;

import android.graphics.drawable.Drawable;

import mobi.alriro.lib.resource.WBRes;

/**
 * A piece of music and the path of its audio file.
 */
public class MusicRes extends WBRes {
    private final String path;

    public MusicRes(String name, Drawable icon, String path) {
        super(name, icon);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
