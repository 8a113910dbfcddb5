/*
 * Static helpers for games data: a paging setup, access to the game DAO, a null-guarded hand-off
 * of an item to ProManager, and recording when a download finishes. The completion time is written
 * on the disk executor, not on the caller's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.paging.PagedList;

import com.jalroro.mania.nmpro001.nmpro001.GamesDatabase;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

public abstract class DataUtils {

    /**
     * Pages hold 50 items, and placeholders are off, so rows not yet loaded are left out of the
     * list rather than shown as nulls.
     */
    public static PagedList.Config defaultPagingConfig() {
        return new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(50)
                .build();
    }

    public static synchronized GameDao getGamesDao(Context context) {
        return GamesDatabase.getInstance(context).gameDao();
    }

    public static void checkAndShow(Activity activity, GameItem callback) {
        if (callback == null || activity == null) {
            return;
        }
        ProManager.handleItem(activity, callback);
    }

    public static void markDownloadCompleted(final Context context, final Download download) {
        if (download == null || context == null) {
            return;
        }
        AppExecutors.getInstance().diskIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // The status is read when the task runs. Only a completed download gets
                        // the row for its URL stamped with the current time in milliseconds.
                        if (download.getStatus() == Status.COMPLETED)
                            DataUtils.getGamesDao(context)
                                    .setCompletedTime(download.getUrl(), System.currentTimeMillis());
                    }
                });
    }
}
