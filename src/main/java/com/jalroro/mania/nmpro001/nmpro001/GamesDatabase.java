/*
 * Gives the process one Room database over the games table. It is built lazily on first request
 * from the application context, so no Activity is held.
 */
package com.jalroro.mania.nmpro001.nmpro001;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.GameDao;
import unnamed.GameItem;

/**
 * The games database. It starts empty: its rows are the app's data.
 */
@Database(entities = {GameItem.class}, version = 1, exportSchema = false)
public abstract class GamesDatabase extends RoomDatabase {

    public static GamesDatabase sInstance;

    // Synchronized so two threads asking at once can't build two instances. The tests read
    // sInstance directly once this has run.
    public static synchronized GamesDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(),
                    GamesDatabase.class, "games.db").build();
        }
        return sInstance;
    }

    public abstract GameDao gameDao();
}
