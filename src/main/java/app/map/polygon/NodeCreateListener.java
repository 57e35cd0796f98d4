/*
 * Line-edit holder for creating a polygon in one layer: when the item starts, the polygon is
 * committed under the layer name through the parent activity.
 */
package app.map.polygon;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.util.Objects;

import app.map.linedit.LineFragmentHolder;
import kotlin.jvm.internal.Intrinsics;

public final class NodeCreateListener extends LineFragmentHolder {
    public final PolygonLayerController parent;
    public final String nameOfNode;

    public NodeCreateListener(PolygonLayerController parent, String nameOfNode) {
        // The base class gets the parent through requireNonNull, so construction throws while the
        // controller has no parent; the name check runs only after super.
        super(Objects.requireNonNull(parent.parent), nameOfNode);
        Intrinsics.checkParameterIsNotNull(nameOfNode, "name");

        this.parent = parent;
        this.nameOfNode = nameOfNode;
    }

    @Override
    public void onItemStart() {
        PolygonParent fragmentParent = this.parent.parent;
        // Starting does nothing while the controller is detached.
        if (fragmentParent != null) {

            String nameOfNode = this.nameOfNode;

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            pointFragmentParent.commitPolygon(nameOfNode);
        }


    }



}
