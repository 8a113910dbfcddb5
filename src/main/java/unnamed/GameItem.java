/*
 * Maps each public field to a column of the games table that GameDao's queries filter on.
 */
package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One game row. Times are epoch milliseconds, 0 meaning not yet.
 */
@Entity(tableName = "games")
public class GameItem {

    /**
     * An id of 0 lets Room generate one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String console;
    public String platform;
    public String year;
    public String genre;
    public String category;
    public String downloadUrl;
    public boolean favorite;
    public long downloadStart;
    public long completedTime;

    public String getCategory() {
        return category;
    }
}
