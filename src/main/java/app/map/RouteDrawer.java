/*
 * Draws a growing route on the map. The first node creates four polylines: a colored route line
 * and an animation line, plus two white lines with a dotted pattern. Each later, non-duplicate
 * node is added to the static node list and animated from the previous node by MarkerMoveAnimator,
 * with a PolylineResetListener attached. Nodes kept in pendingNodes are replayed through the same
 * path by flushPendingNodes.
 */
package app.map;

import android.graphics.Color;
import android.animation.AnimatorSet;
import android.content.BroadcastReceiver;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.util.text.TextUtils2;

public final class RouteDrawer {

    // every node added so far, shared by all instances
    public static final ArrayList<LatLng> allNodes = new ArrayList<>();
    /**
     * Dash and gap of ten pixels each, applied to the white polylines.
     */
    public static final com.google.android.gms.maps.model.Dash dotPattern = new com.google.android.gms.maps.model.Dash(10.0F);
    public static final com.google.android.gms.maps.model.Gap gapPattern = new com.google.android.gms.maps.model.Gap(10.0F);
    public BroadcastReceiver receiver;
    public com.google.android.gms.maps.model.PolylineOptions backgroundOptions;
    public Polyline backgroundPolyline;
    public com.google.android.gms.maps.model.PolylineOptions routeOptions;
    public Polyline routePolyline;
    public Date startDate;
    public Date endDate;
    /**
     * Turns the option sets into map polylines.
     */
    public final PolylineFinder pathDrawing;
    /**
     * Nodes held back for later; flushPendingNodes adds them in order and then empties the list.
     */
    public final ArrayList<LatLng> pendingNodes;
    public final MarkerMoveAnimator animator;
    /**
     * Moved by the animator along the segment from the previous node to the newest one.
     */
    public Polyline animPolyline;
    public Polyline dashedPolyline;

    /**
     * Both option sets share the z-index (the caller passes the track layer's order); only the
     * route set takes the color argument.
     */
    public RouteDrawer(PolylineFinder pathDrawing, float zIndex, int color) {
        this.pathDrawing = pathDrawing;
        this.pendingNodes = new ArrayList<>();
        this.backgroundOptions = new com.google.android.gms.maps.model.PolylineOptions();
        this.routeOptions = new com.google.android.gms.maps.model.PolylineOptions();
        this.animator = new MarkerMoveAnimator();
        // The background set is always white, and both of its polylines get the dotted pattern.
        this.backgroundOptions.color(Color.WHITE);
        this.backgroundOptions.zIndex(zIndex);
        this.routeOptions.color(color);
        this.routeOptions.zIndex(zIndex);
    }

    /**
     * A node equal in both coordinates to the last node added is dropped: it
     * is not stored in allNodes and not drawn.
     */
    public final void addNode(LatLng node) {
        // Emptiness is judged on this drawer's route points, but the last node is read from the
        // shared allNodes list.
        List<LatLng> points = this.routeOptions.getPoints();
        boolean isEmpty = points.isEmpty();
        boolean duplicate = false;
        if (!isEmpty) {
            LatLng last = allNodes.get(allNodes.size() - 1);
            if (last.latitude == node.latitude && last.longitude == node.longitude) {
                duplicate = true;
            }
        }

        if (!duplicate) {
            allNodes.add(node);
            Polyline polyline;
            // First node: the point goes into both option sets, and the route and animation lines
            // come from the route set while the background and dashed lines come from the
            // background set.
            if (this.routePolyline == null) {
                this.backgroundOptions.getPoints().add(node);
                this.routeOptions.getPoints().add(node);
                polyline = this.pathDrawing.findPolyline(this.routeOptions);
                this.routePolyline = polyline;
                polyline = this.pathDrawing.findPolyline(this.backgroundOptions);
                this.backgroundPolyline = polyline;
                polyline.setPattern(kotlin.collections.CollectionsKt.listOf(new com.google.android.gms.maps.model.PatternItem[]{dotPattern, gapPattern}));
                this.animPolyline = this.pathDrawing.findPolyline(this.routeOptions);
                polyline = this.pathDrawing.findPolyline(this.backgroundOptions);
                this.dashedPolyline = polyline;
                polyline.setPattern(kotlin.collections.CollectionsKt.listOf(new com.google.android.gms.maps.model.PatternItem[]{dotPattern, gapPattern}));
            } else if (allNodes.size() > 1) {
                LatLng previous = allNodes.get(allNodes.size() - 2);
                Polyline target = this.animPolyline;
                if (target != null) {
                    target.setPoints(kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{previous, previous}));
                }

                target = this.dashedPolyline;
                if (target != null) {
                    target.setPoints(kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{previous, previous}));
                }

                MarkerMoveAnimator moveAnimator = this.animator;
                polyline = this.dashedPolyline;
                Polyline animated = this.animPolyline;
                ArrayList segment = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{previous, node});
                PolylineResetListener listener = new PolylineResetListener(this);
                AnimatorSet set = moveAnimator.animatePolylines(polyline, animated, segment);
                set.addListener(listener);
                set.start();
            }
        }

    }

    /**
     * Replays the held nodes through addNode, so a node equal to the one before it is still
     * dropped there, then clears the list.
     */
    public final void flushPendingNodes() {
        if (this.pendingNodes.size() > 0) {
            Iterator<LatLng> iterator = this.pendingNodes.iterator();

            while (iterator.hasNext()) {
                LatLng node = iterator.next();
                this.addNode(node);
            }

            this.pendingNodes.clear();
        }
    }
}
