// Stand-in for the unserved download library: one download's state, written by the client's
// worker thread.
package com.tonyodev.fetch2;

/**
 * A plain class in this stub, while the library's Download is an interface.
 */
public class Download {
    private final String url;
    private final String file;
    private volatile Status status = Status.QUEUED;
    private volatile long downloaded;
    private volatile long total = -1;
    private volatile Error error;

    public Download(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public void update(Status status, long downloaded, long total, Error error) {
        this.downloaded = downloaded;
        this.total = total;
        this.error = error;
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Status getStatus() {
        return status;
    }

    /** Percent done, 0..100, or -1 while the size is unknown. */
    public int getProgress() {
        long total = this.total;
        if (total > 0) {
            return (int) (downloaded * 100 / total);
        }
        return status == Status.COMPLETED ? 100 : -1;
    }

    public Error getError() {
        return error;
    }
}
