/*
 * Wraps one launched job with chainable callbacks: the setters only store a callback or the
 * timeout and return the same object, and the job reads those fields when it runs. The body runs
 * in the given context, then each callback is dispatched from the main-thread job, either in place
 * or in its own context. Cancelling the job itself passes through untouched, while every other
 * exception, a timeout included, reaches onError, and onFinally runs in every case once the job
 * has started.
 */
package io.legado.app.help.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] in [context] and reports on the main thread: onSuccess with its value, onError with
 * what it threw (a timeout too), then onFinally. Callbacks set right after creation are in time,
 * because the work starts on the next main-thread turn.
 */
class Coroutine<T>(
    val scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
) {

    companion object {
        /**
         * Used by async when no scope is given; nothing here cancels it.
         */
        private val DEFAULT = MainScope()

        fun <T> async(
            scope: CoroutineScope = DEFAULT,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope, context, block)
    }

    private class Callback<V>(val context: CoroutineContext?, val block: suspend CoroutineScope.(V) -> Unit)

    private var success: Callback<T>? = null
    private var error: Callback<Throwable>? = null
    private var finally: Callback<Unit>? = null
    private var timeMillis = 0L

    private val job: Job = scope.launch(Dispatchers.Main) {
        try {
            val value = withContext(context) {
                // Read when the body starts, so timeout() called after construction still counts;
                // 0 or less means no limit.
                if (timeMillis > 0) withTimeout(timeMillis) { block() } else block()
            }
            success?.let { dispatch(it, value) }
        } catch (e: CancellationException) {
            // A timeout throws a CancellationException while the job is still active, so it lands
            // in onError; a cancel of the job itself is rethrown and skips onError.
            if (!isActive) throw e
            error?.let { dispatch(it, e) }
        } catch (e: Throwable) {
            error?.let { dispatch(it, e) }
        } finally {
            finally?.let { withContext(kotlinx.coroutines.NonCancellable) { dispatch(it, Unit) } }
        }
    }

    val isActive: Boolean get() = job.isActive

    private suspend fun <V> CoroutineScope.dispatch(callback: Callback<V>, value: V) {
        // With no context the callback runs in the job's own main-thread context.
        if (callback.context == null) callback.block(this, value)
        else withContext(callback.context) { callback.block(this, value) }
    }

    fun timeout(timeMillis: Long): Coroutine<T> = this.also { it.timeMillis = timeMillis }

    fun onSuccess(context: CoroutineContext? = null, block: suspend CoroutineScope.(T) -> Unit) =
        this.also { success = Callback(context, block) }

    fun onError(context: CoroutineContext? = null, block: suspend CoroutineScope.(Throwable) -> Unit) =
        this.also { error = Callback(context, block) }

    fun onFinally(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit) =
        this.also { finally = Callback(context) { block() } }

    /**
     * Cancelled before it starts, the job runs no callback, not even onFinally.
     */
    fun cancel(cause: CancellationException? = null) = job.cancel(cause)
}
