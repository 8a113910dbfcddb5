/*
 * idleUntil polls a condition while advancing the main looper's clock 20 ms per round, and sleeps
 * 10 ms of real time so background threads can post results. It fails with "timed out" after 500
 * rounds, roughly 5 s of wall time.
 */
package com.jalroro.mania;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalroro.mania.nmpro001.nmpro001.GamesDatabase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Waits for Room, paging and download results, and drops the games database between tests.
 */
public abstract class TestSupport {

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static void dropDatabase() {
        if (GamesDatabase.sInstance != null) {
            // Closing and clearing the singleton before deleting the file keeps later tests from
            // using a handle to a deleted database.
            GamesDatabase.sInstance.close();
            GamesDatabase.sInstance = null;
        }
        RuntimeEnvironment.getApplication().deleteDatabase("games.db");
    }
}
