/*
 * A pick-list value: it starts with an empty, mutable list of LayerDetails and keeps the lookup
 * table name taken from a LookupTable pair.
 */
package model.value;

import app.models.LayerDetails;
import app.parameters.ParameterName;
import java.util.ArrayList;
import java.util.List;

public class RuleListValue extends TypedValue2<List<LayerDetails>> {

    public String lookupName;

    public RuleListValue(ParameterName type, String lookupName) {
        super(type, new ArrayList<>());
        this.lookupName = lookupName;
    }

}
