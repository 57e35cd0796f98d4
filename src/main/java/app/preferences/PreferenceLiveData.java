/*
 * Reads the key at construction and again on each onActive, and listens for changes only between
 * onActive and onInactive. A change made while nothing observes is therefore caught by the re-read
 * on the next activation, not by the listener.
 */
package app.preferences;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * A string preference as LiveData: holds the stored value (or the default) while observed, and
 * follows every change of the key.
 */
public final class PreferenceLiveData extends LiveData<String> implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences sharedPreferences;
    public final String key;
    public final String defaultValue;

    public PreferenceLiveData(SharedPreferences sharedPreferences, String key, String defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        // LiveData.setValue must run on the main thread, so this object must be built there.
        setValue(sharedPreferences.getString(key, defaultValue));
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Re-read because changes made while inactive were not heard.
        setValue(sharedPreferences.getString(key, defaultValue));
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onInactive() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onInactive();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String changedKey) {
        // Changes to other keys in the same preferences also arrive here and are ignored; a
        // removed key reads back as defaultValue.
        if (key.equals(changedKey)) {
            setValue(preferences.getString(key, defaultValue));
        }
    }
}
