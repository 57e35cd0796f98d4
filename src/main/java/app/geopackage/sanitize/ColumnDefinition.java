/*
 * Holds one column's SQL fragments (definition, INSERT name, SELECT expression), each
 * line-prefixed by formatLine, for rebuilding a table.
 */
package app.geopackage.sanitize;

public final class ColumnDefinition {
    public String columnName;
    public final StringBuilder columnDefs = new StringBuilder();
    public final StringBuilder columnNames = new StringBuilder();
    public final StringBuilder columnValues = new StringBuilder();

    public final String formatLine(String str) {
        String format = String.format("\n%s", str);
        return format;
    }
}
