/*
 * Robolectric tests for the NES game list screen. Each test seeds four rows straight into the Room
 * games table through the writable SQL handle, then starts the list activity with console "nes".
 * The tests then poll the main looper until paging and the loading popup settle. The helpers
 * flatten the adapter's list and a popup's chip texts into comma-joined strings, so a whole state
 * compares in one assertion, and pick drives the filter popup as a user would. tearDown drops the
 * database, so every test starts from the same four rows.
 */
package com.jalroro.mania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalroro.mania.TestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalroro.mania.nmpro001.nmpro001.GamesDatabase;
import com.jalroro.mania.nmpro002.nmpro006.NMProGameListActivity;
import com.jalroro.mania.nmpro002.nmpro009.NMProSearchActivity;

import adapter.GameListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.GameItem;

@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    /**
     * Without dropping the database, the next launch would insert the same four rows again beside
     * the ones left over.
     */
    @After
    public void tearDown() {
        TestSupport.dropDatabase();
    }


    static ActivityController<NMProGameListActivity> launch() {
        SupportSQLiteDatabase db = GamesDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getWritableDatabase();
        // Three rows have console nes and one has snes, so only Contra, Bomberman and Zelda belong
        // to the list; Zelda's FDS platform gives the filter a second platform and a third year.
        String[][] rows = {{"Contra", "nes", "NES", "1988", "Action"},
                {"Bomberman", "nes", "NES", "1985", "Action"},
                {"Zelda", "nes", "FDS", "1986", "Adventure"},
                {"Mario World", "snes", "SNES", "1990", "Platform"}};
        for (String[] row : rows) {
            // The five bind arguments fill the placeholders in row order, and favorite,
            // downloadStart and completedTime are written as 0 for every game.
            db.execSQL("INSERT INTO games (name, console, platform, year, genre, favorite,"
                    + " downloadStart, completedTime) VALUES (?, ?, ?, ?, ?, 0, 0, 0)", row);
        }
        // setup runs create, start and resume, so the returned activity is already showing and has
        // begun its first load.
        return Robolectric.buildActivity(NMProGameListActivity.class, new Intent()
                .putExtra("extra_console", "nes")).setup();
    }

    /**
     * An adapter whose current list is still null reads as an empty string, so idleUntil can poll
     * it before the first page arrives.
     */
    static String names(GameListAdapter adapter) {
        List<String> names = new ArrayList<>();
        if (adapter.getCurrentList() != null) {
            for (GameItem game : adapter.getCurrentList()) {
                names.add(game.name);
            }
        }
        return String.join(",", names);
    }

    /**
     * Every child is cast to Chip, so a group holding any other kind of view would throw
     * ClassCastException here.
     */
    static String texts(ChipGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((Chip) group.getChildAt(i)).getText().toString());
        }
        return String.join(",", texts);
    }

    /** Checks the chip with the text, then closes the popup, which applies the filter. */
    static void pick(NMProGameListActivity activity, ChipGroup group, String text) {
        // A text that no chip carries checks nothing, and closing then applies whatever was
        // already selected.
        activity.showFilterPopup();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((Chip) group.getChildAt(i)).getText().toString().equals(text)) {
                group.check(group.getChildAt(i).getId());
            }
        }
        activity.filterPopup.findViewById(R.id.filter_close).performClick();
    }

    @Test
    public void listsConsoleGamesAndFiltersThemInPopup() throws Exception {
        NMProGameListActivity activity = launch().get();
        GameListAdapter adapter = activity.adapter;
        // The first order is by name, so Bomberman comes before Contra, and Mario World is left
        // out as snes. The loading popup must also be gone before rows are read.
        idleUntil(() -> names(adapter).equals("Bomberman,Contra,Zelda") && !activity.popup.isShow());
        assertEquals("NES", activity.getTitle().toString());
        TextView first = activity.binding.recyclerView.getChildAt(0).findViewById(R.id.game_name);
        assertEquals("Bomberman", first.getText().toString());

        activity.showFilterPopup();
        NMProGameListActivity.GameFilterPopup popup = activity.filterPopup;
        // The filter popup hangs on the window's decor view rather than on the content view.
        assertEquals(activity.getWindow().getDecorView(), popup.getParent());
        // Waiting for 3 genre chips (All, Action, Adventure) lets the chip lists finish loading
        // before all three groups are read.
        idleUntil(() -> popup.genreGroup.getChildCount() == 3);
        // Each group opens with an All chip, followed by the distinct NES values in ascending
        // order; 1990 is absent because only the snes game has it.
        assertEquals("All,FDS,NES", texts(popup.platformGroup));
        assertEquals("All,1985,1986,1988", texts(popup.yearGroup));
        assertEquals("All,Action,Adventure", texts(popup.genreGroup));

        // Picking year 1988 leaves Contra alone, and the loading popup is showing again while that
        // query runs.
        pick(activity, popup.yearGroup, "1988");
        assertTrue(activity.popup.isShow());
        idleUntil(() -> names(adapter).equals("Contra"));
        // The year goes back to All before sorting, so Z to A reverses all three names.
        pick(activity, popup.yearGroup, "All");
        pick(activity, popup.sortGroup, "Z to A");
        idleUntil(() -> names(adapter).equals("Zelda,Contra,Bomberman"));

        // FDS holds only Zelda, from 1986, so adding year 1985 leaves nothing; the empty view's
        // text then names the platform first and the year second.
        pick(activity, popup.platformGroup, "FDS");
        pick(activity, popup.yearGroup, "1985");
        idleUntil(() -> adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.no_games_found, "FDS", "1985"),
                activity.binding.emptyView.getText().toString());
    }

    @Test
    public void searchMenuOpensSearchThatFindsByPartOfName() throws Exception {
        NMProGameListActivity activity = launch().get();
        // One idle lets the first load settle before the menu item is triggered.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Calling onOptionsItemSelected with the toolbar's own item takes the same path as a tap
        // on it.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_search));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NMProSearchActivity.class.getName(), intent.getComponent().getClassName());
        // The console extra is carried over, so the search stays within nes games.
        assertEquals("nes", intent.getStringExtra("extra_console"));

        NMProSearchActivity search = Robolectric.buildActivity(NMProSearchActivity.class, intent)
                .setup().get();
        // "ont" sits in the middle of Contra, so the search must match any part of a name, not
        // only its start.
        search.binding.searchQuery.setText("ont");
        idleUntil(() -> names(search.adapter).equals("Contra"));
    }

    @Test
    public void noticeHidesOnceOpenedAndNoConsoleCloses() {
        ActivityController<NMProGameListActivity> controller = launch();
        View notice = controller.get().binding.noticeView;
        assertEquals(View.VISIBLE, notice.getVisibility());
        // The click is expected to record that the notice was opened; the pause and resume cycle
        // then checks that it stays hidden when the screen returns.
        notice.performClick();
        controller.pause().resume();
        assertEquals(View.GONE, notice.getVisibility());

        // With no extra_console at all, the activity is already finishing right after create.
        assertTrue(Robolectric.buildActivity(NMProGameListActivity.class).create().get().isFinishing());
    }
}
