/*
 * Runs off the main thread to turn an edited map layer into a domain style model, compare it with
 * the model the layer repository already holds, and save it when something changed. doInBackground
 * first rewrites a default-pattern PatternLayer. It then picks one of five model types by the
 * layer's runtime class and compares that model field by field with the result of findLayer,
 * sending an analytics event for each logged difference and packing the differences into a Flags
 * object. Only when those flags report isVisible() does it run the presenter's check task, upsert
 * the model under the matching Style key and start one LayerSaveTask per repository listener,
 * re-reading the weak presenter reference before each stage.
 */
package app.lorvinia.style;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zenvezo.discovermobile.dal.models.style.Style;
import com.zenvezo.discovermobile.domain.models.style.BufferDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.GeofenceDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.LineDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PointDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PolygonDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.TileDomainStyleModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.map.util.MapDomainUtils;
import app.map.overlay.BaseLayer;
import app.map.overlay.CompositeLayer;
import app.map.overlay.DefaultLayer;
import app.map.overlay.HiddenOverlayLayer;
import app.map.overlay.OutlineLayer;
import app.map.overlay.PatternLayer;
import app.map.overlay.RenderableLayer;
import map.layer.style.AppliedThematicModel;
import map.layer.style.LayerStyle;
import app.map.tasks.ChainedFlags;
import app.map.tasks.ExtendedFlags;
import app.map.tasks.Flags;
import app.map.tasks.FullFlags;
import app.map.tasks.LayerRepository;
import app.map.tasks.LayerSaveTask;
import app.map.tasks.LayeredFlags;
import app.map.tasks.NullFlags;
import app.map.tasks.SimpleFlags;
import app.map.tasks.TaskCallback;

/**
 * The AsyncTask takes BaseLayer arguments and has no progress or result type; all work is done as
 * side effects inside doInBackground, which returns null on every path.
 */
public final class StyleUpdateTask extends AsyncTask<BaseLayer, Void, Void> {

    /**
     * Weak link to the presenter that supplies the repository and the check task; because it is
     * weak, the presenter can be collected while the task runs, so each stage re-reads it and
     * treats a null as "stop this stage" rather than throwing.
     */
    public final WeakReference<StylePresenter> mPresenterRef;

    /**
     * Only the reference is stored here; nothing is read from the presenter until the task runs.
     */
    public StyleUpdateTask(@NonNull final StylePresenter stylePresenter) {
        mPresenterRef = new WeakReference<>(stylePresenter);
    }

