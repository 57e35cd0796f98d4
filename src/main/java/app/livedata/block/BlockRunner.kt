package app.livedata.block

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs the block of a CoroutineLiveData: CoroutineLiveData starts it in scope while observed
 * (runningJob) and schedules its cancellation timeoutInMs after the last observer leaves
 * (cancellationJob). onDone runs once the block has finished.
 */
class BlockRunner<T>(
    val liveData: CoroutineLiveData<T>,
    val block: suspend LiveDataScopeImpl<T>.() -> Unit,
    val timeoutInMs: Long,
    val scope: CoroutineScope,
    val onDone: () -> Unit
) {
    var runningJob: Job? = null
    var cancellationJob: Job? = null
}
