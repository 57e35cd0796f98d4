/*
 * Wraps a value so observers can consume it once, even when LiveData redelivers it.
 */
package app.events;

public class Event<T> {
    public boolean hasBeenHandled;
    public final T content;

    public Event(T t) {
        this.content = t;
    }

    /**
     * The first call marks the event handled and returns the content; every later call returns
     * null, as does a first call on null content.
     */
    public final T getContentIfNotHandled() {
        if (this.hasBeenHandled) {
            return null;
        }
        this.hasBeenHandled = true;
        return this.content;
    }
}
