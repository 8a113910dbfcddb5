/*
 * Registers one completion listener per process on the default Fetch instance, so finished
 * downloads are recorded in the games table even while no list screen is open. It then starts
 * loading ads.
 */
package com.jalroro.mania;

import android.app.Application;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;

import unnamed.AdManager;
import unnamed.DataUtils;

/**
 * Records each completed download in the games table and loads the ads.
 */
public class ManiaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fetch.Impl.getDefaultInstance().addListener(new AbstractFetchListener() {
            @Override
            public void onCompleted(Download download) {
                DataUtils.markDownloadCompleted(ManiaApplication.this, download);
            }
        });
        AdManager.getInstance().loadAds();
    }
}
