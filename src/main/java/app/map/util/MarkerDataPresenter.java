/*
 * Fills in and saves the data entries of a single map marker, whose one position is held in
 * location. Before the base class builds each input, createEntry fills that field's bindings from
 * the marker location, the GPS data model and the GSA values. It also records every entry with a
 * delegating binding in markerProperties. applyGsaValues swaps in new GSA values and restarts a
 * background DataEntriesUpdateTask, cancelling any task still running. createItem and updateItem
 * cut a bracketed suffix from pick-list defaults, then pass the first location and the fields to
 * the point use case.
 */
package app.map.util;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.constraints.ValueBinding;
import app.constraints.binding.BaseBinding;
import app.constraints.binding.CoordinateBinding;
import app.constraints.binding.DelegatingBinding;
import app.constraints.binding.DelegatingValueBinding;
import app.dataentry.base.DataEntryPresenter;
import r1.b.a.b.p.tasks.DataEntriesUpdateTask;
import app.form.input.InputModel;
import app.layer.task.EditUseCase;
import app.location.model.GpsGsaValues;
import app.location.model.GpsLocation;
import app.model.FieldSpec;
import model.rule.Rule;

/**
 * Presenter used when showing a marker.
 */
public class MarkerDataPresenter extends DataEntryPresenter<Marker> implements PointDataEntriesPresenter {
    /**
     * Read in createEntry: while this is null, coordinate bindings take their value from location;
     * once it is set, delegating value bindings read from it instead.
     */
    public GpsLocation gsaDataModel;
    public LatLng location;
    public GpsGsaValues gsaValues;
    public DataEntriesUpdateTask loadTask;
    /**
     * Entries whose bindings include a DelegatingBinding. createEntry appends to this list and
     * nothing here clears it, so rebuilding the entries adds them again.
     */
    public final List<InputModel> markerProperties = new ArrayList();

    @Override
    public EditUseCase createEntryManager() {
        return this.dataModel.pointUseCase;
    }

    @Override
    public List<LatLng> getLocations() {
        // A marker has one position, so the list always holds exactly one element, which is null
        // if location was never set.
        return Collections.singletonList(this.location);
    }

    @Override
    public Long updateItem(List<LatLng> list, Long l, String str, List<FieldSpec> list2) {
        EditUseCase editUseCase = this.dataModel.pointUseCase;
        // Only the first position is used; an empty list throws IndexOutOfBoundsException.
        LatLng latLng = list.get(0);
        // Changes the FieldSpec defaults in place; the list it returns is the same object, so the
        // result is not needed.
        applyUnitSuffixes(str, list2);
        // This check runs after the suffixes are cut, so a null use case throws
        // NullPointerException with the field defaults already changed.
        Objects.requireNonNull(editUseCase);
        return editUseCase.update(l, Collections.singletonList(latLng), str, list2);
    }

    public void applyGsaValues(GpsGsaValues gpsGsaValues) {
        this.gsaValues = gpsGsaValues;
        // Only the newest values matter, so a running task is cancelled with interruption and
        // replaced. A new task is built on each call because an AsyncTask instance can run only
        // once.
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null && !asyncTask.isCancelled()) {
            this.loadTask.cancel(true);
        }
        this.loadTask = new DataEntriesUpdateTask(this);
        this.loadTask.execute(new GpsGsaValues[]{gpsGsaValues});
    }

    public final List<FieldSpec> applyUnitSuffixes(String str, List<FieldSpec> list) {
        // The rules built for str are matched to fields by name, and only fields whose rule has a
        // pick list are changed.
        List<Rule> rules = this.dataModel.structureFieldReader.buildStructures(str);
        for (FieldSpec fieldSpec : list) {
            for (Rule rule : rules) {
                if (rule.fieldName.equals(fieldSpec.name)) {
                    if (rule.hasPickList()) {
                        Object defaultValue = fieldSpec.defaultValue;
                        // For example, "Oak [3]" becomes "Oak". A value without " [" is kept whole
                        // but becomes its String form, and a null default is left alone.
                        if (defaultValue != null) {
                            // Keep only the text before a " [" suffix
                            fieldSpec.defaultValue = defaultValue.toString().split(" \\[")[0];
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    public InputModel createEntry(FieldSpec fieldSpec, List<ValueBinding<Object>> list, Rule rule) {
        // Set when any BaseBinding in the list is also a DelegatingBinding; it decides whether the
        // built entry is added to markerProperties.
        boolean hasDelegatingBinding = false;
        for (ValueBinding valueBinding : list) {
            if (valueBinding instanceof BaseBinding) {
                boolean isDelegating = valueBinding instanceof DelegatingBinding;
                // If GSA values have not arrived yet, the binding keeps its current value.
                if (isDelegating && this.gsaValues != null) {
                    DelegatingBinding delegatingBinding = (DelegatingBinding) valueBinding;
                    delegatingBinding.value = delegatingBinding.extractLabel(this.gsaValues);
                }
                if (valueBinding instanceof CoordinateBinding) {
                    CoordinateBinding coordinateBinding = (CoordinateBinding) valueBinding;
                    if (this.gsaDataModel == null) {
                        coordinateBinding.value = coordinateBinding.extractCoordinate(this.location);
                    }
                } else if (valueBinding instanceof DelegatingValueBinding) {
                    DelegatingValueBinding delegatingValueBinding = (DelegatingValueBinding) valueBinding;
                    if (this.gsaDataModel != null) {
                        delegatingValueBinding.value = delegatingValueBinding.extractValue(this.gsaDataModel);
                    }
                }
                if (isDelegating) {
                    hasDelegatingBinding = true;
                }
            }
        }
        // The bindings are filled before this call, so the built entry starts with the marker's
        // values.
        InputModel createEntry = super.createEntry(fieldSpec, list, rule);
        if (hasDelegatingBinding) {
            this.markerProperties.add(createEntry);
        }
        return createEntry;
    }

    @Override
    public Long createItem(List<LatLng> list, String str, List<FieldSpec> list2) {
        EditUseCase editUseCase = this.dataModel.pointUseCase;
        LatLng latLng = list.get(0);
        applyUnitSuffixes(str, list2);
        Objects.requireNonNull(editUseCase);
        return editUseCase.save(Collections.singletonList(latLng), str, list2);
    }
}
