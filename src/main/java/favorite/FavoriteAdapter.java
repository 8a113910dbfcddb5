/*
 * Only adds setActivity, which stores the activity as the context that a row tap passes to
 * checkAndShow.
 */
package favorite;

import android.app.Activity;

import downloading.DownloadingAdapter;

/**
 * The same rows as the downloading list; a tap opens the game.
 */
public class FavoriteAdapter extends DownloadingAdapter {

    public FavoriteAdapter(FavoriteViewModel viewModel) {
        super(viewModel);
    }

    public void setActivity(Activity activity) {
        setContext(activity);
    }
}
