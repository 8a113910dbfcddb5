// Stand-in for the ad service, which is not rebuilt here: no ad is ever available.
package unnamed;

import android.app.Activity;

import com.jalroro.mania.nmpro003.nmpro002.DoDoShowAdsListener;

public class RewardedAd {

    public RewardedAd load() {
        return this;
    }

    public boolean show(Activity activity, DoDoShowAdsListener listener) {
        return false;
    }
}
