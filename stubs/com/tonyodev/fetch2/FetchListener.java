// Stand-in for the unserved download library: the events a download client reports.
package com.tonyodev.fetch2;

/**
 * Fetch2's real listener also reports starts, block updates and network waits.
 */
public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);

    void onCompleted(Download download);

    void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable);
}
