package app.worker.completion;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runnable that sets the worker's result: a retry when its constraints are unmet,
 * otherwise the result of the delegate worker.
 */
public final class WorkerResultSetter implements Runnable{
    public final ConstraintTrackingWorker worker;
    public final SettableFuture completer;
    /**
     * @param worker    The associated {@link ConstraintTrackingWorker}
     * @param completer The result future of the delegate worker
     */
    public WorkerResultSetter(
            final ConstraintTrackingWorker worker,
            final SettableFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Reading worker.mAreConstraintsUnmet and setting worker.mFuture happen under one lock on
        // worker.mLock, so no other holder of that lock runs between the check and the result it
        // picks.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                // Constraints are unmet, so the work is retried.
                worker.mFuture.set(new ListenableWorker.Result.Retry());
            }
            else {
                // Forward the delegate's result.
                worker.mFuture.setFuture(completer);
            }
        }
    }
}
