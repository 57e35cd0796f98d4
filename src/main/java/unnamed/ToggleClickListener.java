/*
 * Click listener for a style fragment: index 0 calls disableSaveAndAnimate and index 1
 * disableSaveIfInvalid on the owner, which is cast to StyleFragment on each click. Any other index
 * throws NullPointerException via throw null.
 */
package unnamed;

import android.view.View;

import app.ui.lorvinia.ExpandableSheetFragment;
import app.lorvinia.style.StyleFragment;

public final class ToggleClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ToggleClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0:
                ExpandableSheetFragment styleFragment = (StyleFragment) owner;
                styleFragment.disableSaveAndAnimate();
                return;
            case 1:
                styleFragment = (StyleFragment) owner;
                styleFragment.disableSaveIfInvalid();
                return;
            default:
                throw null;
        }
    }
}
