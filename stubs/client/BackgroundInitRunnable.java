// Stand-in for the ads SDK's task that starts the SDK off the calling thread.
package client;

import android.content.Context;

public class BackgroundInitRunnable implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;

    public BackgroundInitRunnable(MobileAdsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
