// Stand-in for the unserved billing library: the answer to a purchase query.
package unnamed;

import com.jalroro.mania.nmpro003.nmpro001.nmpro002.nmpro001.nmpro001.nmpro004.BillingEasyResult;

public interface QueryCallback {

    void onResult(BillingEasyResult result, Object data);
}
