/*
 * Runs the rule and layer preparation steps concurrently in the given scope and posts a single
 * Unit Event to ClearEventLiveData only when both return true.
 */
package app.layers.viewmodel

import app.events.ClearEventLiveData
import app.events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PrepareModelsCoroutine(
  @JvmField val viewModel: LayerSummaryViewModel,
  @JvmField val modelKey: String
) {
  suspend fun invokeSuspend(scope: CoroutineScope) {
    val rulesDeferred = scope.async { PrepareRulesLambda(this@PrepareModelsCoroutine, null).invokeSuspend(Unit) }
    val layersDeferred = scope.async { PrepareLayersLambda(this@PrepareModelsCoroutine, null).invokeSuspend(Unit) }
    // awaitAll throws if either step fails, and in that case nothing is posted.
    val done = listOf(rulesDeferred, layersDeferred).awaitAll()
    // Compares with true because the results are untyped, so any other value, null included,
    // counts as not done.
    if (done[0] == true && done[1] == true) ClearEventLiveData.INSTANCE.postValue(
      Event(
        Unit
      )
    )
  }
}
