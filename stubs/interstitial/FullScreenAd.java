// Stand-in for the ads SDK's interstitial ad: it loads a placeholder ad for a well-formed ad unit
// id, answering on the main looper, and shows it as a dialog the user closes.
package interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.LoadFailure;
import ads.LoadCallback;
import androidx.activity.result.c_2;
import request.AdLoadRequest;

public final class FullScreenAd {
    public c_2 contentCallback;

    public static void load(Context context, String adUnitId, AdLoadRequest request,
            LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}")) {
                callback.onLoaded(new FullScreenAd());
            } else {
                callback.onFailedToLoad(new LoadFailure("Invalid ad unit id: " + adUnitId));
            }
        });
    }

    public void setContentCallback(c_2 callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Test ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    if (contentCallback != null) {
                        contentCallback.b();
                    }
                })
                .show();
    }
}
