// Stand-in for the ads SDK's listener told when the SDK has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * The SDK's version receives an InitializationStatus argument.
     */
    void onInitializationComplete();
}
