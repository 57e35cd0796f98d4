/*
 * Runs beforeBlock, then asyncBlock on Dispatchers.Default, then passes its result to
 * completionBlock back in the caller's context.
 */
package app.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun executeAsyncTask(
    beforeBlock: () -> Unit,
    asyncBlock: () -> Any?,
    completionBlock: (Any?) -> Unit
) {
    beforeBlock()
    val result = withContext(Dispatchers.Default) {
        asyncBlock()
    }
    completionBlock(result)
}
