/*
 * Slide callback for a line-data-entry fragment. It updates the save buttons; when the presenter
 * holds no item yet, it loads the given polyline, timestamp and name into the presenter and gives
 * it a PolylineTapListener as its task controller. Finally it calls hideFabs on the main activity.
 * MapLayerController.addPolyline creates it with a null timestamp and saveOnAttach true.
 */
package app.location.map;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.google.android.gms.maps.model.Polyline;

import app.dataentry.base.DataEntryPresenter;
import app.map.lineentries.LineDataEntriesFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import app.ui.lorvinia.ExpanderFragmentBase.SlideListener;

import kotlin.jvm.internal.Intrinsics;

public final class PolylineFragmentListener implements SlideListener {
    public final boolean saveOnAttach;
    public final String name;
    public final Polyline polyline;
    public final MapLayerController owner;
    public final Long timestamp;

    @Override
    public void onSlide(ExpanderFragmentBase expanderFragmentBase) {
        LineDataEntriesFragment fragment = (LineDataEntriesFragment)expanderFragmentBase;
        Intrinsics.checkParameterIsNotNull(fragment, "lorviNiaFragment");
        fragment.updateSaveButtons(saveOnAttach);
        // A presenter that already holds an item keeps it, so sliding the same fragment open again
        // does not overwrite its data; a null polyline also leaves the presenter empty.
        if (!((DataEntryPresenter) fragment.getPresenter()).hasItem()) {
            Polyline localPolyline = polyline;
            if (localPolyline != null) {
                Long savedTimestamp = timestamp;
                String localName = name;
                DataEntryPresenter presenter = (DataEntryPresenter) fragment.getPresenter();
                presenter.setItem(localPolyline);
                presenter.loadItem(savedTimestamp, localName);
                // Building the tap listener reads the owner's activity and throws
                // NullPointerException if it is null.
                PolylineTapListener listener = new PolylineTapListener(owner);
                Intrinsics.checkParameterIsNotNull(listener, "lineActionListener");
                ((DataEntryPresenter) fragment.getPresenter()).taskController = listener;
            }
        }
        ActivityRef object = owner.activity;
        if (object != null) {
            ((MainActivity)object).hideFabs();
        }
    }

    public PolylineFragmentListener(MapLayerController controller, Polyline line, String name, Long timestamp, boolean saveOnAttach) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.owner = controller;
        this.polyline = line;
        this.name = name;
        this.timestamp = timestamp;
        this.saveOnAttach = saveOnAttach;
    }
}
