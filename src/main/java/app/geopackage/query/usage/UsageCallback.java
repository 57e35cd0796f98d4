/*
 * Callback pair: use works on a supplied source, and createDefault answers when no source is
 * available.
 */
package app.geopackage.query.usage;

public interface UsageCallback<T, S> {
    T createDefault();
    T use(final S s);
}
