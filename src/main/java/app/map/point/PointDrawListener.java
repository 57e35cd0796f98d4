/*
 * Handles drawing a point by touch for one layer. onDrawAttached puts the activity in draw mode,
 * prepares the map fragment and installs a PointDigitiseTouchListener on the draw view.
 * onDrawStart hides the draw view. onItemStart leaves draw mode and records the point through the
 * main presenter. onItemEnd leaves draw mode, resets the pending marker and refreshes the map.
 * Every callback does nothing while the controller has no parent.
 */
package app.map.point;

import android.view.View;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import app.location.gps.MainPresenter;
import app.location.gps.MainPresenter2;
import app.map.PointDigitiseTouchListener;
import app.ui.draw.DrawActionListener;
import app.ui.draw.DrawView;
import kotlin.jvm.internal.Intrinsics;

public final class PointDrawListener implements DrawActionListener {
    public final PointLayerController parent;
    public final String layerName;

    public PointDrawListener(PointLayerController parent, String layerName) {

        Intrinsics.checkParameterIsNotNull(layerName, "name");

        this.parent = parent;
        this.layerName = layerName;
    }

    @Override
    public void onItemStart() {
        PointParent fragmentParent = this.parent.pointParent;
        if (fragmentParent != null) {

            String name = this.layerName;

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;


            Intrinsics.checkParameterIsNotNull(name, "name");
            // Draw mode is left before the point is recorded under this layer name.
            pointFragmentParent.exitDrawMode();
            MainPresenter2 mainView = pointFragmentParent.mainPresenter;
            // mainPresenter must be initialised by now; otherwise this throws.
            if (mainView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                throw null;
            }
            MainPresenter presenter = (MainPresenter) mainView;
            presenter.addPoint(name);


        }
    }

    @Override
    public void onItemEnd() {
        PointParent fragmentParent = this.parent.pointParent;
        if (fragmentParent != null) {

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            // Ending also leaves draw mode, so draw mode is cleared whether or not a point was
            // started; a point touched on the map is dropped.
            pointFragmentParent.exitDrawMode();
            pointFragmentParent.getDrawController().resetMarker();
            pointFragmentParent.refreshMap();
        }

    }

    @Override
    public void onDrawStart() {
        PointParent fragmentParent = this.parent.pointParent;
        if (fragmentParent != null) {

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;
            // Drawing has begun, so the draw view is hidden.
            pointFragmentParent.hideDrawView();
        }

    }

    @Override
    public void onDrawAttached(DrawView drawNodeListener) {

        PointParent fragmentParent = this.parent.pointParent;
        if (fragmentParent != null) {

            String nameOfNode = this.layerName;

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;

            Intrinsics.checkParameterIsNotNull(drawNodeListener, "drawNodeListener");
            // Draw mode is entered and the map prepared before the touch listener is set on the
            // draw view.
            pointFragmentParent.enterDrawMode();

            MapFragment mapFragment = pointFragmentParent.mapFragment;
            if (mapFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                throw null;
            }
            mapFragment.prepareDrawing();

            // The draw view is found by id on the activity. Its touches go to a
            // PointDigitiseTouchListener built with the map's context, the layer name, the map's
            // digitise presenter and the DrawView passed in.
            View drawView = pointFragmentParent.getViewById(R.id.draw_view);
            MapFragment touchMapFragment = pointFragmentParent.mapFragment;
            if (touchMapFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                throw null;
            }

            drawView.setOnTouchListener(new PointDigitiseTouchListener(touchMapFragment.requireContext(), nameOfNode, touchMapFragment.getDigitisePresenter(), drawNodeListener));


        }
    }
}
