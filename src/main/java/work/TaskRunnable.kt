/*
 * Runs one of two jobs on its target, chosen by type. Type 0 loads emoji font metadata through a
 * FontRequestMetadataLoader; any other value starts the delegate of a ConstraintTrackingWorker.
 * The worker path reads the delegate class name, builds the delegate, looks up the WorkSpec,
 * checks constraints and calls startWork. At the first step that fails, it hands Failure or Retry
 * to worker.x.i. The font path builds a typeface and metadata repo, passes the repo or the error
 * to h under lock d, then calls b.
 */
package work

import M6.t_2
import android.os.Trace
import android.util.Log
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import e1.M_2
import work.k

/** Either loads the emoji font metadata or starts the delegate of a constraint tracking worker, chosen by [type]. */
class TaskRunnable(val target : Any, val type : Int) : Runnable {

    override fun run()
    {
        when(type)
        {
            0 -> loadEmojiFont()
            else -> {
                // Any type other than 0 needs a ConstraintTrackingWorker target; any other class
                // throws ClassCastException here.
                val worker = target as ConstraintTrackingWorker

                // Nothing to do once the future has been cancelled.
                if (worker.x.a is o1.a_2.b_2) {
                    return
                }

                val TAG = q1.c_2.a
                val className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = d1.k.d()
                // Each early exit below reports exactly one result and returns, so startWork is
                // reached only when every check passes.
                if (className.isNullOrEmpty()) {
                    logger.b(TAG, "No worker to delegate to.")
                    worker.x.i(ListenableWorker.Result.Failure())
                    return
                }

                // Use WorkerFactory to load the delegate
                worker.y = worker.getWorkerFactory().a(
                    worker.getApplicationContext(),
                    className,
                    worker.e,
                )

                // Create and validate the worker
                if (worker.y == null) {
                    logger.a(TAG, "No worker to delegate to.")
                    worker.x.i(ListenableWorker.Result.Failure())
                    return
                }

                val workManager = M_2.b(worker.getApplicationContext())
                val workDao = workManager.c.w()
                val workSpec = workDao.u(worker.getId().toString())

                // This can occur if the WorkSpec for this worker doesn't exist.
                if (workSpec == null) {
                    worker.x.i(ListenableWorker.Result.Failure())
                    return
                }

                val tracker = i1.e_2(workManager.j)
                val dispatcher = workManager.d.a()
                val job = i1.h_2.a(tracker, workSpec, dispatcher, worker)

                // The listener built from job is attached before the constraint check, so it is in
                // place on both the retry path and the start path.
                worker.x.addListener(q1.a_2(job), n1.v_2())

                if (!tracker.a(workSpec)) {
                    // Constraints aren't met. Schedule this Worker to be retried later.
                    logger.a(
                        TAG,
                        "Constraints not met for delegate " + className + ". Requesting retry."
                    )
                    worker.x.i(ListenableWorker.Result.Retry())
                    return
                }
                logger.a(TAG, "Constraints met for delegate $className")

                // Wrapping the startWork(); in a try/catch is critical part of this class.
                // If delegated work throws, this worker fails, or is retried when the constraints became unmet.
                try {
                    val innerFuture = checkNotNull(
                        worker.y,
                    ).startWork()
                    // The outcome of the delegate's future is handled by q1.b_2 on the worker's
                    // background executor, not on this thread.
                    innerFuture.addListener(
                        q1.b_2(worker, innerFuture),
                        worker.getBackgroundExecutor(),
                    )
                } catch (exception: Throwable) {
                    val message = "Delegated worker $className threw exception in startWork."
                    // The message and stack trace go to Log.d only when this level check on the
                    // logger passes. The result below is reported either way.
                    if ((logger as d1.k.a_2).c <= 3) {
                        Log.d(TAG, message, exception)
                    }
                    synchronized(worker.f) {
                        if (worker.p) {
                            logger.a(TAG, "Constraints were unmet, Retrying.")
                            worker.x.i(ListenableWorker.Result.Retry())
                        } else {
                            worker.x.i(ListenableWorker.Result.Failure())
                        }
                    }
                }
            }
        }
    }



    private fun loadEmojiFont()
    {
        val localcontext = (target as FontRequestEmojiCompatConfig.FontRequestMetadataLoader)

                synchronized(localcontext.d) {
                    // If h is null under lock d, nothing can receive a result, so no fetch is
                    // made.
                    if (localcontext.h == null) {
                        return
                    }
                }

                try {
                    val fontRequestsResult = localcontext.c()
                    val resultCode = fontRequestsResult.e
                    if (resultCode == 2) {
                        // Takes the lock only; nothing is retried here.
                        synchronized(localcontext.d) {
                        }
                    }

                    // Any non-zero code, 2 included, is thrown and lands in the catch below. For
                    // example, code 1 makes h.a receive a RuntimeException naming 1, and then b
                    // runs.
                    if (resultCode != 0) {
                        throw RuntimeException(
                            "fetchFonts result is not OK. ($resultCode)")
                    }
                    val repo: k
                    try {
                        Q.j_2.a
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = M.g_2.a.b(localcontext.a, arrayOf(fontRequestsResult), 0)
                        val buffer = M.m_2.e(localcontext.a, fontRequestsResult.a)
                        // A missing typeface and a missing buffer both abort with this exception,
                        // which reaches h.a through the outer catch.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            // The trace sections nest, and each finally ends the innermost open
                            // section, so the repo section closes before the typeface section.
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            repo = k(typeface, t_2.b(buffer))
                        } finally {
                            Q.j_2.a
                            Trace.endSection()
                        }
                    } finally {
                        Q.j_2.a
                        Trace.endSection()
                    }
                    synchronized(localcontext.d) {
                        // h is read again under d instead of reusing the first check, so the repo
                        // goes only to whatever h holds at this point.
                        if (localcontext.h != null) {
                            localcontext.h!!.b(repo)
                        }
                    }
                    // b runs after delivery on both the success path and the failure path, outside
                    // the lock.
                    localcontext.b()
                } catch (throwable: Throwable) {
                    // Every Throwable from fetching, from building, or from a non-OK code is
                    // delivered to h.a if h is still set.
                    synchronized(localcontext.d) {
                        if (localcontext.h != null) {
                            localcontext.h!!.a(throwable)
                        }
                    }
                    localcontext.b()
                }
    }
}
