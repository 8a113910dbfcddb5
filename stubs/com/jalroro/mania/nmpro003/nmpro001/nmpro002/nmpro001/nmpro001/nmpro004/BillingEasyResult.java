// Stand-in for the unserved billing library: the outcome of a billing call.
package com.jalroro.mania.nmpro003.nmpro001.nmpro002.nmpro001.nmpro001.nmpro004;

public class BillingEasyResult {

    public final boolean success;

    public BillingEasyResult(boolean success) {
        this.success = success;
    }
}
