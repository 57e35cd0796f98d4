package app.livedata.block

import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [LiveData] implementation which effectively uses a coroutine-based block to set its value
 */
class CoroutineLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: suspend LiveDataScopeImpl<T>.() -> Unit
) : LiveData<T>() {
    /**
     * Set to null once the block finishes, after which activity changes neither start nor cancel
     * anything.
     */
    var runner: BlockRunner<T>?

    init {
        // wrap the context in a SupervisorJob for internal use to hold our parent job
        val supervisorJob = SupervisorJob(context[Job])
        // create a scope for executing the block with both a user context and our SupervisorJob
        val scope = CoroutineScope(Dispatchers.Main.immediate + context + supervisorJob)

        runner = BlockRunner(
            this,
            block,
            timeoutInMs,
            scope
        ) { runner = null }
    }

    // start the block when active; when inactive, cancel it after the timeout
    override fun onActive() {
        super.onActive()
        val runner = runner ?: return
        // Becoming active again within the timeout drops the pending cancellation, so a running
        // block carries on instead of restarting.
        runner.cancellationJob?.cancel()
        runner.cancellationJob = null
        // A block that is already running is left alone and is not launched twice.
        if (runner.runningJob == null) {
            runner.runningJob = runner.scope.launch {
                val liveDataScope = LiveDataScopeImpl(runner.liveData, coroutineContext)
                runner.block(liveDataScope)
                runner.onDone()
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        val runner = runner ?: return
        // onActive always clears cancellationJob, so each inactive call must follow an active one.
        check(runner.cancellationJob == null) { "Cancel call cannot happen without a maybeRun" }
        runner.cancellationJob = runner.scope.launch(Dispatchers.Main.immediate) {
            delay(runner.timeoutInMs)
            if (!runner.liveData.hasActiveObservers()) {
                runner.runningJob?.cancel()
                // Clearing the job means the next onActive runs the block again from the start.
                runner.runningJob = null
            }
        }
    }

    /** Public so the block's scope can set the value. */
    public override fun setValue(value: T) = super.setValue(value)

    suspend fun awaitReady() {
        // nothing to wait for before a new value is set
    }
}
