package app.fakecall.ui;

import android.util.Log;

import com.dalneria.fakecall.MainActivity;

import adcore.LoadFailure;
import interstitial.FullScreenAd;
import ads.LoadCallback;

public final class AdLoadCallback extends LoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Object o) {
        FullScreenAd interstitialAd = (FullScreenAd) o;
        // Stored on the activity so the schedule button can show it.
        activity.fullScreenAd = interstitialAd;
        Log.i("ContentValues", "onAdLoaded");
    }

    @Override
    public void onFailedToLoad(LoadFailure loadAdError) {
        Log.d("ContentValues", loadAdError.toString());
        // Cleared so a later schedule starts the call without an ad.
        activity.fullScreenAd = null;
    }
}
