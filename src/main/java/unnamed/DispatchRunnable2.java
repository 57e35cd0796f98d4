/*
 * Wraps one of three deferred actions in a Runnable, chosen by kind, with two untyped operands
 * whose roles change with the kind. The actions are an opacity change on a MapLayer, a visibility
 * change on one, and resuming a coroutine continuation undispatched on a handler context with the
 * unit value.
 */
package unnamed;

import app.map.layer.MapLayer;
import app.core.UnitValue;

public final class DispatchRunnable2 implements Runnable {
    // Selects which of the bundled actions this runnable performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            ((MapLayer) this.second).setOpacity(this.first);
        } else if (kind == 1) {
            ((MapLayer) this.first).setVisible(this.second);
            MapLayer mapLayer = (MapLayer) this.first;
            // Counts finished visibility updates; once the count reaches the size of the layer's
            // item list, the list is cleared.
            mapLayer.count = mapLayer.count + 1;
            if (mapLayer.count >= mapLayer.items.size()) {
                mapLayer.items.clear();
            }
        } else if (kind == 2) {
            ((kotlinx.coroutines.CancellableContinuation) this.second).resumeUndispatched((kotlinx.coroutines.android.HandlerContext) this.first, UnitValue.UNIT);
        } else {
            throw null;
        }
    }
}
