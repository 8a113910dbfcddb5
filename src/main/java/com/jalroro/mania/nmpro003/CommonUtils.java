/*
 * Small static helpers for filter chips and for opening web pages from an activity.
 */
package com.jalroro.mania.nmpro003;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.chip.Chip;

import logging.Logger;

public abstract class CommonUtils {

    /**
     * Makes the chip a checkable filter choice.
     */
    public static void styleChip(Chip chip) {
        chip.setCheckable(true);
        chip.setClickable(true);
    }

    /**
     * Opens the page in a browser; a failure, such as no app for the intent, is logged.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception | Error e) {
            Logger.error("openUrl Error %s", e.getMessage());
        }
    }
}
