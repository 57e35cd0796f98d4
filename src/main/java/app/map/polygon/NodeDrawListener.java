/*
 * Draw callbacks for drawing a polygon in one layer, each forwarded to the parent activity and
 * skipped while the controller has no parent. Attaching starts drawing with the layer name and the
 * draw view. Draw start hides the draw view. Item start leaves draw mode and commits the polygon.
 * Item end leaves draw mode and refreshes the map.
 */
package app.map.polygon;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.ui.draw.DrawActionListener;
import app.ui.draw.DrawView;
import kotlin.jvm.internal.Intrinsics;

public final class NodeDrawListener implements DrawActionListener {
    public final PolygonLayerController parent;

    public final String nameOfNode;

    public NodeDrawListener(PolygonLayerController parent, String nameOfNode) {

        Intrinsics.checkParameterIsNotNull(nameOfNode, "name");

        this.parent = parent;
        this.nameOfNode = nameOfNode;
    }

    @Override
    public void onItemStart() {
        PolygonParent fragmentParent = this.parent.parent;
        if (fragmentParent != null) {

            String nameOfNode = this.nameOfNode;

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            Intrinsics.checkParameterIsNotNull(nameOfNode, "name");
            // Draw mode is left before the polygon is committed under this layer name.
            pointFragmentParent.exitDrawMode();
            pointFragmentParent.commitPolygon(nameOfNode);

        }

    }

    @Override
    public void onItemEnd() {
        PolygonParent fragmentParent = this.parent.parent;
        if (fragmentParent != null) {

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            // Ending also leaves draw mode, so draw mode is cleared whether or not the polygon was
            // committed.
            pointFragmentParent.exitDrawMode();
            pointFragmentParent.refreshMap();

        }

    }

    @Override
    public void onDrawStart() {
        PolygonParent fragmentParent = this.parent.parent;
        if (fragmentParent != null) {

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;
            pointFragmentParent.hideDrawView();
        }

    }

    @Override
    public void onDrawAttached(DrawView drawNodeListener) {


        PolygonParent fragmentParent = this.parent.parent;
        if (fragmentParent != null) {

            String nameOfNode = this.nameOfNode;

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            // The activity gets both the layer name and the DrawView that receives the drawn
            // nodes.
            pointFragmentParent.startDrawing(nameOfNode, drawNodeListener);

        }

    }
}
