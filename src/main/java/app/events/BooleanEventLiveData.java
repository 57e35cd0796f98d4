/*
 * App-wide singleton channel for one-shot Boolean events wrapped in Event.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

public final class BooleanEventLiveData extends MutableLiveData<Event<? extends Boolean>> {
    public static final BooleanEventLiveData INSTANCE = new BooleanEventLiveData();
}
