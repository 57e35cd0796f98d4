/*
 * Plain record of the thematic styling applied to a layer field, holding five public strings and
 * rendering them as one line through toString.
 */
package map.layer.style;

import app.util.text.TextUtils2;

public class AppliedThematicModel {
    public String thematicDataType;
    public String thematicType;
    public String layerName;
    public String fieldName;
    public String name;

    public AppliedThematicModel(
            String thematicDataType, String thematicType, String layerName,
            String fieldName, String name) {
        this.thematicDataType = thematicDataType;
        this.thematicType = thematicType;
        this.layerName = layerName;
        this.fieldName = fieldName;
        this.name = name;
    }

    @Override
    public String toString() {
        // Appends each field in single quotes after an m-prefixed label, then a closing brace, so
        // a thematic type of Range yields the segment , mThematicType='Range'; a null field prints
        // as null because StringBuilder.append writes it as text.
        String prefix = "AppliedThematicModel{mThematicDataType='";
        StringBuilder builder = TextUtils2.newBuilderFrom(prefix);
        String part = this.thematicDataType;
        builder.append(part).append('\'');
        part = ", mThematicType='";
        builder = builder.append(part);
        part = this.thematicType;
        builder = builder.append(part).append('\'');
        part = ", mLayerName='";
        builder = builder.append(part);
        part = this.layerName;
        builder = builder.append(part).append('\'');
        part = ", mFieldName='";
        builder = builder.append(part);
        part = this.fieldName;
        builder = builder.append(part).append('\'');
        part = ", mName='";
        builder = builder.append(part);
        part = this.name;
        return builder.append(part).append('\'').append('}').toString();
    }
}
