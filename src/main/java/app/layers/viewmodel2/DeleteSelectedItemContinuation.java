/*
 * Coroutine body that deletes the selected row of a layer from the project's GeoPackage, then
 * deletes the media that row referred to. invokeSuspend runs its steps in order. It first reads
 * the row to collect the names stored in the layer's media fields, then deletes the row. If the
 * delete result is above -1, it deletes those media, posts true events and reseeds the item list;
 * otherwise it posts a false event. The media names must be read before the delete, because
 * afterwards the row is gone.
 */
package app.layers.viewmodel2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import mil.nga.geopackage.GeoPackage;

import kotlinx.coroutines.CoroutineScope;

import app.geopackage.layers.DeleteRowUsage;
import app.geopackage.layers.ReadRowValuesUsage;
import app.geopackage.layers.RowValueWriter;
import app.geopackage.query.usage.AttributesDaoRunner;
import app.layer.item.LayerItem;
import app.layer.item.LayerItemRow;
import app.photo.layer.BaseMediaUseCase;
import app.photo.layer.LayerItemsUseCase;
import app.photo.layer.LayerRowParams;
import app.photo.layer.PhotoNameResolver;
import app.events.BooleanEventLiveData;
import app.events.Event;
import app.events.LayerItemLiveData;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsViewModel$deleteSelectedItem$1", f = "LayerItemsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSelectedItemContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // Set by invoke and create on each new copy; the body never reads it.
    public CoroutineScope scope;

    // The captured arguments follow. A null layer name or item id makes the body return without
    // doing anything.
    public final LayerSettingsViewModel viewModel;
    public final String layerName;
    public final String itemId;

    @Override
    public final Object invoke(Object obj, Object completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        DeleteSelectedItemContinuation continuation2 = new DeleteSelectedItemContinuation(
                this.viewModel, this.layerName, this.itemId, continuation);
        continuation2.scope = (CoroutineScope) obj;
        return continuation2.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Same as invoke, but returns the new instance without running it.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj,
            kotlin.coroutines.Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        DeleteSelectedItemContinuation continuation2 = new DeleteSelectedItemContinuation(
                this.viewModel, this.layerName, this.itemId, continuation);
        continuation2.scope = (CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean deleted;
        Long deletedRow;
        ArrayList<String> mediaNames;
        // Rethrows if the resumed result carries a failure. The body has no suspension points, so
        // this is the only resume value it handles.
        kotlin.ResultKt.throwOnFailure(obj);
        // Both names are required. If either is null, the coroutine ends without deleting anything
        // or posting any event.
        if (this.layerName != null) {
            if (this.itemId != null) {
                String projectName = this.viewModel.useCaseFactory.getSettingsUseCase().getProjectName();
                String layerName = this.layerName;
                String itemId = this.itemId;
                Intrinsics.checkParameterIsNotNull(projectName, "projectName");
                Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                Intrinsics.checkParameterIsNotNull(itemId, "id");
                // The use case, its media resolver and its repository are all late-initialised.
                // Each is checked before use, and an unset one ends the body with an exception
                // naming the property.
                LayerRowParams layerRowParams = this.viewModel.useCaseFactory.layerMediaUseCase;
                if (layerRowParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteLayerItemUseCase");
                    throw null;
                }
                PhotoNameResolver photoNameResolver = layerRowParams.layerMedia;
                if (photoNameResolver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
                    throw null;
                }
                List<String> fieldNames = photoNameResolver.getFieldNames(projectName, layerName);
                // collect the media names stored in the item's photo fields
                if (!fieldNames.isEmpty()) {
                    RowValueWriter rowValueWriter = layerRowParams.repository;
                    if (rowValueWriter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layerItemRepository");
                        throw null;
                    }
                    Intrinsics.checkParameterIsNotNull(projectName, "projectName");
                    Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                    Intrinsics.checkParameterIsNotNull(itemId, "id");
                    // Keyed by column name in read order, so each media field can be looked up
                    // directly in the loop below.
                    LinkedHashMap rowsByName = new LinkedHashMap();
                    GeoPackage geoPackage = rowValueWriter.geoPackageManager.open(projectName);
                    try {
                        // Without a parsable item id no row values are read and no media names are
                        // collected.
                        Long findPrimaryKey = kotlin.text.StringsKt.toLongOrNull(itemId);
                        if (findPrimaryKey != null) {
                            long longValue = findPrimaryKey.longValue();
                            Intrinsics.checkExpressionValueIsNotNull(geoPackage, "geoPackage");
                            for (LayerItemRow layerItemRow : (List<LayerItemRow>) AttributesDaoRunner
                                    .instance.withAttributesDao(geoPackage,
                                            layerName,
                                            new ReadRowValuesUsage(rowValueWriter,
                                                    longValue))) {
                                rowsByName.put(layerItemRow.name,
                                        layerItemRow);
                            }
                        }
                    } catch (Throwable th) {
                        if (geoPackage != null) {
                            geoPackage.close();
                        }
                        throw th;
                    }
                    if (geoPackage != null) {
                        geoPackage.close();
                    }
                    mediaNames = new ArrayList<>();
                    // Walks the media field names in their own order and keeps the string form of
                    // each non-null value. A field missing from the row, or holding null, adds
                    // nothing. Example: fields [photo1, photo2] with photo1 = a.jpg and photo2
                    // null yield [a.jpg].
                    for (String fieldName : fieldNames) {
                        LayerItemRow layerItemRow2 = (LayerItemRow) rowsByName.get(
                                fieldName);
                        if (layerItemRow2 != null) {
                            Object value = layerItemRow2.value;
                            if (value != null) {
                                String text = value.toString();
                                if (text != null) {
                                    mediaNames.add(text);
                                }
                            }
                        }
                    }
                } else {
                    // With no media fields, the row is never read; the list stays empty and only
                    // the row is deleted.
                    mediaNames = new ArrayList<>();
                }
                // delete the row itself
                RowValueWriter rowValueWriter2 = layerRowParams.repository;
                if (rowValueWriter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layerItemRepository");
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(projectName, "projectName");
                Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                Intrinsics.checkParameterIsNotNull(itemId, "id");
                GeoPackage geoPackage2 = rowValueWriter2.geoPackageManager.open(projectName);
                try {
                    // A non-numeric id such as abc leaves deletedRow null, which counts as a
                    // failed delete below.
                    Long parsedId = kotlin.text.StringsKt.toLongOrNull(itemId);
                    if (parsedId != null) {
                        long longValue = parsedId.longValue();
                        Intrinsics.checkExpressionValueIsNotNull(geoPackage2, "geoPackage");
                        deletedRow = (Long) AttributesDaoRunner.instance.withAttributesDao(geoPackage2,
                                layerName,
                                new DeleteRowUsage(longValue));
                    } else {
                        deletedRow = null;
                    }
                } catch (Throwable th) {
                    if (geoPackage2 != null) {
                        geoPackage2.close();
                    }
                    throw th;
                }
                if (geoPackage2 != null) {
                    geoPackage2.close();
                }
                // Success requires a result above -1, so both null and -1 mean failure. Example: a
                // result of 1 is success.
                deleted = deletedRow != null && deletedRow.longValue() > -1;
                // Media are deleted only after a successful row delete, so a failed delete leaves
                // them in place.
                if (deleted && !mediaNames.isEmpty()) {
                    BaseMediaUseCase baseMediaUseCase = layerRowParams.layerMedia;
                    if (baseMediaUseCase != null) {
                        baseMediaUseCase.deleteMedias(projectName, mediaNames);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
                        throw null;
                    }
                }
                if (deleted) {
                    LayerSettingsViewModel layerItemsViewModel = this.viewModel;
                    Objects.requireNonNull(layerItemsViewModel);
                    // Two true events go out. The shared BooleanEventLiveData fires first; the
                    // view model's own event is posted after the list is reseeded.
                    BooleanEventLiveData.INSTANCE.postValue(new Event<>(Boolean.TRUE));
                    LayerItemsUseCase layerItemsUseCase = layerItemsViewModel.useCaseFactory.getLayerItemsUseCase();
                    LayerItem layerItem = LayerItemLiveData.INSTANCE.getValue();
                    // Reseeds from the row before the deleted one (it may have been the last), or
                    // from 0 when no item is set.
                    layerItemsUseCase.reseedLayerItems(layerItem != null ? Math.max(0, layerItem.position - 1) : 0);
                    layerItemsViewModel.mutableBooleanEvent.postValue(new Event<>(Boolean.TRUE));
                } else {
                    // On failure, only the view model's event is posted, carrying false; the
                    // shared event stays untouched.
                    this.viewModel.mutableBooleanEvent.postValue(new Event<>(Boolean.FALSE));
                }
            }
        }
        // Returns Unit on every path, because no step suspends.
        return kotlin.Unit.INSTANCE;
    }

    public DeleteSelectedItemContinuation(LayerSettingsViewModel layerItemsViewModel, String layerName,
            String itemId, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.viewModel = layerItemsViewModel;
        this.layerName = layerName;
        this.itemId = itemId;
    }
}
