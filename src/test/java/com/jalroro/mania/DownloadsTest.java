/*
 * Runs the download path end to end under Robolectric. A local HTTP server serves a known body,
 * rows are written straight into the games table, and the list screens are watched as Fetch
 * reports progress, errors and completion. The server holds back the second half of the file until
 * the latch is released, so a test can see a row mid-download. Completion is checked in
 * completedTime and in the saved bytes.
 */
package com.jalroro.mania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalroro.mania.TestSupport.idleUntil;

import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroro.mania.nmpro001.nmpro001.GamesDatabase;
import com.jalroro.mania.nmpro002.nmpro003.NMProDownloadingListActivity;
import com.jalroro.mania.nmpro002.nmpro004.NMProFavoriteActivity;
import com.sun.net.httpserver.HttpServer;
import com.tonyodev.fetch2.Fetch;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DataUtils;
import unnamed.GameItem;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    final byte[] body = new byte[64 * 1024];
    final CountDownLatch release = new CountDownLatch(1);
    HttpServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        // Each byte is its index cut to 8 bits, so a file saved with parts out of order fails the
        // comparison.
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Sends half the file, then waits for the test before sending the rest.
        server.createContext("/game.zip", exchange -> {
            // The full 65536 bytes are announced up front, so after the first 32768 Fetch can
            // report 50%.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, body.length / 2);
                out.flush();
                release.await();
                out.write(body, body.length / 2, body.length / 2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Released first so a handler still waiting on the latch returns before the server stops.
        release.countDown();
        server.stop(0);
        TestSupport.dropDatabase();
    }

    static GameItem insert(int id, String url, boolean favorite) {
        // Raw SQL fills every column and sets the id without the DAO. The returned object carries
        // only id, URL and category "Classic", which isn't in ProManager.proOnlyTypes.
        GamesDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO games (id, name, console, platform, year, genre, category, downloadUrl,"
                        + " favorite, downloadStart, completedTime) VALUES (?, ?, 'nes', 'NES', '1990', 'Action',"
                        + " 'Classic', ?, ?, 0, 0)", new Object[] {id, "Game " + id, url, favorite});
        GameItem game = new GameItem();
        game.id = id;
        game.downloadUrl = url;
        game.category = "Classic";
        return game;
    }

    static long completedTime(int id) {
        // Uses sInstance directly, so insert must already have built the database.
        try (Cursor c = GamesDatabase.sInstance.getOpenHelper().getReadableDatabase()
                .query("SELECT completedTime FROM games WHERE id = " + id)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    static String rowText(RecyclerView list, int position, int id) {
        // getChildAt counts laid-out child views, which match adapter positions only while all
        // rows are laid out from the top.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void openingAGameDownloadsItWhileListedThenRecordsCompletion() throws Exception {
        NMProDownloadingListActivity activity =
                Robolectric.buildActivity(NMProDownloadingListActivity.class).setup().get();
        GameItem game = insert(1, base + "/game.zip", false);
        DataUtils.checkAndShow(activity, game);

        RecyclerView list = activity.binding.recyclerView;
        // Only half the body has been sent, so the row must read 50% while the server waits.
        idleUntil(() -> list.getChildCount() == 1 && rowText(list, 0, R.id.game_state).equals("Downloading 50%"));
        assertEquals("Game 1", rowText(list, 0, R.id.game_name));

        release.countDown();
        // Once the rest is sent, the completion listener stores completedTime and the row leaves
        // the downloading query.
        idleUntil(() -> completedTime(1) > 0 && list.getChildCount() == 0);
        // The saved name is the id, an underscore and the URL's last segment.
        File file = new File(activity.getFilesDir(), "downloads/1_game.zip");
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void anHttpErrorReachesTheRowAndTheTipShows() throws Exception {
        NMProDownloadingListActivity activity =
                Robolectric.buildActivity(NMProDownloadingListActivity.class).setup().get();
        DataUtils.checkAndShow(activity, insert(2, base + "/missing.zip", false));
        RecyclerView list = activity.binding.recyclerView;
        // No context is registered for /missing.zip, so the server answers with an error status
        // that reaches the row as HTTP_ERROR.
        idleUntil(() -> list.getChildCount() == 1 && rowText(list, 0, R.id.game_state).equals("Error: HTTP_ERROR"));
        assertEquals(0, completedTime(2));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_tip)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void favoritesListTheFavoriteGamesAndFollowCompletion() throws Exception {
        // Two favorites and one non-favorite, so only games 3 and 4 are listed, sorted by name.
        insert(3, base + "/game.zip", true);
        insert(4, base + "/other.zip", true);
        insert(5, base + "/third.zip", false);
        NMProFavoriteActivity activity = Robolectric.buildActivity(NMProFavoriteActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Game 3", rowText(list, 0, R.id.game_name));
        assertEquals("Game 4", rowText(list, 1, R.id.game_name));

        // Released before enqueueing so the file arrives in one go. The download is queued
        // straight through Fetch rather than checkAndShow.
        release.countDown();
        Fetch.Impl.getDefaultInstance().enqueue(base + "/game.zip", activity.getFilesDir() + "/game.zip");
        idleUntil(() -> rowText(list, 0, R.id.game_state).equals("Completed"));
        // No download has come in for game 4's URL, so stateText gives an empty string.
        assertEquals("", rowText(list, 1, R.id.game_state));
    }
}
