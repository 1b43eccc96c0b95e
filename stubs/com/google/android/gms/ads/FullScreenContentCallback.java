// Stand-in for the ads SDK's full-screen content callback, told when the ad is dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * Abstract here; the SDK's method has an empty default body.
     */
    public abstract void onAdDismissedFullScreenContent();
}
