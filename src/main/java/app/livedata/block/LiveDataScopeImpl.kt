package app.livedata.block

import kotlin.coroutines.CoroutineContext

/**
 * The receiver of a CoroutineLiveData's block: emit sets the LiveData's value.
 */
class LiveDataScopeImpl<T>(val liveData: CoroutineLiveData<T>, val coroutineContext: CoroutineContext) {
    suspend fun emit(value: T) = doEmit(this, value)
}
