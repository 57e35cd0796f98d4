/*
 * Stores the measured length of each edited line in a feature layer, in a background task. For
 * every line in the list it gets, the task measures the path along the line's nodes. It then reads
 * the unit recorded on the line's feature through the use case's store and converts the length
 * into that unit. An AreaFieldUpdater then writes the value to the length field for that single
 * line.
 */
package app.area;

import android.os.AsyncTask;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.geopackage.query.FeatureRowSource;
import app.model.FieldSpec;
import app.models.LabeledFeatures;
import app.edit.line.EditLine;
import app.units.DistanceUnit;
import app.map.util.MapDomainUtils;

public final class AreaCalculationTask extends AsyncTask {
    public final AreaUseCase useCase;

    public final String layerName;

    public final String lengthFieldName;

    public AreaCalculationTask(final AreaUseCase useCase, final String layerName, final String lengthFieldName) {
        super();
        this.useCase = useCase;
        this.layerName = layerName;
        this.lengthFieldName = lengthFieldName;
    }

    // Writes each line's length, converted to the unit stored on its feature, into the length field
    @Override
    public Object doInBackground(final Object[] params) {
        // The first parameter must be a List of EditLine; any further parameters are ignored.
        final Iterator iterator = ((List) params[0]).iterator();

        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else {
                final EditLine line = (EditLine) iterator.next();
                // SphericalUtil sums the great-circle distances between consecutive nodes, giving
                // meters.
                final double length = com.google.maps.android.SphericalUtil.computeLength(line.nodes);

                // The store must be a FeatureRowSource, and a fresh key is requested from the use
                // case for each line.
                final LabeledFeatures feature = ((FeatureRowSource) useCase.store)
                        .getFeatureResult(line.id, layerName, useCase.newKey());
                Object unitValue = null;
                if (feature != null && feature.features != null) {
                    final Iterator fieldIterator = feature.features.iterator();
                    FieldSpec field;
                    do {
                        // A found feature must carry the unit field: when no field name equals the
                        // use case's unit field, this throws NoSuchElementException and ends the
                        // whole run.
                        if (!fieldIterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        field = (FieldSpec) fieldIterator.next();
                    } while (!Objects.equals(field.name, useCase.getUnitField()));
                    unitValue = field.defaultValue;
                }
                String unitName = (String) unitValue;
                // A missing feature or unset unit becomes an empty string, which resolves to
                // KILOMETER, as does any symbol not listed in DistanceUnit.
                if (unitName == null) {
                    unitName = "";
                }
                final DistanceUnit unit = DistanceUnit.getDistanceUnitFromString(unitName);
                final double unitsLength = MapDomainUtils.fromMetersRounded(unit, (float) length);
                // Each line is written by its own updater, which holds only that line's converted
                // length.
                new AreaFieldUpdater(useCase, layerName, lengthFieldName, unitsLength)
                        .applyUpdate(new EditLine[]{line});
            }
        }

        return null;
    }
}
