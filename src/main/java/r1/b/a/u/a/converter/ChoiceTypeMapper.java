/*
 * Maps type ordinals to bindings for a choice field. A list of LayerDetails becomes DropdownModel
 * entries inside an AdapterBinding, with labels shaped by the mode string given to the
 * constructor. Unlisted ordinals go to BaseTypeMapper, and createModels is inherited, so each
 * result is wrapped in a one-element list.
 */
package r1.b.a.u.a.converter;

import java.util.ArrayList;
import java.util.List;

import app.codes.CodeRegistry;
import map.form.field.FieldType2;
import model.value.TypedValue2;
import app.models.LayerDetails;
import app.constraints.AdapterBinding;
import app.constraints.TextBinding;
import app.constraints.ValueBinding;
import app.constraints.binding.CalendarRangeBinding;
import r1.b.a.u.a.dropdown.DropdownModel;
import app.navigation.TransportUtils;

public class ChoiceTypeMapper extends BaseTypeMapper {

    /**
     * Only compared against "Code"; the constructor always overwrites this default.
     */
    public String mode = "";

    @Override
    public ValueBinding createModel(TypedValue2 value) {
        switch (value.type.ordinal()) {
            case 15:
                return new TextBinding((String) value.value);
            case 1:
                List<DropdownModel> modelList = new ArrayList<>();
                for (LayerDetails choosableLayer : (List<LayerDetails>) value.value) {
                    // In "Code" mode the label is just the title. Otherwise a non-empty
                    // description is appended in brackets: title "A1" with description "Road"
                    // gives "A1 [Road]". The icon id comes from
                    // CodeRegistry.NULL_HANDLER.mapCode(rank) only when both rank and category are
                    // non-null; otherwise it is null.
                    modelList.add(new DropdownModel(this.mode.equals("Code") ? choosableLayer.title : (choosableLayer.description == null || choosableLayer.description.equals("")) ? choosableLayer.title : choosableLayer.title + " [" + choosableLayer.description + "]", (choosableLayer.rank == null || choosableLayer.category == null) ? null : CodeRegistry.NULL_HANDLER.mapCode(choosableLayer.rank)));
                }

                return new AdapterBinding(modelList);
            case 0:
                // A non-null applyStyles result wins. Otherwise FieldType2 ordinal 0 gives a
                // CalendarRangeBinding and any other ordinal gives null.
                ValueBinding value2 = TransportUtils.applyStyles((FieldType2) value.value);
                if (value2 != null) {
                    return value2;
                }

                return ((FieldType2) value.value).ordinal() != 0 ? null : new CalendarRangeBinding();
            case 6:
            case 17:
                // Here value.value must be a String. ObjectTypeMapper converts a Double for the
                // same ordinals instead.
                return new TextBinding((String) value.value);
            default:
                return super.createModel(value);
        }
    }

    public ChoiceTypeMapper(String mode) {
        this.mode = mode;
    }
}
