/*
 * Robolectric tests for the dialog helpers, the pro-only gate on games and the interstitial
 * counter, all run on a billing activity built fresh in setUp. click presses a button of the
 * latest dialog, drains the main looper and returns the activity intent that press started, or
 * null if it started none. tearDown destroys the activity and clears the AdManager singleton and
 * the games database, so ad counts and rows start over in each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalroro.mania.TestSupport;
import com.jalroro.mania.nmpro001.nmpro001.GamesDatabase;
import com.jalroro.mania.nmpro002.nmpro002.NMProBillingActivity;
import com.jalroro.mania.nmpro003.nmpro002.DoDoShowAdsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    private static final String BILLING = NMProBillingActivity.class.getName();
    /**
     * Any one pro-only category will do; the tests only need a category that the gate treats as
     * pro-only.
     */
    private static final String PRO_ONLY = ProManager.proOnlyTypes.iterator().next();
    private ActivityController<NMProBillingActivity> controller;
    private Activity activity;
    private final List<Boolean> heard = new ArrayList<>();
    /**
     * Each call appends its boolean, so heard records both how many calls came and with which
     * values.
     */
    private final DoDoShowAdsListener listener = heard::add;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(NMProBillingActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        AdManager.sInstance = null;
        TestSupport.dropDatabase();
    }

    private Intent click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // getNextStartedActivity takes the intent off the queue, so each click sees only what that
        // press started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static GameItem game(int id, String category) {
        GameItem game = new GameItem();
        game.id = id;
        game.category = category;
        // The URL points at the local machine; the test looks only at the recorded download start,
        // not at what is fetched.
        game.downloadUrl = "http://127.0.0.1:9/x.zip";
        return game;
    }

    @Test
    public void gatePromptsNonProUsersForProOnlyGames() {
        // A null game is ignored and raises no dialog.
        DataUtils.checkAndShow(activity, null);
        assertNull(ShadowDialog.getLatestDialog());
        // For a user who is not pro, a pro-only category raises a dialog whose positive button
        // opens billing.
        DataUtils.checkAndShow(activity, game(1, PRO_ONLY));
        assertEquals(BILLING, click(AlertDialog.BUTTON_POSITIVE).getComponent().getClassName());
    }

    @Test
    public void gateOpensOtherGamesAndAnyGameForPro() throws Exception {
        var db = GamesDatabase.getInstance(activity).getOpenHelper().getWritableDatabase();
        // Both rows start with downloadStart 0, so MIN turns positive only once game 1 (opened
        // before going pro) and game 2 (pro-only, opened after) have both been started.
        db.execSQL("INSERT INTO games (id,favorite,downloadStart,completedTime) VALUES (1,0,0,0),(2,0,0,0)");
        DataUtils.checkAndShow(activity, game(1, "Puzzle"));
        ProStatus.setPro(activity, true);
        DataUtils.checkAndShow(activity, game(2, PRO_ONLY));
        TestSupport.idleUntil(() -> {
            try (Cursor c = db.query("SELECT MIN(downloadStart) FROM games")) {
                return c.moveToFirst() && c.getLong(0) > 0;
            }
        });
    }

    @Test
    public void watchVideoDialog() {
        // A pro user gets no dialog, and the listener hears false at once.
        ProStatus.setPro(activity, true);
        DialogUtils.showWatchVideoDialog(activity, listener, false);
        assertEquals(Arrays.asList(false), heard);
        assertNull(ShadowDialog.getLatestDialog());
        ProStatus.setPro(activity, false);
        DialogUtils.showWatchVideoDialog(activity, listener, false);
        // For a user who is not pro, the negative button leads to billing.
        assertEquals(BILLING, click(AlertDialog.BUTTON_NEGATIVE).getComponent().getClassName());
        DialogUtils.showWatchVideoDialog(activity, listener, true);
        // With the third argument true, the positive button starts no activity; across both
        // dialogs for the user who is not pro, the listener hears false only once more.
        assertNull(click(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Arrays.asList(false, false), heard);
    }

    @Test
    public void linkButtonsOpenTheirPagesAndAgreementContinues() {
        DialogUtils.showTipDialog(activity);
        // The tip and instruction dialogs open a page with ACTION_VIEW, and the Wi-Fi dialog opens
        // the system Wi-Fi settings.
        assertEquals(Intent.ACTION_VIEW, click(AlertDialog.BUTTON_POSITIVE).getAction());
        DialogUtils.showInstructionDialog(activity);
        assertEquals(Intent.ACTION_VIEW, click(AlertDialog.BUTTON_POSITIVE).getAction());
        DialogUtils.showWifiDialog(activity, true);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, click(AlertDialog.BUTTON_POSITIVE).getAction());
        boolean[] continued = {false};
        // The callback has already run when showAgreementDialog returns, without any button being
        // pressed.
        DialogUtils.showAgreementDialog(activity, () -> continued[0] = true);
        assertTrue(continued[0]);
    }

    @Test
    public void onlyTheCheckedChipIsUnclickable() {
        // Chip 1 starts unclickable and chip 2 gets checked, so afterwards only chip 2 (child
        // index 1) is unclickable and chip 1 is clickable again.
        ChipGroup group = new ChipGroup(activity);
        group.setSingleSelection(true);
        for (int i = 1; i <= 3; i++) {
            Chip chip = new Chip(activity);
            chip.setId(i);
            chip.setClickable(i != 1);
            group.addView(chip);
        }
        group.check(2);
        DialogUtils.disableCheckedChip(group);
        for (int i = 0; i < 3; i++) {
            assertEquals(i != 1, group.getChildAt(i).isClickable());
        }
    }

    @Test
    public void interstitialShowsOnEveryOtherCallElseListenerHearsFalse() {
        // The fake interstitial always reports success, yet three calls show it only once; each of
        // the two calls that skip it gives the listener false.
        AdManager ads = AdManager.getInstance();
        int[] shown = {0};
        ads.interstitialAd = new InterstitialAd() {
            @Override
            public boolean show(Activity a, DoDoShowAdsListener l) {
                shown[0]++;
                return true;
            }
        };
        for (int i = 0; i < 3; i++) {
            ads.showInterstitial(activity, listener);
        }
        assertEquals(1, shown[0]);
        assertEquals(Arrays.asList(false, false), heard);
        // After loadAds, a fourth call also reaches the listener as false.
        ads.loadAds();
        ads.showInterstitial(activity, listener);
        assertEquals(Arrays.asList(false, false, false), heard);
    }
}
