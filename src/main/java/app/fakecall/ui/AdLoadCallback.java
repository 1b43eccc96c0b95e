/*
 * Records the outcome of an interstitial ad load on MainActivity.fullScreenAd, which
 * ScheduleClickListener reads to decide whether to show an ad before an immediate call.
 */
package app.fakecall.ui;

import android.util.Log;

import com.dalneria.fakecall.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.fullScreenAd = interstitialAd;
        Log.i("ContentValues", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ContentValues", loadAdError.toString());
        // With the field cleared, the "now" option skips the ad and posts the call launcher
        // directly.
        activity.fullScreenAd = null;
    }
}
