/*
 * Keeps the chosen base-map style in the project's shared preferences under map_type_key (default
 * 2) and reflects it in the map-type sheet. When the sheet finishes expanding, the stored value is
 * highlighted. setMapType first resets the button of the stored value, then saves the new one,
 * applies it to each map item's GoogleMap, logs an analytics event and highlights the new button.
 * Values 0 to 4 mean none, normal, satellite, terrain and hybrid, matching GoogleMap's map-type
 * constants, so they are passed to setMapType unchanged.
 */
package app.map.toggle2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import app.layers.model.Item;
import app.layers.model.LayerContainer;
import app.map.MapDrawController;
import app.sync.ServiceContainer;
import app.sync.analytics.AnalyticsTracker;
import app.ui.lorvinia.ExpanderPresenterBase;

import kotlin.jvm.internal.Intrinsics;

public class MapTypePresenter extends ExpanderPresenterBase implements MapTogglePresenter {
    /**
     * Supplies the layer container, whose project preferences and items hold the map type and the
     * maps, and the analytics tracker; it must be set before any method here runs.
     */
    public ServiceContainer settings;

    /**
     * Casts the attached view; the methods below further cast it to MapToggleFragment, so any
     * other MapToggleView implementation would throw ClassCastException.
     */
    public MapToggleView getMapView() {
        return (MapToggleView) getView();
    }

    /**
     * Records the sheet as expanded and flags the animation state before highlighting the stored
     * type; with nothing stored, satellite (2) is shown.
     */
    @Override
    public void onExpandFinished() {
        this.isCollapsed = false;
        this.isAnimating = true;
        showSelectedType(this.settings.layerContainer.project.preferences.getInt("map_type_key", 2));
    }

    /**
     * Does nothing while detached or for values outside 0 to 4. Example: 3 swaps the terrain icon
     * for its selected drawable and styles map_terrain_text bold via setSelectedStyle; the
     * not-null check throws if that label is absent.
     */
    public final void showSelectedType(int mapType) {
        if (!isDetached()) {
            if (mapType != 0) {
                if (mapType != 1) {
                    if (mapType != 2) {
                        if (mapType != 3) {
                            if (mapType == 4) {
                                MapToggleFragment fragment = (MapToggleFragment) getMapView();
                                ((ImageView) fragment.findCachedView(R.id.map_hybrid)).setImageResource(R.drawable.ic_map_hybrid_selected);
                                TextView view = (TextView) fragment.findCachedView(R.id.map_hybrid_text);
                                Intrinsics.checkExpressionValueIsNotNull(view, "map_hybrid_text");
                                fragment.setSelectedStyle(view);
                                return;
                            }
                            return;
                        }
                        MapToggleFragment fragment = (MapToggleFragment) getMapView();
                        ((ImageView) fragment.findCachedView(R.id.map_terrain)).setImageResource(R.drawable.ic_map_terrain_selected);
                        TextView view = (TextView) fragment.findCachedView(R.id.map_terrain_text);
                        Intrinsics.checkExpressionValueIsNotNull(view, "map_terrain_text");
                        fragment.setSelectedStyle(view);
                        return;
                    }
                    MapToggleFragment fragment = (MapToggleFragment) getMapView();
                    ((ImageView) fragment.findCachedView(R.id.map_satellite)).setImageResource(R.drawable.ic_map_satellite_selected);
                    TextView view = (TextView) fragment.findCachedView(R.id.map_satellite_text);
                    Intrinsics.checkExpressionValueIsNotNull(view, "map_satellite_text");
                    fragment.setSelectedStyle(view);
                    return;
                }
                MapToggleFragment fragment = (MapToggleFragment) getMapView();
                ((ImageView) fragment.findCachedView(R.id.map_normal)).setImageResource(R.drawable.ic_map_normal_selected);
                TextView view = (TextView) fragment.findCachedView(R.id.map_normal_text);
                Intrinsics.checkExpressionValueIsNotNull(view, "map_normal_text");
                fragment.setSelectedStyle(view);
                return;
            }
            MapToggleFragment fragment = (MapToggleFragment) getMapView();
            ((ImageView) fragment.findCachedView(R.id.map_none)).setImageResource(R.drawable.ic_map_none_selected);
            TextView view = (TextView) fragment.findCachedView(R.id.map_none_text);
            Intrinsics.checkExpressionValueIsNotNull(view, "map_none_text");
            fragment.setSelectedStyle(view);
        }
    }

