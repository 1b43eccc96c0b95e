// Stand-in for the ads SDK's task that starts the SDK on its secondary executor.
package client;

import android.content.Context;

public final class DeferredInitRunnable extends BackgroundInitRunnable {
    public DeferredInitRunnable(MobileAdsManager manager, Context context) {
        super(manager, context);
    }
}
