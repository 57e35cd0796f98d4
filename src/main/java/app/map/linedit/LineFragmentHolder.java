package app.map.linedit;

import app.location.map.ActivityRef;
import app.ui.item.ItemActionListener;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the parent of a line edit fragment and the name of the layer being edited.
 */
public abstract class LineFragmentHolder implements ItemActionListener {

    /**
     * The parent of the DialogFragment which implements LineEditView.
     */
    public final ActivityRef lineFragment;

    public final String name;

    public LineFragmentHolder(ActivityRef lineFragmentParent, String name) {
        // The holder keeps both values as given; onItemEnd later casts lineFragment to
        // MainActivity, so it must be one.
        Intrinsics.checkParameterIsNotNull(lineFragmentParent, "lineFragmentParent");
        Intrinsics.checkParameterIsNotNull(name, "name");

        this.lineFragment = lineFragmentParent;
        this.name = name;

    }

    /**
     * Ending an item only refreshes the map; any parent that is not a MainActivity throws
     * ClassCastException here.
     */
    @Override
    public void onItemEnd() {
        ((MainActivity) lineFragment).refreshMap();
    }
}
