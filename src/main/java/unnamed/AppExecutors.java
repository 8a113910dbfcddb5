/*
 * Shares one executor pair for the whole process through a lazily built singleton.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for disk work, and the main looper.
 */
public class AppExecutors {

    public static AppExecutors sInstance;
    /**
     * One thread runs disk tasks one at a time in submission order, so two writes never overlap.
     */
    public final Executor diskIO = Executors.newSingleThreadExecutor();
    public final Executor mainThread = new Executor() {
        // Bound to the main looper at construction, so posting works from any thread.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static synchronized AppExecutors getInstance() {
        if (sInstance == null) {
            sInstance = new AppExecutors();
        }
        return sInstance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
