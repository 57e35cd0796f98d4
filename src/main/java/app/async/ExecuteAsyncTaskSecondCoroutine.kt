/*
 * Runs asyncBlock on Dispatchers.Default and suspends the caller until it finishes.
 */
package app.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun executeAsyncTask(asyncBlock: () -> Unit) = withContext(Dispatchers.Default) {
    asyncBlock()
}
