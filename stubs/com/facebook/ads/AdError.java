package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service (not rebuilt): why a load failed.
 */
public class AdError {
}
