/*
 * Receives the resource of a tapped cell, as BgAdapter reports it.
 */
package com.elletor.video.filmmaker.maker.widgets.adapters;

import mobi.alriro.lib.resource.WBRes;

public interface OnClickResListener {
    void onClick(WBRes res);
}
