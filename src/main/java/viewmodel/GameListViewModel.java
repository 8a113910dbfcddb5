/*
 * Holds the filter of one console's game list and rebuilds the paged list each time it changes.
 * Each setter first stores its fields, then sets the filter LiveData. switchMap then reruns the
 * query with the fields as they stand and drops the previous list. Nothing is emitted until
 * setConsole first sets the filter.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.List;

import unnamed.DataUtils;
import unnamed.GameDao;
import unnamed.GameItem;

/**
 * The games of one console, filtered and sorted; every change of filter builds a new list.
 */
public class GameListViewModel extends AndroidViewModel {

    public String console;
    public String year = "";
    public String platform = "";
    public String genre = "";
    public String name = "";
    public boolean ascending = true;

    /**
     * Its value is always null; only its change events matter. setValue must run on the main
     * thread.
     */
    private final MutableLiveData<Object> filter = new MutableLiveData<>();
    public final LiveData<PagedList<GameItem>> games = Transformations.switchMap(filter,
            new Function<Object, LiveData<PagedList<GameItem>>>() {
                @Override
                public LiveData<PagedList<GameItem>> apply(Object input) {
                    return new LivePagedListBuilder<>(
                            dao().getGames(console, year, platform, genre, ascending, name),
                            DataUtils.defaultPagingConfig()).build();
                }
            });

    public GameListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setConsole(String console) {
        this.console = console;
        filter.setValue(null);
    }

    public void applyFilter(String year, String platform, boolean ascending, String genre) {
        // The search text is left as it was, so a filter change keeps the current search.
        this.year = year;
        this.platform = platform;
        this.ascending = ascending;
        this.genre = genre;
        filter.setValue(null);
    }

    /**
     * Games whose name contains the text.
     */
    public void search(String name) {
        this.name = name;
        filter.setValue(null);
    }

    /**
     * These query on the calling thread, so under Room's default they must be called off the main
     * thread.
     */
    public List<String> getPlatforms() {
        return dao().getPlatforms(console);
    }

    public List<String> getYears() {
        return dao().getYears(console);
    }

    public List<String> getGenres() {
        return dao().getGenres(console);
    }

    private GameDao dao() {
        return DataUtils.getGamesDao(getApplication());
    }
}
