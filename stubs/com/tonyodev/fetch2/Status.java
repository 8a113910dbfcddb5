// Stand-in for the unserved download library: the states this client's downloads go through.
package com.tonyodev.fetch2;

/**
 * The library has more states, such as PAUSED and CANCELLED, which this stub never reaches.
 */
public enum Status {
    QUEUED, DOWNLOADING, COMPLETED, FAILED
}
