package unnamed;

import android.view.View;

import app.client.core.bottomexpander.toggle.MapToggleFragment;
import app.client.core.bottomexpander.toggle.SheetBehavior;

/**
 * Indices 0-4 pass the same number to setState on the fragment's sheet behavior, so index 2 sets
 * state 2. Any other index throws a NullPointerException.
 */
public final class BottomSheetStateListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public BottomSheetStateListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0:
                ((SheetBehavior) ((MapToggleFragment) owner).getSheetBehavior()).setState(0);
                return;
            case 1:
                ((SheetBehavior) ((MapToggleFragment) owner).getSheetBehavior()).setState(1);
                return;
            case 2:
                ((SheetBehavior) ((MapToggleFragment) owner).getSheetBehavior()).setState(2);
                return;
            case 3:
                ((SheetBehavior) ((MapToggleFragment) owner).getSheetBehavior()).setState(3);
                return;
            case 4:
                ((SheetBehavior) ((MapToggleFragment) owner).getSheetBehavior()).setState(4);
                return;
            default:
                throw null;
        }
    }
}
