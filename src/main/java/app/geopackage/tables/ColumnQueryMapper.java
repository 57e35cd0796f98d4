/*
 * Maps a table name from a LiveData to the attribute layers AttributeTableLoader loads, as
 * EditableStatusRepository's switchMap function.
 */
package app.geopackage.tables;

import androidx.arch.core.util.Function;

import java.util.Objects;

public final class ColumnQueryMapper<I, O>
implements Function {
    public final EditableStatusRepository repository;

    public ColumnQueryMapper(EditableStatusRepository editableStatusRepository) {
        this.repository = editableStatusRepository;
    }

    @Override
    public Object apply(Object tableName) {
        // A null name stays null through Objects.toString.
        return new AttributeTableLoader(this, Objects.toString(tableName, null)).getAttributeLayers();
    }
}
