/*
 * Polygon data-entry presenter in which create, update and the entry manager all use the same
 * polygon edit use case. Before either save, field values tied to picklist rules are cut down to
 * the part before a bracketed description. Locations come from the points of the wrapped polygon
 * item.
 */
package app.polygon.entries;

import app.dataentry.base.DataEntryPresenter;
import app.layer.task.EditUseCase;
import app.map.drawn.PolygonWrapper;
import app.model.FieldSpec;
import app.sync.ServiceContainer;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import model.rule.Rule;

/**
 * Presenter that saves polygon entries through polygonEditUseCase after cleaning picklist values.
 */
public class PolygonDataEntriesPresenterImpl extends DataEntryPresenter<PolygonWrapper> implements PolygonDataEntriesPresenter {

    public ServiceContainer serviceContainer;
    /**
     * Must be true, together with geofenceRepository.hasClippedGeofence(), before the copy button is shown.
     */
    public boolean isLoaded = false;

    @Override
    public List<LatLng> getLocations() {
        return item.polygon.getPoints();
    }

    @Override
    public Long createItem(List<LatLng> locations, String entryName, List<FieldSpec> fields) {
        // Returns whatever id the use case returns for the new entry.
        return serviceContainer.polygonEditUseCase.save(locations, entryName, stripDescriptionSuffixes(entryName, fields));
    }

    @Override
    public Long updateItem(List<LatLng> locations, Long id, String entryName, List<FieldSpec> fields) {
        return serviceContainer.polygonEditUseCase.update(id, locations, entryName, stripDescriptionSuffixes(entryName, fields));
    }

    @Override
    public EditUseCase createEntryManager() {
        return serviceContainer.polygonEditUseCase;
    }

    /**
     * Changes the given FieldSpec objects in place and returns the same list. Rules come from
     * structureFieldReader for the entry name. A field is trimmed only when a rule with the same
     * name has a picklist and the field's default value is non-null. For example, "Oak [Quercus]"
     * becomes "Oak", a value with no " [" is kept whole, and " [x]" becomes an empty string.
     */
    public final List<FieldSpec> stripDescriptionSuffixes(String entryName, List<FieldSpec> fields) {
        List<Rule> rules = serviceContainer.structureFieldReader.buildStructures(entryName);
        for (FieldSpec fieldSpec : fields) {
            for (Rule rule : rules) {
                if (rule.fieldName.equals(fieldSpec.name) && rule.hasPickList() && fieldSpec.defaultValue != null) {
                    // only keep actual value, strip off description in brackets
                    fieldSpec.defaultValue = fieldSpec.defaultValue.toString().split(" \\[")[0];
                }
            }
        }
        return fields;
    }

    @Override
    public PolygonDataEntriesView getView() {
        return (PolygonDataEntriesView) super.getView();
    }
}
