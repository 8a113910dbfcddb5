/*
 * Gates the opening of a game: a purchase page, a purchase dialog for one game, and the download
 * of a game that may be opened.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalroro.mania.nmpro002.nmpro002.NMProBillingActivity;
import com.tonyodev.fetch2.Fetch;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The pro gate in front of opening a game. The pro flag itself is ProStatus.
 */
public abstract class ProManager {

    /**
     * Categories that only pro users may open.
     */
    public static final Set<String> proOnlyTypes = new HashSet<>(Arrays.asList("Arcade", "Premium"));

    public static void openPurchasePage(Activity activity) {
        activity.startActivity(new Intent(activity, NMProBillingActivity.class));
    }

    public static void handleItem(Activity activity, GameItem game) {
        DialogUtils.showPurchaseDialog(activity, game);
    }

    /**
     * Records the download start in the games table and downloads the file into the app's storage.
     */
    public static void openItem(final Activity activity, final GameItem game) {
        // The time is taken here, before the disk task is queued. The download is queued right
        // away without waiting for that write.
        final long now = System.currentTimeMillis();
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                DataUtils.getGamesDao(activity).setDownloadStart(game.id, now);
            }
        });
        // The id prefix keeps games whose URLs end alike apart, e.g. id 1 with .../game.zip gives
        // downloads/1_game.zip. A URL with no path segment gives the text "null" after the
        // underscore.
        File file = new File(DownloadInfo.getDownloadDir(activity),
                game.id + "_" + Uri.parse(game.downloadUrl).getLastPathSegment());
        Fetch.Impl.getDefaultInstance().enqueue(game.downloadUrl, file.getPath());
    }
}
