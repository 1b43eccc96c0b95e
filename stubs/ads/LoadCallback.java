// Stand-in for the ads SDK's load callback: told the loaded ad or why the load failed.
package ads;

import adcore.LoadFailure;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onFailedToLoad(LoadFailure failure);
}
