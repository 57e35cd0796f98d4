/*
 * Callback pair in which useDao receives a found DAO and onMissing supplies the fallback result.
 */
package app.cache.feature;

public interface DaoUsage<T, S> {
    T useDao(S dao);
    T onMissing();
}
