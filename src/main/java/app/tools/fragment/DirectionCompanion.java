/*
 * Companion holder for StructureToolMethod; its constructor ignores the marker it gets.
 */
package app.tools.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DirectionCompanion {

    public DirectionCompanion(DefaultConstructorMarker defaults) {
    }
}
