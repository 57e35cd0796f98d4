/*
 * Extends the reader so the field list it builds ends with one extra boolean field, "visible",
 * whose single parameter "Visible" defaults to the text "false".
 */
package app.geo.structure.parse;

import java.util.ArrayList;
import java.util.List;

import app.geopackage.query.ValidationRuleService;
import app.model.FieldGroup;
import app.model.ParamValue;
import app.parameters.FieldType2;

public class VisibleFieldProvider extends StructureFieldReader {
    @Override
    public List<FieldGroup> loadFields(String featureTable) {
        List<FieldGroup> features = ((ValidationRuleService) fieldQuery).getLayerFeatures(featureTable, picklistProvider.getName());
        // Copies into a new list before appending, so the list the service returned is not
        // modified.
        ArrayList<FieldGroup> fieldModels = new ArrayList<>(features);
        ArrayList<ParamValue> fields = new ArrayList<>();
        String defaultValue = String.valueOf(false);
        ParamValue cacheDetail = new ParamValue("Visible", defaultValue);
        fields.add(cacheDetail);
        FieldGroup visibleModel = new FieldGroup(FieldType2.BOOLEAN,"visible",fields);
        fieldModels.add(visibleModel);
        return fieldModels;
    }
}
