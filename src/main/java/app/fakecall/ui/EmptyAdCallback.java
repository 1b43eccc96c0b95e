/*
 * No-op listener for the ads SDK's initialization-complete callback.
 */
package app.fakecall.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdCallback implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        // Nothing to do.
    }
}
