// Stand-in for the unserved download library: downloads a URL into a file with an HTTP GET on
// one background thread and reports each step to its listeners on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class Fetch {

    public static class Impl {
        private static final Fetch INSTANCE = new Fetch();

        /**
         * Hands out a ready client at once, while the library's getDefaultInstance throws unless a
         * default configuration was set first.
         */
        public static Fetch getDefaultInstance() {
            return INSTANCE;
        }
    }

    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FetchListener listener) {
        listeners.remove(listener);
    }

    /**
     * Takes a URL and a file path and returns the Download, while the library's enqueue takes a
     * Request and returns the Fetch itself.
     */
    public Download enqueue(String url, String filePath) {
        final Download download = new Download(url, filePath);
        post(l -> l.onAdded(download));
        // waitingOnNetwork is always false because this stub never checks the network before it
        // starts a download.
        post(l -> l.onQueued(download, false));
        worker.execute(() -> run(download));
        return download;
    }

    private void run(Download download) {
        long done = 0;
        long total = -1;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(download.getUrl()).openConnection();
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                download.update(Status.FAILED, 0, -1, Error.HTTP_ERROR);
                post(l -> l.onError(download, Error.HTTP_ERROR, null));
                return;
            }
            total = conn.getContentLengthLong();
            download.update(Status.DOWNLOADING, 0, total, null);
            File file = new File(download.getFile());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long start = System.currentTimeMillis();
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    download.update(Status.DOWNLOADING, done, total, null);
                    long perSecond = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                    long eta = total < 0 ? -1 : (total - done) * 1000 / Math.max(1, perSecond);
                    post(l -> l.onProgress(download, eta, perSecond));
                }
            }
            download.update(Status.COMPLETED, done, total, null);
            post(l -> l.onCompleted(download));
        } catch (IOException e) {
            download.update(Status.FAILED, done, total, Error.IO_ERROR);
            post(l -> l.onError(download, Error.IO_ERROR, e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Runs the event on the main thread for the listeners registered at that time. */
    private void post(Consumer<FetchListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (FetchListener listener : listeners) {
                event.accept(listener);
            }
        });
    }
}
