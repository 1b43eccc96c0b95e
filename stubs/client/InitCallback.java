// Stand-in for the ads SDK's initialisation callback: marks the SDK started and tells the queued
// listeners.
package client;

import listener.CompletionListener;

import java.util.ArrayList;

public final class InitCallback {
    public final MobileAdsManager manager;

    public InitCallback(MobileAdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        ArrayList<CompletionListener> waiting;
        synchronized (manager.initLock) {
            manager.initializing = false;
            manager.initialized = true;
            waiting = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (CompletionListener listener : waiting) {
            listener.onComplete();
        }
    }
}
