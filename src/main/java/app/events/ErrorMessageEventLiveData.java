/*
 * App-wide singleton for error message strings, each wrapped in a single-use Event.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

public final class ErrorMessageEventLiveData extends MutableLiveData<Event<? extends String>> {
    public static final ErrorMessageEventLiveData INSTANCE = new ErrorMessageEventLiveData();
}
