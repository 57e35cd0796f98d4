package app.livedata.block

/**
 * Emits a value of type T to the scope's LiveData
 */
internal suspend fun <T> doEmit(scopeImpl: LiveDataScopeImpl<T>, value: T) {
    // The value is set only after awaitReady returns.
    scopeImpl.liveData.awaitReady()
    scopeImpl.liveData.setValue(value)
}
