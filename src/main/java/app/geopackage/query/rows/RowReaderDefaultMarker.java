/*
 * Empty holder class whose constructor ignores its Kotlin constructor-marker argument;
 * AttributesRowReader keeps one instance.
 */
package app.geopackage.query.rows;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RowReaderDefaultMarker {
    public RowReaderDefaultMarker(final DefaultConstructorMarker constructorMarker) {
        super();
    }
}
