/*
 * App-wide singleton for clear requests, sent as single-use Event objects without a payload.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class ClearEventLiveData extends MutableLiveData<Event<? extends Unit>> {
    public static final ClearEventLiveData INSTANCE = new ClearEventLiveData();
}
