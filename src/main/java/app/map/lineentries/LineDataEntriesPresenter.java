package app.map.lineentries;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

import app.model.FieldSpec;
import model.rule.Rule;
import app.layer.task.EditUseCase;
import app.dataentry.base.DataEntryPresenter;

/**
 * A data entry presenter class used for populating the fields of a polyline.
 */
public class LineDataEntriesPresenter extends DataEntryPresenter<Polyline> implements LineDataEntriesContract {

    @Override
    public EditUseCase createEntryManager() {
        return dataModel.lineUseCase;
    }

    @Override
    public Long createItem(List<LatLng> location, String layerId, List<FieldSpec> attr) {
        // Pick list values lose their bracket suffix before save; update does the same.
        return dataModel.lineUseCase.save(location, layerId,  stripBracketSuffixes(layerId, attr));
    }

    @Override
    public Long updateItem(List<LatLng> location, Long id, String layerId, List<FieldSpec> attr) {
        return dataModel.lineUseCase.update(id, location, layerId, stripBracketSuffixes(layerId, attr));
    }

    @Override
    public List<LatLng> getLocations() {
        // The points come straight from the held Polyline.
        return item.getPoints();
    }

    /**
     * Returns true if there is a Polyline and it's not empty.
     * @return the above condition
     */
    @Override
    public boolean hasItem() {
        // A polyline with null or empty points counts as no item.
        boolean ret = super.hasItem();

        if (ret && (item.getPoints() == null || item.getPoints().isEmpty())) {
            ret = false;
        }

        return ret;
    }


    /**
     * Remove the bracketed suffix from the values of pick list fields before saving them in the database.
     * @param layerId the ID of the layer
     * @param fields the list of fields to iterate through
     * @return the list now with the strings stripped of the bracketed values
     */
    public final List<FieldSpec> stripBracketSuffixes(final String layerId, List<FieldSpec> fields) {
        // Values are changed in place, and the same list comes back. Only a field with a pick list
        // rule of the same name is changed.
        List<Rule> rules = dataModel.structureFieldReader.buildStructures(layerId);

        for (final FieldSpec fs : fields) {
            for (final Rule r : rules) {
                if (r.fieldName.equals(fs.name) && r.hasPickList()) {
                    Object value = fs.defaultValue;
                    if (value != null) {
                        // The value is cut before the first " [": "North [N]" becomes "North". A
                        // value without " [" is kept whole.
                        fs.defaultValue = value.toString().split(" \\[")[0];
                    }
                }
            }
        }

        return fields;
    }
}
