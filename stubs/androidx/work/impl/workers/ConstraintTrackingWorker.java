// Stand-in for WorkManager's constraint-tracking worker: its lock, whether its constraints are
// unmet, and its result future.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * WorkManager's version needs Context and WorkerParameters to construct.
 */
public final class ConstraintTrackingWorker extends ListenableWorker {
    public final Object mLock = new Object();
    public boolean mAreConstraintsUnmet;
    public final SettableFuture mFuture = new SettableFuture();
}
