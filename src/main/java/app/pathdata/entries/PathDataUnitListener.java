/*
 * Keeps a path's length entry in step with its unit picker. Each new unit value recomputes the
 * length in that unit, stores it in the owner's length entry, and redraws that one row in the host
 * fragment.
 */
package app.pathdata.entries;

import app.dataentry.base.PicklistCallback;
import app.dataentry.base.PicklistFragment;
import app.form.input.InputValueListener;
import app.units.DistanceUnit;

public final class PathDataUnitListener implements InputValueListener {
    public final PathDataEntriesPresenter owner;

    public PathDataUnitListener(PathDataEntriesPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(Object newValue) {
        PathDataEntriesPresenter owner = this.owner;
        // newValue must not be null; its text is parsed as a distance unit.
        DistanceUnit unit = DistanceUnit.getDistanceUnitFromString(newValue.toString());
        Double value = owner.getValueInUnit(unit);
        owner.lengthProperty.setValue(value);

        if (owner.getHost() != null) {
            PicklistCallback picklistCallback = owner.getHost();
            int indexOf = owner.entryWrappers.indexOf(owner.lengthProperty);
            // The host must be a PicklistFragment; if the length entry is missing from
            // entryWrappers, the index is -1.
            PicklistFragment picklistFragment = (PicklistFragment) picklistCallback;
            picklistFragment.refreshItemAt(indexOf);
        }
    }
}
