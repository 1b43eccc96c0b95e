/*
 * Checks how the result setter completes a constraint-tracking worker's future. Unmet constraints
 * yield a retry, and met ones pass on whatever the delegate future later yields.
 */
package app.worker.completion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

public class WorkerResultSetterTest {
    @Test
    public void unmetConstraintsGiveARetry() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        // The flag is set before run, so the setter reads it as unmet.
        worker.mAreConstraintsUnmet = true;
        new WorkerResultSetter(worker, new SettableFuture()).run();
        assertTrue(worker.mFuture.get() instanceof ListenableWorker.Result.Retry);
    }

    @Test
    public void metConstraintsHandOnTheDelegatesResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture delegate = new SettableFuture();
        new WorkerResultSetter(worker, delegate).run();
        // Nothing is set until the delegate completes, so the worker's future stays pending here.
        assertFalse(worker.mFuture.isDone());
        Object result = new Object();
        delegate.set(result);
        // The very same object comes through, not a copy or a wrapper.
        assertSame(result, worker.mFuture.get());
    }
}
