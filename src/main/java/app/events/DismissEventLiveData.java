/*
 * App-wide singleton for dismiss requests, each sent as a single-use Event without data.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class DismissEventLiveData extends MutableLiveData<Event<? extends Unit>> {
    public static final DismissEventLiveData INSTANCE = new DismissEventLiveData();
}