    /**
     * Must read the old value before writing, because that value names the button to reset. If the
     * new type equals the old, the button is reset and then highlighted again. While detached the
     * UI steps are skipped, but the value is still saved, applied and logged.
     */
    public final void setMapType(int mapType) {
        int currentType = this.settings.layerContainer.project.preferences.getInt("map_type_key", 2);
        if (!isDetached()) {
            if (currentType != 0) {
                if (currentType != 1) {
                    if (currentType != 2) {
                        if (currentType != 3) {
                            if (currentType == 4) {
                                MapToggleFragment fragment = (MapToggleFragment) getMapView();
                                ((ImageView) fragment.findCachedView(R.id.map_hybrid)).setImageResource(R.drawable.ic_map_hybrid);
                                TextView view = (TextView) fragment.findCachedView(R.id.map_hybrid_text);
                                Intrinsics.checkExpressionValueIsNotNull(view, "map_hybrid_text");
                                fragment.setUnselectedStyle(view);
                            }
                        } else {
                            MapToggleFragment fragment = (MapToggleFragment) getMapView();
                            ((ImageView) fragment.findCachedView(R.id.map_terrain)).setImageResource(R.drawable.ic_map_terrain);
                            TextView view = (TextView) fragment.findCachedView(R.id.map_terrain_text);
                            Intrinsics.checkExpressionValueIsNotNull(view, "map_terrain_text");
                            fragment.setUnselectedStyle(view);
                        }
                    } else {
                        MapToggleFragment fragment = (MapToggleFragment) getMapView();
                        ((ImageView) fragment.findCachedView(R.id.map_satellite)).setImageResource(R.drawable.ic_map_satellite);
                        TextView view = (TextView) fragment.findCachedView(R.id.map_satellite_text);
                        Intrinsics.checkExpressionValueIsNotNull(view, "map_satellite_text");
                        fragment.setUnselectedStyle(view);
                    }
                } else {
                    MapToggleFragment fragment = (MapToggleFragment) getMapView();
                    ((ImageView) fragment.findCachedView(R.id.map_normal)).setImageResource(R.drawable.ic_map_normal);
                    TextView view = (TextView) fragment.findCachedView(R.id.map_normal_text);
                    Intrinsics.checkExpressionValueIsNotNull(view, "map_normal_text");
                    fragment.setUnselectedStyle(view);
                }
            } else {
                MapToggleFragment fragment = (MapToggleFragment) getMapView();
                ((ImageView) fragment.findCachedView(R.id.map_none)).setImageResource(R.drawable.ic_map_none);
                TextView view = (TextView) fragment.findCachedView(R.id.map_none_text);
                Intrinsics.checkExpressionValueIsNotNull(view, "map_none_text");
                fragment.setUnselectedStyle(view);
            }
        }
        LayerContainer layers = this.settings.layerContainer;
        SharedPreferences.Editor edit = layers.project.preferences.edit();
        edit.putInt("map_type_key", mapType);
        // commit writes synchronously, so the new value is stored before any map is updated.
        edit.commit();
        // Each item is cast to MapDrawController and its view to MapFragment; a map whose
        // GoogleMap is still null is skipped rather than queued.
        for (Item item : layers.items) {
            com.google.android.gms.maps.GoogleMap googleMap = ((MapFragment) ((MapDrawController) item).view).googleMap;
            if (googleMap != null) {
                googleMap.setMapType(mapType);
            }
        }
        Bundle bundle = new Bundle();
        // Example: 3 logs the value MAP_TYPE_TERRAIN; any value outside 0 to 4 logs NONE, a
        // different string from the MAP_TYPE_NONE used for 0.
        bundle.putString("value", mapType != 0 ? mapType != 1 ? mapType != 2 ? mapType != 3 ? mapType != 4 ? "NONE" : "MAP_TYPE_HYBRID" : "MAP_TYPE_TERRAIN" : "MAP_TYPE_SATELLITE" : "MAP_TYPE_NORMAL" : "MAP_TYPE_NONE");
        AnalyticsTracker tracker = this.settings.analyticsModule;
        String key = "android_change_map_type";
        // Throws NullPointerException if the tracker is unset, before anything is logged; the
        // event goes through the FirebaseAnalytics instance for the tracker's context.
        Objects.requireNonNull(tracker);
        Intrinsics.checkParameterIsNotNull(key, "key");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(tracker.context);
        instance.logEvent(key, bundle);
        // Runs last, after the preference is committed, so the highlight matches the stored type.
        showSelectedType(mapType);
    }
}
