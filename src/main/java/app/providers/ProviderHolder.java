/*
 * Holds one shared MarkerProvider in a static final field.
 */
package app.providers;

public abstract class ProviderHolder {
    public static final MarkerProvider provider = new MarkerProvider();
}
