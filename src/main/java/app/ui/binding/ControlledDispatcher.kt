/*
 * Holds runnables in a main-thread queue and runs them in order only while the dispatcher is
 * resumed or after it has finished. It starts paused. resume, enqueue and finish each try to
 * drain, while pause only stops later drains. dispatch may be called from any thread and moves to
 * the main thread before enqueueing.
 */
package app.ui.binding

import android.annotation.SuppressLint
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import java.util.ArrayDeque
import java.util.Queue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

internal class ControlledDispatcher {
    private val queue: Queue<Runnable> = ArrayDeque()
    private var paused = true
    private var finished = false
    private var draining = false

    @MainThread
    fun canDrain() = finished || !paused

    @MainThread
    fun drainQueue() {
        // A runnable that enqueues or resumes during a drain returns here, and the outer loop
        // picks up its work.
        if (draining) {
            return
        }
        try {
            draining = true
            // canDrain is checked again before each item, so a runnable that calls pause stops the
            // rest of the queue.
            while (queue.isNotEmpty() && canDrain()) {
                queue.poll()?.run()
            }
        } finally {
            draining = false
        }
    }

    @MainThread
    fun enqueue(runnable: Runnable) {
        check(queue.offer(runnable)) { "cannot enqueue any more runnables" }
        drainQueue()
    }

    @MainThread
    fun finish() {
        finished = true
        drainQueue()
    }

    @MainThread
    fun pause() {
        paused = true
    }

    @MainThread
    fun resume() {
        if (!paused) {
            return
        }
        // After finish, canDrain stays true for good, so resuming a paused, finished dispatcher
        // throws.
        check(!finished) { "Cannot resume a finished dispatcher" }
        paused = false
        drainQueue()
    }

    @SuppressLint("WrongThread")
    @ExperimentalCoroutinesApi
    @AnyThread
    fun dispatch(runnable: Runnable) {
        val immediate = Dispatchers.Main.immediate
        if (immediate.isDispatchNeeded(EmptyCoroutineContext)) {
            immediate.dispatch(
                EmptyCoroutineContext,
                MainThreadEnqueueRunnable(this, runnable)
            )
        } else {
            enqueue(runnable)
        }
    }

    private class MainThreadEnqueueRunnable(
        private val controlledRunner: ControlledDispatcher,
        private val runnable: Runnable
    ) : Runnable {
        override fun run() {
            controlledRunner.enqueue(runnable)
        }
    }
}
