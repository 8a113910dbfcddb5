// Stand-in for the unserved billing service. It answers unpaid: a purchase is never paid, and a
// query finds only the purchases that a test itself put into `purchases`. A query of a type with
// no registered product ids fails.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.jalroro.mania.nmpro003.nmpro001.nmpro002.nmpro001.nmpro001.nmpro004.BillingEasyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingHelper {

    public static final Map<String, List<String>> productIds = new HashMap<>();
    public static final List<PurchaseInfo> purchases = new CopyOnWriteArrayList<>();
    public static String lastPurchaseRequest;
    private static final List<BillingCallbacks> listeners = new CopyOnWriteArrayList<>();

    public static void addProductIds(String type, String... ids) {
        productIds.put(type, Arrays.asList(ids));
    }

    public static void setServerCheck(boolean check) {
    }

    public static void addListener(BillingCallbacks listener) {
        listeners.add(listener);
    }

    public static void removeListener(BillingCallbacks listener) {
        listeners.remove(listener);
    }

    public static void init(Context context) {
    }

    public static void start() {
    }

    public static void queryPurchases(String type, QueryCallback callback) {
        List<String> ids = productIds.get(type);
        List<PurchaseInfo> found = new ArrayList<>();
        if (ids != null) {
            for (PurchaseInfo purchase : purchases) {
                if (ids.contains(purchase.productId)) {
                    found.add(purchase);
                }
            }
        }
        callback.onResult(new BillingEasyResult(ids != null), found);
    }

    public static void acknowledge(String purchaseToken) {
        for (PurchaseInfo purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
    }

    public static void purchase(Activity activity, String productId) {
        lastPurchaseRequest = productId;
        for (BillingCallbacks listener : listeners) {
            listener.onPurchasesUpdated(new BillingEasyResult(false), new ArrayList<PurchaseInfo>());
        }
    }
}
