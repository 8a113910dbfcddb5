/*
 * Builds, once per view model, a paged LiveData over the favorite games sorted by name. Room
 * invalidates the source on writes to the table, so a toggled favorite appears or drops out by
 * itself.
 */
package favorite;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import unnamed.DataUtils;
import unnamed.GameItem;

/**
 * The games marked favorite.
 */
public class FavoriteViewModel extends AndroidViewModel {

    public final LiveData<PagedList<GameItem>> favoriteGames;

    public FavoriteViewModel(@NonNull Application application) {
        super(application);
        favoriteGames = new LivePagedListBuilder<>(
                DataUtils.getGamesDao(application).getFavoriteGames(),
                DataUtils.defaultPagingConfig()).build();
    }
}
