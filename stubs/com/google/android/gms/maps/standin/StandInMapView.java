// Stand-in for the Google Maps renderer (Play services), which can't run here: the map's view,
// in place of MapView / SupportMapFragment, whose renderer needs the Play services app.
package com.google.android.gms.maps.standin;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.android.gms.maps.internal.zzap;

/**
 * Shows a {@link StandInMap} and turns touches into map events: a tap is a click, a drag pans
 * the map, a pinch or double tap zooms, and a long press on a draggable marker drags it.
 */
public class StandInMapView extends View {
    private final StandInMap map;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;
    /** Id of the marker being dragged, or null. */
    private String draggedMarker;

    public StandInMapView(Context context) {
        this(context, null);
    }

    public StandInMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new StandInMap(context);
        map.view = this;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                map.zoomBy(1f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
                if (draggedMarker == null) {
                    map.panBy(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                draggedMarker = map.longPress(e.getX(), e.getY());
            }
        });
        scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                map.zoomBy((float) (Math.log(detector.getScaleFactor()) / Math.log(2)),
                        detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** The map this view shows. */
    public StandInMap getMap() {
        return map;
    }

    /** Hands the map to the callback on the main thread, as MapView.getMapAsync does. */
    public void getMapAsync(zzap callback) {
        map.getMapAsync(callback);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        map.setSize(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggedMarker != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                map.dragMarkerTo(draggedMarker, map.projection().fromScreen(event.getX(), event.getY()));
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                map.endMarkerDrag(draggedMarker);
                draggedMarker = null;
                return true;
            }
        }
        scaling.onTouchEvent(event);
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
