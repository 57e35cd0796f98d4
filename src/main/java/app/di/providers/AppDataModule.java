/*
 * Holds the Context from which the GeoPackage providers obtain a manager, and a ProjectPreferences
 * store built from the given SharedPreferences. Both arguments must be non-null, or construction
 * throws.
 */
package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import app.preferences.ProjectPreferences;
import settings.store.Settings2;

/**
 * Provide application data to injection-ready modules
 */

public final class AppDataModule {

    /**
     * Not final, so reassigning it changes what MediaStoreProvider returns next.
     */
    public Settings2 store;

    public final Context context;


    public AppDataModule(Context context, SharedPreferences sharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.context = context;
        this.store = new ProjectPreferences(sharedPreferences);
    }
}
