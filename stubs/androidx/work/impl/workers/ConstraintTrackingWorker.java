// Stand-in for WorkManager's constraint-tracking worker: m is its lock, n whether its
// constraints are unmet, o its result future.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import futures.ResultFuture;

public final class ConstraintTrackingWorker extends ListenableWorker {
    public final Object m = new Object();
    public boolean n;
    public final ResultFuture o = new ResultFuture();
}
