/*
 * Observes LiveData events for LayerItemsFragment, selected by caseId. Case 0 shows the progress
 * bar when an event carries true. Case 1 reports a delete result with a toast and clears the
 * selected item on success. Both read the payload through getContentIfNotHandled and do nothing
 * when it comes back null.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.events.Event;
import app.events.SelectedItemLiveData;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LayerItemsObserver implements Observer {
    public final int caseId;
    public final Object owner;

    public LayerItemsObserver(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                Event event = (Event) obj;
                // Only Boolean.TRUE shows the bar. False or null leaves it as it is, so this
                // observer never hides it.
                if (Intrinsics.areEqual(event.getContentIfNotHandled(), Boolean.TRUE)) {
                    LayerItemsFragment layerItemsFragment = (LayerItemsFragment) this.owner;
                    int i = LayerItemsFragment.defaultIndex;
                    RelativeLayout relativeLayout = (RelativeLayout) layerItemsFragment.findCachedView(R.id.progress_bar_layout);
                    Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "progress_bar_layout");
                    relativeLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                Event event2 = (Event) obj;
                Boolean bool2 = (Boolean) event2.getContentIfNotHandled();
                // Null content means there is nothing to report, so no toast is shown.
                if ((bool2 != null ? 1 : 0) != 0) {
                    LayerItemsFragment layerItemsFragment2 = (LayerItemsFragment) this.owner;
                    if (bool2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    boolean booleanValue = bool2.booleanValue();
                    int i2 = LayerItemsFragment.defaultIndex;
                    // One toast covers both outcomes, with the text picked by the result.
                    Toast.makeText(layerItemsFragment2.getContext(), booleanValue ? R.string.delete_success : R.string.delete_fail, Toast.LENGTH_SHORT).show();
                    if (booleanValue) {
                        // A successful delete clears the shared selection by setting
                        // SelectedItemLiveData to null, while a failed delete keeps it.
                        SelectedItemLiveData.INSTANCE.setValue(null);
                        return;
                    }
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
