// Stand-in for the ads SDK's initialisation manager: it starts the SDK once per process and
// tells every listener queued meanwhile when it is done.
package client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import internal.AdapterCreator;

import java.util.ArrayList;

public final class MobileAdsManager {
    private static MobileAdsManager instance;
    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public SettingManager settingManager;

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    public boolean getStatus() {
        return initialized;
    }

    public void prepareSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    /** Nothing is left to set up here, so initialisation ends at once and the callback is told. */
    public void startInitialization(Context context) {
        settingManager.initCallback.onInitialized();
    }

    public static final class SettingManager {
        public InitCallback initCallback;
        public AdapterCreator adapterCreator;

        public void registerInitCallback(InitCallback callback) throws RemoteException {
            initCallback = callback;
        }

        public void registerAdapterCreator(AdapterCreator creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
