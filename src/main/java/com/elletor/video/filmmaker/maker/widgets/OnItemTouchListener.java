package com.elletor.video.filmmaker.maker.widgets;

import mobi.alriro.lib.resource.WBRes;

/**
 * Told when an item of a list is pressed and when that press is released.
 */
public interface OnItemTouchListener {
    void onItemDown(WBRes res);

    void onItemUp(WBRes res);
}
