/*
 * A single no-argument callback, so a lambda can implement it.
 */
package unnamed;

public interface AgreementCallback {

    void onContinue();
}
