/*
 * A single callback, so a lambda can implement it.
 */
package com.jalroro.mania.nmpro003.nmpro002;

/**
 * Hears whether an ad was shown.
 */
public interface DoDoShowAdsListener {

    void onAction(boolean shown);
}
