/*
 * Holds one lazily created shared instance with a rewarded ad and an interstitial ad, both set by
 * loadAds. Each show method reports failure to an optional listener with onAction(false), whether
 * the ad is missing or its show call returns false.
 */
package unnamed;

import android.app.Activity;

import com.jalroro.mania.nmpro003.nmpro002.DoDoShowAdsListener;

public class AdManager {

    public static AdManager sInstance;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Counts every interstitial request, whether or not it was shown.
     */
    public int showCount = 0;

    public static AdManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    public void showInterstitial(final Activity activity, final DoDoShowAdsListener l) {
        // Only odd counts try to show: with showCount 0 the listener gets false, with 1 the ad's
        // show is called, with 2 it gets false again.
        if (interstitialAd != null && showCount % 2 != 0) {
            if (!interstitialAd.show(activity, l) && l != null) {
                l.onAction(false);
            }
        } else if(l != null) {
            l.onAction(false);
        }
        showCount++;
    }

    public void loadAds() {
        rewardedAd = new RewardedAd().load();
        interstitialAd = new InterstitialAd().load();
    }

    public void showRewardedAd(final Activity activity, final DoDoShowAdsListener listener) {
        if (rewardedAd == null) {
            if(listener != null) {
                listener.onAction(false);
            }
            return;
        }
        if (!rewardedAd.show(activity, listener) && listener != null) {
            listener.onAction(false);
        }
    }
}
