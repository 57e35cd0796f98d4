/*
 * Presents a path's data entries by adding generated fields to those the base presenter indexes: a
 * length field, a unit picker, and start and end time fields, with length and times built with
 * Enabled set to false. Defaults come from the path in dataModel2 when it is set. createEntry
 * keeps the built length entry and gives the unit entry a PathDataUnitListener. When the unit
 * changes, that listener calls getValueInUnit and puts the result back into the length entry.
 */
package app.pathdata.entries;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constraints.ValueBinding;
import app.form.input.InputModel;
import app.geo.LineLengths;
import app.map.lineentries.LineDataEntriesPresenter;
import app.map.util.MapDomainUtils;
import app.model.FieldGroup;
import app.model.FieldSpec;
import app.model.ParamValue;
import app.models.LayerDetails;
import app.parameters.FieldType2;
import app.path.created.CreatedPath;
import app.units.DistanceUnit;
import kotlin.jvm.internal.Intrinsics;
import model.rule.Rule;
import model.value.RuleListValue;
import model.value.ValueParser;

/**
 * Presenter for the data entries of a path.
 */
public class PathDataEntriesPresenter extends LineDataEntriesPresenter implements PathDataEntriesView {
    /**
     * The path whose coordinates and dates supply the defaults; while it is null no defaults are
     * added, but getValueInUnit needs it set.
     */
    public CreatedPath dataModel2;
    /**
     * Set when the "length" entry is built; the unit listener writes into it, so it must exist
     * before the unit changes.
     */
    public InputModel lengthProperty;

    @Override
    public Map<String, Rule> indexDefinitionsByName(List<Rule> list) {
        Map<String, Rule> indexDefinitionsByName = super.indexDefinitionsByName(list);

        dataModel.areaUseCase.getLengthField();

        ArrayList arrayList = new ArrayList();
        arrayList.add(new ParamValue("Enabled", String.valueOf(false)));
        // The default is the path length in kilometres, which matches the "km" default of the unit
        // field below.
        if (dataModel2 != null) {
            arrayList.add(new ParamValue("DefaultValue", String.valueOf(getValueInUnit(DistanceUnit.KILOMETER))));
        }
        Rule createFieldModel = MapDomainUtils.createFieldModel(new FieldGroup(FieldType2.DOUBLE, "length", arrayList));
        // The cast needs the base method to return a HashMap; any other Map type throws
        // ClassCastException.
        HashMap<String, Rule> definitions = (HashMap<String, Rule>) indexDefinitionsByName;
        definitions.put("length", createFieldModel);

        dataModel.areaUseCase.getUnitField();
        HashMap<String, LayerDetails> mapDescriptions = new HashMap();

        ArrayList pickList = new ArrayList();
        DistanceUnit[] units = DistanceUnit.values();
        // Takes the first six DistanceUnit constants. Each symbol becomes a pick-list item and
        // also a key in extras that maps to the same LayerDetails.
        for (int i = 0; i < 6; i++) {
            String symbol = units[i].unit;
            Intrinsics.checkNotNullParameter(symbol, "desc");
            LayerDetails layerDetails = new LayerDetails();
            layerDetails.title = symbol;
            mapDescriptions.put(symbol, layerDetails);
            pickList.add(layerDetails);
        }
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(new ParamValue("Exclusive", String.valueOf(true)));
        arrayList2.add(new ParamValue("LookupTable", ""));
        if (dataModel2 != null) {
            arrayList2.add(new ParamValue("DefaultValue", "km"));
        }
        Rule createFieldModel2 = MapDomainUtils.createFieldModel(new FieldGroup(FieldType2.TEXT, "unit", arrayList2));
        createFieldModel2.extras = mapDescriptions;
        RuleListValue lookupValues = createFieldModel2.pickList;
        lookupValues.value = pickList;
        createFieldModel2.typedValues.add(lookupValues);
        definitions.put("unit", createFieldModel2);

        // Without a tracking repository the method throws instead of returning, so the time fields
        // are only added when it is set.
        if (dataModel.areaUseCase.trackingRepository != null) {
            CreatedPath createdPath = dataModel2;
            definitions.put("time_start", createDateProperty("time_start", createdPath != null ? createdPath.startDate : null));
            if (dataModel.areaUseCase.trackingRepository != null) {
                CreatedPath createdPath2 = dataModel2;
                definitions.put("time_end", createDateProperty("time_end", createdPath2 != null ? createdPath2.endDate : null));
                return indexDefinitionsByName;
            }
            Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }

    public final Double getValueInUnit(DistanceUnit distanceUnit) {
        // Measures the path coordinates and treats a null length as 0 metres. It then converts
        // from metres into the given unit, rounded; the float cast keeps only about seven
        // significant digits.
        Double c = LineLengths.lengthOf(this.dataModel2.latLngs);
        if (c == null) {
            c = Double.valueOf(0.0d);
        }
        return MapDomainUtils.fromMetersRounded(distanceUnit, (float) c.doubleValue());
    }

    public final Rule createDateProperty(String str, Date date) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ParamValue("Enabled", String.valueOf(false)));
        // Without a date the field gets no default; for example, a path with a null endDate gets a
        // time_end field with no value.
        if (date != null) {
            arrayList.add(new ParamValue("DefaultValue", ValueParser.dateTimeFormat.format(date)));
        }
        return MapDomainUtils.createFieldModel(new FieldGroup(FieldType2.DATETIME, str, arrayList));
    }

    @Override
    public InputModel createEntry(FieldSpec fieldSpec, List<ValueBinding<Object>> list, Rule rule) {
        InputModel createEntry = super.createEntry(fieldSpec, list, rule);
        String fieldName = fieldSpec.name;
        this.dataModel.areaUseCase.getLengthField();
        // The match is by field name, not by rule, so any field named "length" or "unit" gets this
        // handling.
        if (fieldName.equals("length")) {
            this.lengthProperty = createEntry;
        } else {
            String fieldName2 = fieldSpec.name;
            this.dataModel.areaUseCase.getUnitField();
            if (fieldName2.equals("unit")) {
                createEntry.valueListener = new PathDataUnitListener(this);
            }
        }
        return createEntry;
    }
}
