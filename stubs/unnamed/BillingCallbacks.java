// Stand-in for the unserved billing library: what a purchase flow tells its listeners.
package unnamed;

import com.jalroro.mania.nmpro003.nmpro001.nmpro002.nmpro001.nmpro001.nmpro004.BillingEasyResult;

import java.util.List;

public interface BillingCallbacks {

    void onPurchasesUpdated(BillingEasyResult result, List list);
}
