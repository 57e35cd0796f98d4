/*
 * Loads the field specs of a table in the current layer, then reclassifies them by validation
 * rule: names under the Photo rule become PICTURE and names under the Audio rule become AUDIO. It
 * also decides whether a parameter is hidden, based on its field-group settings. Static lists
 * group field types into text-entry and media kinds.
 */
package app.layer.fields;

import android.widget.ImageView;

import app.util.text.TextUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.geopackage.query.ColumnNameProvider;
import app.geopackage.query.ValidationRuleService;
import app.model.FieldGroup;
import app.model.FieldSpec;
import app.model.ParamValue;
import app.parameters.FieldType2;
import app.sync.SyncController;
import map.layer.marker.Editable2;
import map.layer.marker.Savable;

public class FieldTypeResolver {
    /**
     * Public, static and modifiable, so a change made anywhere is seen by every user of the class.
     */
    public static List<FieldType2> textFieldTypes = new ArrayList<>();
    public static List<FieldType2> mediaFieldTypes = new ArrayList<>();

    static {
        textFieldTypes.add(FieldType2.DATE);
        textFieldTypes.add(FieldType2.TEXT);
        textFieldTypes.add(FieldType2.DATETIME);
        textFieldTypes.add(FieldType2.TIME);
        textFieldTypes.add(FieldType2.DOUBLE);
        textFieldTypes.add(FieldType2.INTEGER);
        textFieldTypes.add(FieldType2.TINYINT);
        textFieldTypes.add(FieldType2.SMALLINT);
        textFieldTypes.add(FieldType2.MEDIUMINT);

        mediaFieldTypes.add(FieldType2.PICTURE);
        mediaFieldTypes.add(FieldType2.AUDIO);
        mediaFieldTypes.add(FieldType2.STRUCTURE_TOOL_FOOTER);
        mediaFieldTypes.add(FieldType2.STRUCTURE_TOOL_HEADER);
    }

    /**
     * PublishSubject delivers only the items emitted after a subscriber joins; earlier items are
     * not replayed.
     */
    public final PublishSubject<Boolean> pictureVisible = PublishSubject.create();
    public final PublishSubject<ImageView> pictureViews = PublishSubject.create();
    public final PublishSubject<Integer> fieldIds = PublishSubject.create();
    public final PublishSubject<Boolean> audioVisible = PublishSubject.create();
    public Editable2 layerStore;
    public SyncController fieldRepo;
    public Savable parameterRepo;

    public List<FieldSpec> getFieldTypes(String tableName) {
        String layerName = fieldRepo.getName();
        // The table name, layerStore's opener and the layer name go to invokeWithArg, and the
        // result is cast to the spec list; layerStore must be a ColumnNameProvider.
        List<FieldSpec> parameters = (List<FieldSpec>) TextUtils2.invokeWithArg(tableName, ((ColumnNameProvider) layerStore).opener, layerName);

        List<String> fieldNames = ((ValidationRuleService)parameterRepo).getFieldNamesForRule(tableName, layerName, "Parameter", "Photo");
        // Specs are changed in place, so the returned list carries the new types.
        if(!fieldNames.isEmpty()) {
            for (FieldSpec parameter : parameters) {
                if (fieldNames.contains(parameter.name)) {
                    parameter.fieldType = FieldType2.PICTURE;
                }
            }
        }

        // Runs after the Photo pass, so a name listed under both rules ends as AUDIO: "img1" first
        // becomes PICTURE, then AUDIO.
        fieldNames = ((ValidationRuleService)parameterRepo).getFieldNamesForRule(tableName, layerName, "Parameter", "Audio");
        if(!fieldNames.isEmpty()) {
            for (FieldSpec parameter : parameters) {
                if (fieldNames.contains(parameter.name)) {
                    parameter.fieldType = FieldType2.AUDIO;
                }
            }
        }

        return parameters;
    }

    /**
     * Checks groups whose type name equals parameterName, which must be non-null, and reads the
     * first "Visible" entry in a matching group.
     */
    public final boolean isHiddenField(String parameterName, List<FieldGroup> fieldGroups) {
        for(FieldGroup fieldGroup : fieldGroups) {
            if(parameterName.equals(fieldGroup.type.name)) {
                for(ParamValue keyValue : fieldGroup.items) {
                    if("Visible".equals(keyValue.name)) {
                        // Boolean.parseBoolean is true only for "true" in any letter case, so
                        // values such as "false", "yes", "" or null all hide the field.
                        return !Boolean.parseBoolean(keyValue.value);

                    }
                }
            }
        }
        // With no matching group, or matching groups that lack a "Visible" entry, the field is
        // shown.
        return false;
    }

}
