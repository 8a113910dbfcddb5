/*
 * Room queries over the games table: a filtered and sorted game list, a console's distinct filter
 * values, the favorite and in-progress lists, and the writes that move a row through favoriting
 * and downloading.
 */
package unnamed;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * An empty filter value ("") matches every row.
 */
@Dao
public interface GameDao {

    /**
     * The name is wrapped in % wildcards, so "" matches every non-null name, and a typed % or _
     * also acts as a wildcard. With ascending true, the first CASE sorts by name and the second is
     * NULL for every row; false swaps them.
     */
    @Query("SELECT * FROM games WHERE console = :console"
            + " AND (:year = '' OR year = :year) AND (:platform = '' OR platform = :platform)"
            + " AND (:genre = '' OR genre = :genre) AND name LIKE '%' || :name || '%'"
            + " ORDER BY CASE WHEN :ascending THEN name END ASC, CASE WHEN NOT :ascending THEN name END DESC")
    DataSource.Factory<Integer, GameItem> getGames(String console, String year, String platform,
                                                   String genre, boolean ascending, String name);

    @Query("SELECT DISTINCT platform FROM games WHERE console = :console ORDER BY platform")
    List<String> getPlatforms(String console);

    @Query("SELECT DISTINCT year FROM games WHERE console = :console ORDER BY year")
    List<String> getYears(String console);

    @Query("SELECT DISTINCT genre FROM games WHERE console = :console ORDER BY genre")
    List<String> getGenres(String console);

    @Query("SELECT * FROM games WHERE favorite ORDER BY name")
    DataSource.Factory<Integer, GameItem> getFavoriteGames();

    @Query("SELECT * FROM games WHERE downloadStart > 0 AND completedTime = 0 ORDER BY downloadStart")
    DataSource.Factory<Integer, GameItem> getDownloadingGames();

    @Query("UPDATE games SET favorite = :favorite WHERE id = :id")
    void setFavorite(int id, boolean favorite);

    /**
     * Clearing completedTime puts a re-downloaded game back in the downloading list.
     */
    @Query("UPDATE games SET downloadStart = :time, completedTime = 0 WHERE id = :id")
    void setDownloadStart(int id, long time);

    /**
     * Matched by URL, so every row sharing that URL is marked.
     */
    @Query("UPDATE games SET completedTime = :time WHERE downloadUrl = :url")
    void setCompletedTime(String url, long time);
}
