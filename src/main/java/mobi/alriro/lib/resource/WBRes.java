/*
 * An immutable pair of a display name and an icon Drawable. WBManager's array constructor builds
 * one of these per entry.
 */
package mobi.alriro.lib.resource;

import android.graphics.drawable.Drawable;

/**
 * A listed resource: its name and icon.
 */
public class WBRes {
    private final String name;
    private final Drawable icon;

    public WBRes(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}
