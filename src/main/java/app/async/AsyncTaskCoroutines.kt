package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The coroutine TransportUtils.executeAsyncTask launches: onPreExecute on the launching context,
 * asyncBlock on the Default pool (through ResultCoroutine), then onPostExecute with its result on
 * the launching context again. The last constructor argument is unused.
 */
class ExecuteAsyncTaskCoroutine<R>(
    @JvmField val onPreExecute: () -> Unit,
    @JvmField val asyncBlock: () -> R,
    @JvmField val onPostExecute: (R) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        onPreExecute()
        val result = withContext(Dispatchers.Default, ResultCoroutine(this, null) as suspend CoroutineScope.() -> R)
        onPostExecute(result)
    }
}

/**
 * The coroutine TransportUtils.runInBackground launches: block runs on the Default pool (through
 * TaskCoroutine). The last constructor argument is unused.
 */
class ExecuteAsyncTaskSecondCoroutine<R>(
    @JvmField val block: () -> R,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default, TaskCoroutine(this, null) as suspend CoroutineScope.() -> R)
    }
}
