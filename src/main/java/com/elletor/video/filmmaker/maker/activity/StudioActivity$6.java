package com.elletor.video.filmmaker.maker.activity;

/**
 * Holds only an activity reference and has no behaviour.
 */
class StudioActivity$6 {

    StudioActivity activity;
    
}
