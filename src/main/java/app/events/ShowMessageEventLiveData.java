/*
 * App-wide singleton for show-message requests, carried as single-use Event objects.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class ShowMessageEventLiveData extends MutableLiveData<Event<? extends Unit>> {
    public static final ShowMessageEventLiveData INSTANCE = new ShowMessageEventLiveData();
}
