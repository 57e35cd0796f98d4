package app.client.mobile.domain.entity.fields;

/**
 * A field of a layer whose values point at something else, such as the photo or audio files a
 * Parameter rule attaches to it; such values are not theme values.
 */
public class FieldReference {
    public final String tableName;
    public final String fieldName;

    public FieldReference(String tableName, String fieldName) {
        this.tableName = tableName;
        this.fieldName = fieldName;
    }
}