    /**
     * Runs on a worker thread after execute(layer). Three stages are linked through the locals
     * layerStyleModel and videoFlags: conversion, comparison with the stored model, then saving
     * and notification. A null result in one stage makes the next stage produce null as well, so
     * every failure path ends at the early return below the comparison.
     */
    @Override
    public Void doInBackground(final BaseLayer... styleModels) {

        /* Return immediately if the weak reference is now null. */
        if (mPresenterRef.get() == null) {
            // Without a presenter there is no repository to compare against, so even the
            // conversion is skipped.
            return null;
        }

        /* Convert the base layer to a domain style model. */
        final LayerStyle layerStyleModel;
        // Only the first argument is read; any further layers passed to execute are ignored.
        final BaseLayer baseLayer = styleModels[0];
        // The presenter is checked again because it may have been collected since the first check.
        if (baseLayer != null && mPresenterRef.get() != null) {
            // This rewrite happens before the type dispatch below, so the PolygonDomainStyleModel
            // built from the same layer already contains the copied fillAlpha values.
            if (baseLayer instanceof PatternLayer) {
                PatternLayer triPatternLayer = (PatternLayer) baseLayer;
                // Only a default pattern gets the copy; a layer with a custom pattern keeps its
                // own fillAlpha settings.
                if (triPatternLayer.isDefaultPattern()) {
                    /* Reset the background styles and copy the fill level into them. */
                    triPatternLayer.fillAlpha.clearListeners();
                    // Both values lose their listeners before fillAlpha is rewritten, and
                    // strokeOpacity loses them even though none of its own values change here.
                    triPatternLayer.strokeOpacity.clearListeners();

                    // fillAlpha takes fillLevel's override, level, locked flag and overridden
                    // state, but not its baseValue, which keeps whatever fillAlpha held before.
                    triPatternLayer.fillAlpha.setOverride(triPatternLayer.fillLevel.override);
                    triPatternLayer.fillAlpha.level = triPatternLayer.fillLevel.level;
                    triPatternLayer.fillAlpha.locked = triPatternLayer.fillLevel.locked;
                    triPatternLayer.fillAlpha.setOverridden(triPatternLayer.fillLevel.overridden);
                }

            }

            // The first matching branch decides the model, so a layer that matches more than one
            // of these classes is converted by the earliest one; keep that order in mind when
            // adding a type.
            if (baseLayer instanceof RenderableLayer) {
                RenderableLayer renderableLayer = (RenderableLayer) baseLayer;
                // MapDomainUtils builds the thematic part from the whole layer; the other
                // arguments are read straight from the layer's alpha, style, opacity and
                // visibility fields.
                AppliedThematicModel appliedThematicModel = MapDomainUtils.toStyleModel(renderableLayer);
                // Point argument order: alpha baseValue, override, level and locked, then the
                // style name, then opacity baseValue before opacity override, then the thematic
                // model and visibility.
                layerStyleModel = new PointDomainStyleModel(renderableLayer.layerId,
                        renderableLayer.alpha.baseValue, renderableLayer.alpha.override, renderableLayer.alpha.level,
                        renderableLayer.alpha.locked, renderableLayer.style.customName,
                        renderableLayer.opacity.baseValue, renderableLayer.opacity.override,
                        appliedThematicModel, renderableLayer.visible);
            } else if (baseLayer instanceof PatternLayer) {
                PatternLayer triPatternLayer = (PatternLayer) baseLayer;
                AppliedThematicModel appliedThematicModel = MapDomainUtils.toStyleModel(triPatternLayer);
                // Unlike the point model, opacity override comes before opacity baseValue here,
                // and strokeOpacity2 and strokeOpacity are passed only as their overrides, each in
                // a different position.
                layerStyleModel = new PolygonDomainStyleModel(triPatternLayer.layerId,
                        triPatternLayer.alpha.baseValue, triPatternLayer.alpha.override, triPatternLayer.alpha.level,
                        triPatternLayer.alpha.locked, triPatternLayer.style.customName, triPatternLayer.opacity.override,
                        triPatternLayer.opacity.baseValue, triPatternLayer.overlayOpacity.override,
                        triPatternLayer.pattern.customName,
                        triPatternLayer.fillLevel.baseValue, triPatternLayer.fillLevel.override,
                        triPatternLayer.fillLevel.level,
                        triPatternLayer.fillLevel.locked, triPatternLayer.strokeOpacity2.override,
                        triPatternLayer.fillAlpha.baseValue, triPatternLayer.fillAlpha.override,
                        triPatternLayer.fillAlpha.level, triPatternLayer.fillAlpha.locked,
                        triPatternLayer.strokeOpacity.override, appliedThematicModel);
            } else if (baseLayer instanceof OutlineLayer) {
                // An outline layer becomes a geofence model that nests a buffer model describing
                // its border.
                OutlineLayer outlineLayer = (OutlineLayer) baseLayer;
                BufferDomainStyleModel bufferDomainStyleModel;
                final DefaultLayer layer = outlineLayer.border;
                // With a border layer, the buffer copies the border's own values, including the
                // border's layerId rather than the outline's.
                if (layer != null) {
                    bufferDomainStyleModel = new BufferDomainStyleModel(layer.layerId,
                            layer.alpha.baseValue, layer.alpha.override, layer.alpha.level, layer.alpha.locked,
                            layer.style.customName, layer.opacity.override,
                            layer.opacity.baseValue, layer.overlayOpacity.override, layer.fillAlpha.baseValue,
                            layer.fillAlpha.override,
                            layer.fillAlpha.level, layer.fillAlpha.locked, layer.strokeOpacity.override);
                } else {
                    // Without a border, a minimal buffer is built under the outline's layerId from
                    // Color.BLUE and the outline's opacity baseValue, so the new geofence model
                    // holds a buffer in both cases; the comparison stage reads it without a null
                    // check.
                    bufferDomainStyleModel = new BufferDomainStyleModel(outlineLayer.layerId,
                            Color.BLUE, outlineLayer.opacity.baseValue);
                }
                // The geofence's own fields follow the same order as the bordered buffer's, with
                // the buffer model appended as the last argument.
                layerStyleModel = new GeofenceDomainStyleModel(outlineLayer.layerId,
                        outlineLayer.alpha.baseValue, outlineLayer.alpha.override, outlineLayer.alpha.level,
                        outlineLayer.alpha.locked, outlineLayer.style.customName,
                        outlineLayer.opacity.override, outlineLayer.opacity.baseValue,
                        outlineLayer.overlayOpacity.override, outlineLayer.fillAlpha.baseValue,
                        outlineLayer.fillAlpha.override, outlineLayer.fillAlpha.level,
                        outlineLayer.fillAlpha.locked, outlineLayer.strokeOpacity.override,
                        bufferDomainStyleModel);
            } else if (baseLayer instanceof CompositeLayer) {
                CompositeLayer lineLayer = (CompositeLayer) baseLayer;
                AppliedThematicModel appliedThematicModel = MapDomainUtils.toStyleModel(lineLayer);
                // A composite layer becomes a line model: the same base fields as the polygon,
                // plus a thematic model, but no fill or pattern values.
                layerStyleModel = new LineDomainStyleModel(lineLayer.layerId,
                        lineLayer.alpha.baseValue, lineLayer.alpha.override, lineLayer.alpha.level,
                        lineLayer.alpha.locked,
                        lineLayer.style.customName, lineLayer.opacity.override, lineLayer.opacity.baseValue,
                        lineLayer.overlayOpacity.override, appliedThematicModel);
            } else if (baseLayer instanceof HiddenOverlayLayer) {
                HiddenOverlayLayer tileLayer = (HiddenOverlayLayer) baseLayer;
                // A tile model carries only the layer id, the alpha baseValue and the overlay
                // opacity override.
                layerStyleModel = new TileDomainStyleModel(tileLayer.layerId,
                        tileLayer.alpha.baseValue, tileLayer.overlayOpacity.override);
            } else {
                // Any other layer type yields no model, which later stops the task before anything
                // is compared or saved.
                layerStyleModel = null;
            }
        } else {
            // A null layer, or a presenter collected since the first check, also yields no model.
            layerStyleModel = null;
        }

        /* Compare against the stored style, log the changes and build the change flags. */
        final Flags videoFlags;
        if (layerStyleModel != null) {
            // Read again, because the presenter can disappear between the conversion and this
            // stage.
            final StylePresenter presenter = mPresenterRef.get();
            if (presenter != null) {
                // The repository comes from the presenter's use-case factory; without it nothing
                // can be compared, so the flags stay null.
                final LayerRepository layerRepository = presenter
                        .mUseCaseFactory.layerRepository;
                if (layerRepository != null) {
                    // Each branch casts the model that findLayer returns for the layer name to the
                    // same class as the new model, so the repository must hold a model of the
                    // matching type under that name.
                    if (layerStyleModel instanceof PointDomainStyleModel) {
                        final PointDomainStyleModel newModel = (PointDomainStyleModel) layerStyleModel;
                        // The comparison is against whatever the repository holds under this layer
                        // name before the upsert at the end of the method.
                        final PointDomainStyleModel oldModel = (PointDomainStyleModel) layerRepository
                                .findLayer(newModel.getLayerName());
                        // Primary colours are compared with !=, while the other fields use
                        // Objects.equals, which counts two nulls as equal and accepts a null on
                        // either side.
                        final boolean togglePrimaryColor = newModel.getSelectedOrDefaultColor() != oldModel.getSelectedOrDefaultColor();
                        if (togglePrimaryColor) {
                            final Bundle extra = new Bundle();
                            // Each event carries a single "value" parameter holding the new
                            // setting as text; String.valueOf turns a null into the text "null".
                            extra.putString("value", String.valueOf(newModel.getSelectedOrDefaultColor()));
                            // The analytics instance is fetched for each event from the context
                            // held by the repository's layer cache.
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_point_color_layer", extra);
                        }
                        final boolean toggleSymbolDrawable = !Objects.equals(
                                newModel.getSelectedSymbolDrawableResourceName(),
                                oldModel.getSelectedSymbolDrawableResourceName());
                        if (toggleSymbolDrawable) {
                            final Bundle extra = new Bundle();
                            final String drawable = newModel.getSelectedSymbolDrawableResourceName();
                            extra.putString("value", String.valueOf(drawable));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_point_symbol_layer", extra);
                        }
                        final boolean toggleSizePixels = !Objects.equals(
                                newModel.getSelectedSizePixels(),
                                oldModel.getSelectedSizePixels());
                        if (toggleSizePixels) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedSizePixels()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_point_font_size_layer", extra);
                        }
                        // Thematic models are compared through the repository's hasChanged rather
                        // than equals; when they differ, the new model's toString is logged.
                        final boolean togglePixelThematicModel = layerRepository.hasChanged(newModel.getThematicModel(),
                                oldModel.getThematicModel());
                        if (togglePixelThematicModel) {
                            final Bundle extra = new Bundle();
                            final AppliedThematicModel appliedThematicModel = newModel.getThematicModel();
                            extra.putString("value", appliedThematicModel.toString());
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_point_theme_style", extra);
                        }
                        // The structure-symbol setting is compared with != and logged as its
                        // string form.
                        final boolean isUseSymbol = newModel.useStructureSymbols() != oldModel.useStructureSymbols();
                        if (isUseSymbol) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.useStructureSymbols()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_switch_point_structure_symbols", extra);
                        }
                        // Point flags hold colour, symbol, size, thematic model and
                        // structure-symbol switch; each flag is the same boolean that decided its
                        // event above, so events and flags agree for points.
                        videoFlags = new SimpleFlags(togglePrimaryColor, toggleSymbolDrawable, toggleSizePixels, togglePixelThematicModel, isUseSymbol);
                    } else if (layerStyleModel instanceof PolygonDomainStyleModel) {
                        final PolygonDomainStyleModel newModel = (PolygonDomainStyleModel) layerStyleModel;
                        final PolygonDomainStyleModel oldModel = (PolygonDomainStyleModel) layerRepository
                                .findLayer(newModel.getLayerName());
                        // These five polygon comparisons only feed the flags; unlike the fill and
                        // background values below, they send no analytics events.
                        final boolean togglePrimaryColor = newModel.getSelectedOrDefaultColor() != oldModel.getSelectedOrDefaultColor();
                        // Objects.equals makes a move from null to a value, or back, count as a
                        // change.
                        final boolean toggleOpacity = !Objects.equals(newModel.getSelectedOpacity(), oldModel.getSelectedOpacity());
                        final boolean toggleSymbolDrawable = !Objects.equals(
                                newModel.getSelectedSymbolDrawableResourceName(),
                                oldModel.getSelectedSymbolDrawableResourceName());
                        final boolean toggleSizePixels = !Objects.equals(
                                newModel.getSelectedSizePixels(),
                                oldModel.getSelectedSizePixels());
                        final boolean togglePixelThematicModel = layerRepository.hasChanged(newModel.getThematicModel(),
                                oldModel.getThematicModel());
                        /* Log the changed fill and background values. */
                        if (!Objects.equals(newModel.getSelectedFillColor(), oldModel.getSelectedFillColor())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedFillColor()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_polygon_fill_color", extra);
                        }
                        if (!Objects.equals(newModel.getSelectedFillOpacity(), oldModel.getSelectedFillOpacity())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedFillOpacity()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_polygon_fill_opacity", extra);
                        }
                        if (!Objects.equals(newModel.getSelectedFillPatternDrawableResourceName(),
                                oldModel.getSelectedFillPatternDrawableResourceName())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedFillPatternDrawableResourceName()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_polygon_fill_pattern", extra);
                        }
                        if (!Objects.equals(newModel.getSelectedBackgroundColor(), oldModel.getSelectedBackgroundColor())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedBackgroundColor()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_polygon_background_color", extra);
                        }
                        if (!Objects.equals(newModel.getSelectedBackgroundOpacity(), oldModel.getSelectedBackgroundOpacity())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedBackgroundOpacity()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_polygon_background_opacity", extra);
                        }
                        // The fill and background comparisons are repeated here to obtain
                        // booleans; they call the same getters as the logging checks above, so
                        // each of these flags is true exactly when its event was sent.
                        final boolean toggleFillColor = !Objects.equals(newModel.getSelectedFillColor(),
                                oldModel.getSelectedFillColor());
                        final boolean toggleFillOpacity = !Objects.equals(newModel.getSelectedFillOpacity(),
                                oldModel.getSelectedFillOpacity());
                        final boolean toggleFillPattern = !Objects.equals(newModel.getSelectedFillPatternDrawableResourceName(),
                                oldModel.getSelectedFillPatternDrawableResourceName());
                        final boolean toggleBackgroundColor = !Objects.equals(newModel.getSelectedBackgroundColor(),
                                oldModel.getSelectedBackgroundColor());
                        final boolean toggleBackgroundOpacity = !Objects.equals(newModel.getSelectedBackgroundOpacity(),
                                oldModel.getSelectedBackgroundOpacity());
                        // LayeredFlags order: colour, symbol, size, opacity, pattern, fill colour,
                        // fill opacity, background colour, background opacity, thematic model.
                        videoFlags = new LayeredFlags(togglePrimaryColor, toggleSymbolDrawable, toggleSizePixels,
                                toggleOpacity, toggleFillPattern, toggleFillColor, toggleFillOpacity,
                                toggleBackgroundColor, toggleBackgroundOpacity, togglePixelThematicModel);
                    } else if (layerStyleModel instanceof GeofenceDomainStyleModel) {
                        final GeofenceDomainStyleModel newModel = (GeofenceDomainStyleModel) layerStyleModel;
                        // Geofence events are sent first, one per changed geofence field; the
                        // buffer's differences become flags below but send no events.
                        final GeofenceDomainStyleModel oldModel = (GeofenceDomainStyleModel) layerRepository
                                .findLayer(newModel.getLayerName());

                        if (!Objects.equals(newModel.getSelectedBackgroundColor(), oldModel.getSelectedBackgroundColor())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedBackgroundColor()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_geof_background_color", extra);
                        }
                        if (!Objects.equals(newModel.getSelectedBackgroundOpacity(), oldModel.getSelectedBackgroundOpacity())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedBackgroundOpacity()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_geof_background_opacity", extra);
                        }
                        // The geofence line colour is compared with !=, like every primary colour
                        // in this task.
                        if (newModel.getSelectedOrDefaultColor() != oldModel.getSelectedOrDefaultColor()) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedOrDefaultColor()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_geof_line_color_layer", extra);
                        }
                        if (!Objects.equals(newModel.getSelectedOpacity(), oldModel.getSelectedOpacity())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedOpacity()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_geof_line_opacity_layer", extra);
                        }
                        if (!Objects.equals(newModel.getSelectedSymbolDrawableResourceName(),
                                oldModel.getSelectedSymbolDrawableResourceName())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedSymbolDrawableResourceName()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_geof_line_pattern_layer", extra);
                        }
                        if (!Objects.equals(newModel.getSelectedSizePixels(), oldModel.getSelectedSizePixels())) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedSizePixels()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_geofence_line_width_layer", extra);
                        }

                        /* Obtain the buffer flags. */
                        final BufferDomainStyleModel newBufferModel = newModel.getBufferDomainStyleModel();
                        // Neither buffer is checked for null; the conversion stage sets a buffer
                        // on every new geofence model.
                        final BufferDomainStyleModel oldBufferModel = oldModel.getBufferDomainStyleModel();
                        final boolean toggleAreaBackgroundColor =
                                !Objects.equals(newBufferModel.getSelectedBackgroundColor(),
                                        oldBufferModel.getSelectedBackgroundColor());
                        final boolean toggleAreaBackgroundOpacity =
                                !Objects.equals(newBufferModel.getSelectedBackgroundOpacity(),
                                        oldBufferModel.getSelectedBackgroundOpacity());
                        final boolean toggleAreaPrimaryColor =
                                newBufferModel.getSelectedOrDefaultColor()
                                        != oldBufferModel.getSelectedOrDefaultColor();
                        final boolean toggleAreaOpacity =
                                !Objects.equals(newBufferModel.getSelectedOpacity(),
                                        oldBufferModel.getSelectedOpacity());
                        final boolean toggleAreaSymbol =
                                !Objects.equals(newBufferModel.getSelectedSymbolDrawableResourceName(),
                                        oldBufferModel.getSelectedSymbolDrawableResourceName());
                        // Once computed, these six buffer comparisons are packed into a FullFlags
                        // whose last two arguments are fixed at false and null.
                        final boolean toggleAreaSizePixels =
                                !Objects.equals(newBufferModel.getSelectedSizePixels(),
                                        oldBufferModel.getSelectedSizePixels());
                        /* Build the buffer flags. */
                        final FullFlags areaFlags = new FullFlags(toggleAreaPrimaryColor,
                                toggleAreaSymbol, toggleAreaSizePixels, toggleAreaOpacity,
                                toggleAreaBackgroundColor, toggleAreaBackgroundOpacity, false, null);

                        /* Obtain the geofence flags. */
                        final boolean toggleBackgroundColor =
                                !Objects.equals(newModel.getSelectedBackgroundColor(),
                                        oldModel.getSelectedBackgroundColor());
                        final boolean toggleBackgroundOpacity =
                                !Objects.equals(newModel.getSelectedBackgroundOpacity(),
                                        oldModel.getSelectedBackgroundOpacity());
                        // These geofence comparisons repeat the checks used for logging above, so
                        // each geofence flag is true exactly when its event was sent.
                        final boolean togglePrimaryColor =
                                newModel.getSelectedOrDefaultColor()
                                        != oldModel.getSelectedOrDefaultColor();
                        final boolean toggleOpacity =
                                !Objects.equals(newModel.getSelectedOpacity(),
                                        oldModel.getSelectedOpacity());
                        final boolean toggleSymbolDrawable =
                                !Objects.equals(newModel.getSelectedSymbolDrawableResourceName(),
                                        oldModel.getSelectedSymbolDrawableResourceName());
                        final boolean toggleSizePixels =
                                !Objects.equals(newModel.getSelectedSizePixels(),
                                        oldModel.getSelectedSizePixels());
                        // ChainedFlags nests the buffer's FullFlags, so border changes travel to
                        // the save listeners inside the geofence flags.
                        videoFlags = new ChainedFlags(togglePrimaryColor, toggleSymbolDrawable,
                                toggleSizePixels, toggleOpacity, toggleBackgroundColor,
                                toggleBackgroundOpacity, areaFlags);
                    } else if (layerStyleModel instanceof LineDomainStyleModel) {
                        final LineDomainStyleModel newModel = (LineDomainStyleModel) layerStyleModel;
                        final LineDomainStyleModel oldModel = (LineDomainStyleModel) layerRepository
                                .findLayer(newModel.getLayerName());
                        // The line branch logs and flags in one pass, like the point branch:
                        // colour, opacity, pattern, width and thematic model.
                        final boolean toggleColor = newModel.getSelectedOrDefaultColor() != oldModel.getSelectedOrDefaultColor();
                        if (toggleColor) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedOrDefaultColor()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_line_color_layer", extra);
                        }
                        final boolean toggleOpacity = !Objects.equals(newModel.getSelectedOpacity(), oldModel.getSelectedOpacity());
                        if (toggleOpacity) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedOpacity()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_line_opacity_layer", extra);
                        }
                        final boolean toggleSymbolDrawable = !Objects.equals(
                                newModel.getSelectedSymbolDrawableResourceName(),
                                oldModel.getSelectedSymbolDrawableResourceName());
                        if (toggleSymbolDrawable) {
                            final Bundle extra = new Bundle();
                            // Here the resource name goes into the bundle directly, without
                            // String.valueOf.
                            extra.putString("value", newModel.getSelectedSymbolDrawableResourceName());
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_line_pattern_layer", extra);
                        }
                        final boolean toggleSizePixels = !Objects.equals(
                                newModel.getSelectedSizePixels(),
                                oldModel.getSelectedSizePixels());
                        if (toggleSizePixels) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedSizePixels()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_line_width_layer", extra);
                        }
                        final boolean togglePixelThematicModel = layerRepository.hasChanged(newModel.getThematicModel(),
                                oldModel.getThematicModel());
                        if (togglePixelThematicModel) {
                            final Bundle extra = new Bundle();
                            final AppliedThematicModel appliedThematicModel = newModel.getThematicModel();
                            extra.putString("value", appliedThematicModel.toString());
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_line_theme_style", extra);
                        }
                        // ExtendedFlags order: colour, symbol, size, opacity, thematic model.
                        videoFlags = new ExtendedFlags(toggleColor, toggleSymbolDrawable,
                                toggleSizePixels, toggleOpacity, togglePixelThematicModel);
                    } else if (layerStyleModel instanceof TileDomainStyleModel) {
                        final TileDomainStyleModel newModel = (TileDomainStyleModel) layerStyleModel;
                        final TileDomainStyleModel oldModel = (TileDomainStyleModel) layerRepository
                                .findLayer(newModel.getLayerName());

                        // Tiles compare only opacity, and NullFlags wraps that single boolean.
                        final boolean toggleOpacity = !Objects.equals(newModel.getSelectedOpacity(), oldModel.getSelectedOpacity());
                        if (toggleOpacity) {
                            final Bundle extra = new Bundle();
                            extra.putString("value", String.valueOf(newModel.getSelectedOpacity()));
                            FirebaseAnalytics.getInstance(layerRepository.layerCache.context)
                                    .logEvent("android_change_tile_image_opacity", extra);
                        }
                        videoFlags = new NullFlags(toggleOpacity);
                    } else {
                        // A model type with no comparison branch yields no flags.
                        videoFlags = null;
                    }
                } else {
                    // No repository, so no flags.
                    videoFlags = null;
                }
            } else {
                // Presenter collected since the conversion, so no flags.
                videoFlags = null;
            }
        } else {
            // No model was built, so no flags.
            videoFlags = null;
        }

        /* Nothing more to do unless a style value has changed. */
        if (videoFlags == null || !videoFlags.isVisible()) {
            // Returning here skips the check task, the upsert and every listener notification, so
            // an edit that changes nothing writes nothing.
            return null;
        }

        /* Run the presenter's check task. */
        final StylePresenter presenter = mPresenterRef.get();
        // The presenter's check task is started before the model is written; AsyncTask.execute
        // returns at once, so the save below does not wait for it.
        if (presenter != null) {
            final StyleValidationTask checkTask = presenter.checkTask;
            if (checkTask != null) {
                checkTask.execute();
            }
        }

        // The presenter is read once more, so the save and notifications are skipped if it was
        // collected after the check task started.
        final StylePresenter presenterNew = mPresenterRef.get();
        if (presenterNew != null) {
            LayerRepository layerRepository = presenterNew.mUseCaseFactory.layerRepository;
            // Java assertions run only when they are enabled, so in a normal run this line does
            // not stop a null repository from reaching the calls below.
            assert layerRepository != null;
            // The Style key follows the model's class; the first matching check wins, and geofence
            // is tested before polygon.
            if (layerStyleModel instanceof PointDomainStyleModel) {
                final PointDomainStyleModel leafModel = (PointDomainStyleModel) layerStyleModel;
                layerRepository.database.upsertLayer(Style.POINT, leafModel);
            } else if (layerStyleModel instanceof GeofenceDomainStyleModel) {
                final GeofenceDomainStyleModel leafModel = (GeofenceDomainStyleModel) layerStyleModel;
                layerRepository.database.upsertLayer(Style.GEOFENCE, leafModel);
            } else if (layerStyleModel instanceof PolygonDomainStyleModel) {
                final PolygonDomainStyleModel leafModel = (PolygonDomainStyleModel) layerStyleModel;
                layerRepository.database.upsertLayer(Style.POLYGON, leafModel);
            } else if (layerStyleModel instanceof LineDomainStyleModel) {
                final LineDomainStyleModel leafModel = (LineDomainStyleModel) layerStyleModel;
                layerRepository.database.upsertLayer(Style.LINE, leafModel);
            } else if (layerStyleModel instanceof TileDomainStyleModel) {
                final TileDomainStyleModel leafModel = (TileDomainStyleModel) layerStyleModel;
                layerRepository.database.upsertLayer(Style.TILE, leafModel);
            }
            /* Obtain the name of the layer style model. */
            final String layerName = layerStyleModel.getLayerName();

            /* Go through each listener and notify them the layer has changed. */
            for (final TaskCallback listener : layerRepository.listeners) {
                // Each listener gets its own LayerSaveTask with the repository, the layer name and
                // the same flags object, with null as the last argument; these tasks start only
                // after upsertLayer has been called.
                new LayerSaveTask(layerRepository, listener, layerName, videoFlags, null).execute();
            }
        }
        // The task has no result; callers see its effect only through the repository and the
        // listener tasks.
        return null;
    }
}
