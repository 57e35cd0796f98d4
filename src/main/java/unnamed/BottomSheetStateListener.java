/*
 * Click listener that changes the map type through the toggle presenter of the fragment it was
 * built with, so one class serves several buttons and the constructor's index decides which map
 * type each instance sets.
 */
package unnamed;

import android.view.View;

import app.map.toggle2.MapToggleFragment;
import app.map.toggle2.MapTypePresenter;

/**
 * Indices 0-4 pass the same number to setMapType on the fragment's toggle presenter, so index 2 sets
 * map type 2. Any other index throws a NullPointerException.
 */
public final class BottomSheetStateListener implements View.OnClickListener {
    public final int index;
    /**
     * Held as Object and cast to MapToggleFragment, with its presenter cast to MapTypePresenter,
     * only when a click arrives, so a wrong owner or presenter type shows up as a
     * ClassCastException at click time, not at construction.
     */
    public final Object owner;

    public BottomSheetStateListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0:
                ((MapTypePresenter) ((MapToggleFragment) owner).getTogglePresenter()).setMapType(0);
                return;
            case 1:
                ((MapTypePresenter) ((MapToggleFragment) owner).getTogglePresenter()).setMapType(1);
                return;
            case 2:
                ((MapTypePresenter) ((MapToggleFragment) owner).getTogglePresenter()).setMapType(2);
                return;
            case 3:
                ((MapTypePresenter) ((MapToggleFragment) owner).getTogglePresenter()).setMapType(3);
                return;
            case 4:
                ((MapTypePresenter) ((MapToggleFragment) owner).getTogglePresenter()).setMapType(4);
                return;
            default:
                throw null;
        }
    }
}
