/*
 * Runs tasks on its own ScheduledExecutorService and returns ScheduledRunnable handles. Each task
 * is wrapped through ErrorReporter, then submitted at once when the delay is zero or less and
 * scheduled otherwise. The disposed flag blocks new work. shutdown lets queued tasks finish, while
 * dispose calls shutdownNow.
 */
package com.valsavia.dtxiaoting;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScheduledWorker extends TaskScheduler.Worker implements Releasable {

	public ScheduledExecutorService executor;
	public volatile boolean disposed;

	public void shutdown() {
		if (!disposed) {
			disposed = true;
			executor.shutdown();
		}
	}

	@Override
	public void dispose() {
		if (!disposed) {
			disposed = true;

			executor.shutdownNow();
		}
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}

	@Override
	public Disposable schedule(Runnable run) {
		// A null unit is acceptable because a zero delay takes the submit path, which never reads
		// the unit.
		return scheduleDelayed(run, 0,null);
	}

	public ScheduledRunnable scheduleActual(Runnable run, long delayTime, TimeUnit unit, ScheduleTracker parent) {

		Runnable decoratedRun = ErrorReporter.wrap(run);

		ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

		if (parent != null) {
			// If the tracker refuses the task, the task is returned without being submitted.
			if (!parent.tryStart(sr)) {
				return sr;
			}
		}

		try {
			Future<?> f;
			if (delayTime <= 0) {
				f = executor.submit((Callable<Object>) sr);
			} else {
				f = executor.schedule((Callable<Object>) sr, delayTime, unit);
			}
			sr.setFuture(f);
		} catch (RejectedExecutionException ex) {
			if (parent != null) {
				parent.remove(sr);
			}
			ErrorReporter.reportError(ex);
		}

		return sr;
	}

	@Override
	public Disposable scheduleDelayed(Runnable run, long delayTime, TimeUnit unit) {
		// The flag check is not synchronized, so a task can still reach a shut-down executor and
		// take the rejection path.
		if (disposed) {
			return EmptyDisposable.INSTANCE;
		}

		return scheduleActual(run, delayTime, unit, null);
	}

}
