/*
 * Mutable wrapper that carries one Android Context for the injection wiring.
 */
package app.di.factory;

import android.content.Context;

public class ApplicationContextHolder {
    public Context context;
    public ApplicationContextHolder (Context context) {
        this.context = context;
    }
}
