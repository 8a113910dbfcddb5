/*
 * Builds, once per view model, a paged LiveData over the games that have started and not finished
 * downloading, ordered by start time.
 */
package downloading;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import unnamed.DataUtils;
import unnamed.GameItem;

/**
 * Games whose download has started and not completed.
 */
public class DownloadingViewModel extends AndroidViewModel {

    public final LiveData<PagedList<GameItem>> downloadingGames;

    public DownloadingViewModel(@NonNull Application application) {
        super(application);
        downloadingGames = new LivePagedListBuilder<>(
                DataUtils.getGamesDao(application).getDownloadingGames(),
                DataUtils.defaultPagingConfig()).build();
    }

    /**
     * Reloads the list from the database.
     */
    public void refresh() {
        // Before the first page loads the value is null and nothing happens. Invalidating the
        // source makes the builder create a fresh one from the DAO factory and emit a new list.
        PagedList<GameItem> list = downloadingGames.getValue();
        if (list != null) {
            list.getDataSource().invalidate();
        }
    }
}
