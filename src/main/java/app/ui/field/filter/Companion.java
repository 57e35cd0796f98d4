/*
 * Empty holder whose constructor ignores its marker argument and keeps no state.
 */
package app.ui.field.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }
}
