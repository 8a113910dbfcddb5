/*
 * Lets the user buy a pro upgrade and shows either a pro panel or a purchase panel, chosen by the
 * flag stored through ProStatus. onCreate registers one in-app product and three subscription IDs
 * plus a listener with BillingHelper before starting it, and every onResume queries existing
 * purchases again. Both the query path and the purchase-update listener acknowledge purchased
 * items that are not yet acknowledged. They then pass the result to applyProStatus, which stores
 * the flag and redraws the panels on the UI thread. The listener is removed in onDestroy.
 */
package com.jalroro.mania.nmpro002.nmpro002;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalroro.mania.R;
import com.jalroro.mania.databinding.ActivityBillingBinding;
import com.jalroro.mania.nmpro002.nmpro001.MyBaseActivty;
import com.jalroro.mania.nmpro003.nmpro001.nmpro002.nmpro001.nmpro001.nmpro004.BillingEasyResult;

import java.util.List;

import unnamed.BillingCallbacks;
import unnamed.BillingHelper;
import unnamed.DialogUtils;
import unnamed.ProStatus;
import unnamed.PurchaseInfo;
import unnamed.QueryCallback;

public class NMProBillingActivity extends MyBaseActivty
{
    public ActivityBillingBinding binding;
    /**
     * Receives purchase updates once initBilling registers it through BillingHelper.addListener;
     * as a member class it can call applyProStatus on this activity.
     */
    public class BillingListener implements BillingCallbacks
    {
        // the other callbacks keep their default behaviour

        @Override
        public void onPurchasesUpdated(BillingEasyResult result, List list) {
            // Unlike checkPurchases, a failed result or a list with no purchased item stores pro
            // as false here, so one update can turn pro off. Example: a successful result with one
            // purchased item and one not purchased gives hasPro true, shows the toast and stores
            // true.
            boolean hasPro = false;
            if (result.success) {
                for (PurchaseInfo item : (List<PurchaseInfo>) list) {
                    if (item.isPurchased()) {
                        if(!item.isAcknowledged()) {
                            // Each purchased but unacknowledged item is acknowledged by its token;
                            // hasPro is set whether or not acknowledgement was needed.
                            BillingHelper.acknowledge(item.getPurchaseToken());
                        }
                        hasPro = true;
                    }
                }
            }
            if (hasPro) {
                DialogUtils.showToastAsync(NMProBillingActivity.this, R.string.pro_activated);
            }
            applyProStatus(hasPro);
        }
    }
    /**
     * A single final instance, so onDestroy passes removeListener the same object that initBilling
     * passed to addListener.
     */
    public final BillingListener listener = new BillingListener();

    public final void initBilling()
    {
        // iap nxmpro_my_in
        // subs nxmpro_subs_month (每月)
        //      nxmpro_subs_year (每年)
        //      nxmpro_subs_week (每周)
        BillingHelper.addProductIds("inapp-non-consumable", "nxmpro_my_in");
        // The type strings here match the ones checkPurchases queries, and these IDs match the
        // ones the buttons in refreshPurchaseUi purchase.
        BillingHelper.addProductIds("subs", "nxmpro_subs_month", "nxmpro_subs_year", "nxmpro_subs_week");
        BillingHelper.setServerCheck(true);
        BillingHelper.addListener(listener);
        // Product IDs, the server check and the listener are all set before init, and onCreate
        // calls start only after this method returns.
        BillingHelper.init(this);
    }

