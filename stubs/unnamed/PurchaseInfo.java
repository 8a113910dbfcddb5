// Stand-in for the unserved billing library: one purchase held by the store.
package unnamed;

public class PurchaseInfo {

    public final String productId;
    public boolean acknowledged;

    public PurchaseInfo(String productId, boolean acknowledged) {
        this.productId = productId;
        this.acknowledged = acknowledged;
    }

    public boolean isPurchased() {
        return true;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return "token-" + productId;
    }
}
