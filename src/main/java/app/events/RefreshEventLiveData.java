/*
 * App-wide singleton for refresh requests, sent as single-use Event values.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class RefreshEventLiveData extends MutableLiveData<Event<? extends Unit>> {
    public static final RefreshEventLiveData INSTANCE = new RefreshEventLiveData();
}