    /**
     * Queries subscriptions first and queries the one-time product only when no subscription is
     * purchased, so a subscriber costs one query; a failed subscription query also falls through
     * to the second query. Trace: subs succeeds with nothing purchased, then inapp succeeds with
     * one purchased item, giving applyProStatus(true).
     */
    public final void checkPurchases() {
        BillingHelper.queryPurchases("subs", new QueryCallback() {
            @Override
            public void onResult(BillingEasyResult result, Object data) {
                List list = (List) data;
                boolean hasPro = false;
                if (result.success) {
                    for (PurchaseInfo item : (List<PurchaseInfo>) list) {
                        if (item.isPurchased()) {
                            if(!item.isAcknowledged()) {
                                BillingHelper.acknowledge(item.getPurchaseToken());
                            }
                            hasPro = true;
                        }
                    }
                }

                // A false result here leaves the stored flag unchanged; the one-time product query
                // decides it.
                if (hasPro) {
                    applyProStatus(hasPro);
                }
                else {
                    BillingHelper.queryPurchases("inapp-non-consumable", new QueryCallback() {
                        @Override
                        public void onResult(BillingEasyResult result, Object data) {
                            List list = (List) data;
                            // Only a successful second query rewrites the flag, and it may write
                            // false.
                            if (result.success) {
                                boolean hasPro = false;
                                for (PurchaseInfo item : (List<PurchaseInfo>) list) {
                                    if (item.isPurchased()) {
                                        if(!item.isAcknowledged()) {
                                            BillingHelper.acknowledge(item.getPurchaseToken());
                                        }
                                        hasPro = true;
                                    }
                                }
                                applyProStatus(hasPro);
                            }
                            else {
                                // On failure the stored flag is kept and the panels are redrawn
                                // from it; the redraw is posted to the UI thread because it
                                // changes views.
                                NMProBillingActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshPurchaseUi();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Stores the flag before posting the redraw, so refreshPurchaseUi reads the new value through
     * ProStatus.isPro.
     */
    public final void applyProStatus(final boolean hasPro) {
        ProStatus.setPro(this, hasPro);

        this.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                refreshPurchaseUi();
            }
        });
    }

    /**
     * Must run on the UI thread because it changes views. Each redraw without pro sets the click
     * listeners again, replacing earlier ones; each button starts a purchase of one product ID,
     * and the lifetime button buys the in-app product.
     */
    public final void refreshPurchaseUi()
    {
        if (ProStatus.isPro(this)) {
            binding.proLayout.setVisibility(View.VISIBLE);
            binding.purchaseLayout.setVisibility(View.GONE);
        }
        else {
            binding.proLayout.setVisibility(View.GONE);
            binding.purchaseLayout.setVisibility(View.VISIBLE);
            binding.weekButton.setOnClickListener(new android.view.View.OnClickListener()
            {
                @Override
                public void onClick(android.view.View view)
                {
                    BillingHelper.purchase(NMProBillingActivity.this, "nxmpro_subs_week");
                }
            });
            binding.monthButton.setOnClickListener(new android.view.View.OnClickListener()
            {
                @Override
                public void onClick(android.view.View view)
                {
                    BillingHelper.purchase(NMProBillingActivity.this, "nxmpro_subs_month");
                }
            });
            binding.yearButton.setOnClickListener(new android.view.View.OnClickListener()
            {
                @Override
                public void onClick(android.view.View view)
                {
                    BillingHelper.purchase(NMProBillingActivity.this, "nxmpro_subs_year");
                }
            });
            binding.lifetimeButton.setOnClickListener(new android.view.View.OnClickListener()
            {
                @Override
                public void onClick(android.view.View view)
                {
                    BillingHelper.purchase(NMProBillingActivity.this, "nxmpro_my_in");
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initToolbar looks up the toolbar in this layout and before
        // any path reaches refreshPurchaseUi.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing);

        initToolbar(true);
        initBilling();
        BillingHelper.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.billing, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Pairs with addListener in initBilling and uses the same listener instance.
        BillingHelper.removeListener(listener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The up arrow closes the screen, the tip item shows a dialog, and other items go to the
        // default handling.
        if (id == android.R.id.home)
        {
            finish();
            return true;
        }
        if (id == R.id.action_tip)
        {
            DialogUtils.showTipMessageDialog(this, R.string.billing_tip);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, including the first, so the purchase state is
        // queried again each time.
        checkPurchases();
    }

}
