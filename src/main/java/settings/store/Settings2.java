/*
 * Declares an empty settings interface; ProjectSettingsHelper casts its values to
 * ProjectPreferences before any use.
 */
package settings.store;

public interface Settings2 {
}
