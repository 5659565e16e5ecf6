package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service (not rebuilt): an ad handed to a listener.
 */
public interface Ad {
}
