/*
 * Drives NMProBillingActivity under Robolectric against BillingHelper's static purchases, product
 * ids and last purchase request, which the tests fill in and tearDown resets. Each test starts the
 * screen and changes that state or the stored pro flag. It then checks that the flag and the two
 * layouts agree.
 */
package com.jalroro.mania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.jalroro.mania.nmpro002.nmpro002.NMProBillingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.jalroro.mania.databinding.ActivityBillingBinding;
import unnamed.BillingHelper;
import unnamed.ProStatus;
import unnamed.PurchaseInfo;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private ActivityController<NMProBillingActivity> controller;

    @After
    public void tearDown() {
        // Static state outlives a test, so it is cleared here; otherwise one test's purchase would
        // make the next start pro.
        controller.pause().stop().destroy();
        BillingHelper.purchases.clear();
        BillingHelper.productIds.clear();
        BillingHelper.lastPurchaseRequest = null;
    }

    private NMProBillingActivity start() {
        controller = Robolectric.buildActivity(NMProBillingActivity.class).setup();
        return controller.get();
    }

    /**
     * The pro layout and the purchase layout must show in opposite states, matching the stored
     * flag.
     */
    private static void assertPro(NMProBillingActivity activity, boolean pro) {
        assertEquals(pro, ProStatus.isPro(activity));
        assertEquals(pro ? View.VISIBLE : View.GONE, activity.binding.proLayout.getVisibility());
        assertEquals(pro ? View.GONE : View.VISIBLE, activity.binding.purchaseLayout.getVisibility());
    }

    @Test
    public void buttonsBuyTheirProductsAndTheScreenStaysUnpaid() {
        NMProBillingActivity activity = start();
        assertPro(activity, false);
        ActivityBillingBinding b = activity.binding;
        Button[] buttons = {b.weekButton, b.monthButton, b.yearButton, b.lifetimeButton};
        String[] ids = {"nxmpro_subs_week", "nxmpro_subs_month", "nxmpro_subs_year", "nxmpro_my_in"};
        // A click only records the product id asked for. With no purchase added, the screen must
        // stay unpaid.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(ids[i], BillingHelper.lastPurchaseRequest);
            assertPro(activity, false);
        }
        // Lets posted main-thread work run before the toolbar menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_tip)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storedPurchaseShowsProAfterResumeAndIsAcknowledged() {
        NMProBillingActivity activity = start();
        PurchaseInfo bought = new PurchaseInfo("nxmpro_my_in", false);
        BillingHelper.purchases.add(bought);
        // The test expects the resume to pick up the added purchase, show pro and acknowledge it.
        controller.pause().resume();
        assertPro(activity, true);
        assertTrue(bought.isAcknowledged());
    }

    @Test
    public void failedOneTimeQueryKeepsTheStoredFlag() {
        NMProBillingActivity activity = start();
        // With that product type removed from BillingHelper.productIds, the stored true flag must
        // survive the resume.
        BillingHelper.productIds.remove("inapp-non-consumable");
        ProStatus.setPro(activity, true);
        controller.pause().resume();
        assertPro(activity, true);
    }
}
