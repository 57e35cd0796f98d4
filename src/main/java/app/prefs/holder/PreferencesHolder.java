package app.prefs.holder;

import android.content.SharedPreferences;

/**
 *  Holder for shared preferences, instance to be provided by dagger.
 */

public class PreferencesHolder {
    /**
     * Null until PreferencesHolderProvider assigns it.
     */
    public SharedPreferences preferences;
}
