/*
 * App-wide singleton for string payloads, each wrapped in a single-use Event.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

public final class StringEventLiveData extends MutableLiveData<Event<? extends String>> {
    public static final StringEventLiveData INSTANCE = new StringEventLiveData();
}
