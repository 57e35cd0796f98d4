/*
 * Saves one data-entry form as a coroutine body. It turns the form's DataItemModel map into
 * LayerItemRow values, passes them through the photo use case and then the audio use case, and
 * writes the adjusted rows into the current project's GeoPackage layer. A null itemId inserts a
 * new row through InsertRowUsage; otherwise UpdateRowUsage rewrites the row with that id and
 * removed photos and audio are handled as well. Media are saved, and on update deleted, only when
 * the row write returns a non-negative Long. Success then calls
 * ItemDataEntryViewModel.selectLayer, while failure posts a false event to the view model's save
 * status.
 */
package app.dataentry.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import mil.nga.geopackage.GeoPackage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.dataentry.model.DataItemModel;
import app.field.UiFieldRules;
import ui.dataentry.adapter.ItemDataEntryType;
import app.geopackage.layers.InsertRowUsage;
import app.geopackage.layers.UpdateRowUsage;
import app.geopackage.layers.RowValueWriter;
import app.geopackage.layers.LayerItemsViewModel;
import app.geopackage.query.usage.AttributesDaoRunner;
import app.layer.item.LayerItemRow;
import app.layer.item.MediaFile;
import app.layer.item.LayerItem;
import app.layer.spi.LayerItemSpec;
import app.photo.layer.AdjustedLayersWithMediaNames;
import app.photo.layer.BaseMediaUseCase;
import app.photo.layer.LayerItemsUseCase;
import app.photo.layer.LayerMediaHolder;
import app.photo.layer.LayerSaveParams;
import app.photo.layer.LayerUpdateParams;
import app.photo.store.PhotoRegistry;
import app.photo.store.RequestRegistry;
import app.events.Event;
import app.events.LayerItemLiveData;

@DebugMetadata(c = "com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryViewModel$save$1", f = "ItemDataEntryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveItemDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
  // Set by create from the receiver it is given; invokeSuspend does not read it.
  public CoroutineScope scope;

  public final ItemDataEntryViewModel viewModel;

  // Field name to DataItemModel entries from the form; entries with an empty name or a null value
  // are skipped when the rows are built.
  public final Map filledValues;

  // Null selects the insert path; otherwise it is the id of the row to update.
  public final String itemId;

  public final String layerName;

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows at once if the coroutine was resumed with a failure result, before any data is
    // touched.
    kotlin.ResultKt.throwOnFailure(result);

    final ItemDataEntryViewModel viewModel = this.viewModel;
    final Map filledValues = this.filledValues;
    Objects.requireNonNull(viewModel);

    // Update filled values for 'on-selected' values in picklist

    final Map<String, LayerItemRow> filledRows = new LinkedHashMap<>();
    // filledRows is a LinkedHashMap, so the rows keep the iteration order of filledValues when
    // they are passed to the media use cases.
    for (final String fieldName : (Set<String>) filledValues.keySet()) {
      if (fieldName.length() == 0) {
        continue;
      }
      final DataItemModel dataItem = (DataItemModel) filledValues.get(fieldName);
      if (dataItem != null) {
        final UiFieldRules layer = dataItem.layer;
        if (layer != null) {
          final ItemDataEntryType entryType = layer.entryType;
          if (entryType != null && entryType.code == ItemDataEntryType.PICK_LIST.code) {
            // Pick-list values carry a suffix starting with " [" that is cut off before saving;
            // "Oak [2]" becomes "Oak", and a value without " [" stays whole. String.valueOf turns
            // a null value into "null". The trimmed value is written back into the caller's
            // DataItemModel, not only into the new row.
            dataItem.value = kotlin.text.StringsKt.split(String.valueOf(dataItem.value), new String[] { " [" }, false, 0).get(0);
          }
        }
        // Each row takes the field name, the possibly trimmed value and the type of the item's
        // existing itemRow.
        filledRows.put(
                fieldName,
                new LayerItemRow(
                        fieldName, dataItem.value, dataItem.itemRow.type));
      }
    }

    Unit it = Unit.INSTANCE;
    final String itemId = this.itemId;

    // Insert path: nothing can be removed from an item that does not exist yet, so both media
    // passes below get empty removal lists.
    if (itemId == null) {
      final String layerName = this.layerName;
      final String layerUpdates = viewModel.useCaseFactory.getSettingsUseCase().getProjectName();
      final PhotoRegistry photoRegistry = PhotoRegistry.INSTANCE;
      // Photos and audio to add are read from the shared PhotoRegistry and RequestRegistry rules
      // maps, so they must be filled before this coroutine runs.
      final Map<String, MediaFile> photos = PhotoRegistry.rules;

      final RequestRegistry requestRegistry = RequestRegistry.INSTANCE;
      final Map<String, MediaFile> addedAudios = RequestRegistry.rules;
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerUpdates, "projectName");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledRows, "filledValues");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(photos, "photos");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(addedAudios, "addedAudios");
      // throwUninitializedPropertyAccessException always throws, so the throw null after each such
      // check in this method is never reached.
      final LayerSaveParams layerSavePayload = viewModel.useCaseFactory.layerDataUseCase;
      if (layerSavePayload == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("createLayerItemUseCase");
        throw null;
      }

      final BaseMediaUseCase photoUseCase = layerSavePayload.photoUseCase;
      if (photoUseCase == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
        throw null;
      }

      // The photo pass runs first on the raw rows; its layerFields output is the input of the
      // audio pass, so the audio pass sees rows the photo pass has already adjusted.
      final AdjustedLayersWithMediaNames photoResult =  photoUseCase.adjustLayers(new LayerUpdateParams(layerUpdates, layerName, filledRows, photos, new ArrayList<>()));
      final BaseMediaUseCase audioUseCase = layerSavePayload.audioUseCase;
      if (audioUseCase == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioUseCase");
        throw null;
      }

      final AdjustedLayersWithMediaNames audioResult =  audioUseCase.adjustLayers(new LayerUpdateParams(layerUpdates, layerName, photoResult.layerFields, addedAudios, new ArrayList<>()));
      final RowValueWriter layerItemRepository = layerSavePayload.layerItemRepository;
      if (layerItemRepository == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layerItemRepository");
        throw null;
      }

      final Collection<LayerItemRow> adjustedLayerFields = audioResult.layerFields.values();
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerUpdates, "projectName");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(adjustedLayerFields, "adjustedLayerFields");

      // The GeoPackage is closed on the failure path before the Throwable is rethrown, and again
      // after a normal return, so it is closed once on every path.
      GeoPackage geoPackage = null;
      Long layerIds;
      try {
        geoPackage = layerItemRepository.geoPackageManager.open(layerUpdates);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(geoPackage, "geoPackage");
        List list = kotlin.collections.CollectionsKt.toList(adjustedLayerFields);

        final InsertRowUsage insertRowUsage = new InsertRowUsage(layerItemRepository, list, null, geoPackage);

        final AttributesDaoRunner instance = AttributesDaoRunner.instance;
        // withAttributesDao runs the insert against the layer's table and its result is read as a
        // Long; null or a negative value counts as failure below.
        layerIds = (Long) instance.withAttributesDao(geoPackage, layerName, insertRowUsage);
      }
      catch (Throwable e) {
        if (geoPackage != null) {
          geoPackage.close();
        }
        throw e;
      }

      geoPackage.close();

      // Media files are stored only after the row write succeeded, so a failed insert leaves none
      // of its media behind.
      if ((layerIds != null) && (layerIds > -1)) {
        final BaseMediaUseCase photoMediaUseCase = layerSavePayload.photoUseCase;
        if (photoMediaUseCase == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
          throw null;
        }
        photoMediaUseCase.saveMedias(layerUpdates, photoResult.mediaModels);

        final BaseMediaUseCase audioMediaUseCase = layerSavePayload.audioUseCase;
        if (audioMediaUseCase == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioUseCase");
          throw null;
        }
        audioMediaUseCase.saveMedias(layerUpdates, audioResult.mediaModels);
      }

      // For a Long, >= 0 is the same test as > -1, so this branch runs exactly when the media
      // above were saved.
      if ((layerIds != null) && (layerIds >= 0L)) {
        final LayerItemsUseCase layerItemsUseCase = viewModel.useCaseFactory.getLayerItemsUseCase();
        Objects.requireNonNull(layerItemsUseCase);

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerUpdates, "projectName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");

        final LayerItemSpec layerItemRepo = layerItemsUseCase.layerItemsRepository;
        if (layerItemRepo == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layerItemsRepository");
          throw null;
        }

        final LayerItemsViewModel repo = (LayerItemsViewModel) layerItemRepo;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerUpdates, "projectName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");

        // Select the last item of the layer, i.e. the one just inserted
        final int totalCount = repo.repository.countItems(layerUpdates, layerName) - 1;
        // With 5 rows after the insert, totalCount is 4, the zero-based position handed to
        // selectLayer. That call reloads the layer's rules, posts a true save event and reseeds
        // the items at that position.
        viewModel.selectLayer(layerName, totalCount);
      }
      else {
        // A null or negative write result reports failure without saving media or changing the
        // selection.
        viewModel.saveStatus.postValue(new Event<>(Boolean.FALSE));
      }

      return it;
    }

    // Update path: besides the rules maps of media to add, the registries' names lists supply the
    // media the form removed.
    final String layerName = this.layerName;
    final String layerUpdates =  viewModel.useCaseFactory.getSettingsUseCase().getProjectName();
    final PhotoRegistry photoRegistry = PhotoRegistry.INSTANCE;
    final Map<String, MediaFile> photoRules = PhotoRegistry.rules;
    final List<String> removedPhotos = PhotoRegistry.names;

    final RequestRegistry requestRegistry = RequestRegistry.INSTANCE;
    final Map<String, MediaFile> addedAudios = RequestRegistry.rules;
    final List<String> removedAudios = RequestRegistry.names;
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerUpdates, "projectName");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemId, "id");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filledRows, "filledValues");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(photoRules, "addedPhotos");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(removedPhotos, "removedPhotos");

    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(addedAudios, "addedAudios");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(removedAudios, "removedAudio");
    final LayerMediaHolder layerSetupUseCase = viewModel.useCaseFactory.layerSetupUseCase;
    if (layerSetupUseCase == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updateLayerItemUseCase");
      throw null;
    }

    final BaseMediaUseCase photoUseCase = layerSetupUseCase.photoUseCase;
    if (photoUseCase == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
      throw null;
    }

    // Unlike the insert path, the removed photo names go into the adjustment, and its
    // removedMedias result is deleted after a successful write.
    final AdjustedLayersWithMediaNames photoResult = photoUseCase.adjustLayers(new LayerUpdateParams(layerUpdates, layerName, filledRows, photoRules, removedPhotos));
    final BaseMediaUseCase audioUseCase = layerSetupUseCase.audioUseCase;
    if (audioUseCase == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioUseCase");
      throw null;
    }

    // As on insert, the audio pass starts from the photo pass's layerFields, so both adjustments
    // apply to the same rows.
    final AdjustedLayersWithMediaNames audioResult = audioUseCase.adjustLayers(new LayerUpdateParams(layerUpdates, layerName, photoResult.layerFields, addedAudios, removedAudios));
    final RowValueWriter layerItemRepository = layerSetupUseCase.layerItemRepository;
    if (layerItemRepository == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layerItemRepository");
      throw null;
    }

    final Collection<LayerItemRow> adjustedLayerFields2 = audioResult.layerFields.values();
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerUpdates, "projectName");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemId, "id");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(adjustedLayerFields2, "adjustedLayerFields");

    GeoPackage geoPackage = null;
    Long layerIds;
    try {
      geoPackage = layerItemRepository.geoPackageManager.open(layerUpdates);
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(geoPackage, "geoPackage");
      List it2 = kotlin.collections.CollectionsKt.toList(adjustedLayerFields2);
      // UpdateRowUsage targets the row identified by itemId; the same Long result rule as on the
      // insert path decides success.
      layerIds = (Long) AttributesDaoRunner.instance.withAttributesDao(geoPackage, layerName, new UpdateRowUsage(layerItemRepository, itemId, it2, geoPackage));
    }
    catch (Throwable e) {
      if (geoPackage != null) {
        geoPackage.close();
      }
      throw e;
    }

    geoPackage.close();
    boolean success = (layerIds != null) && (layerIds > -1);
    // On success, photos are saved and then deleted, then audio is saved and then deleted, all
    // under the project name read from settings.
    if (success) {
      final BaseMediaUseCase photoSaveUseCase = layerSetupUseCase.photoUseCase;
      if (photoSaveUseCase == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
        throw null;
      }
      photoSaveUseCase.saveMedias(layerUpdates, photoResult.mediaModels);
      final BaseMediaUseCase photoDeleteUseCase = layerSetupUseCase.photoUseCase;
      if (photoDeleteUseCase == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
        throw null;
      }
      photoDeleteUseCase.deleteMedias(layerUpdates, photoResult.removedMedias);
      final BaseMediaUseCase audioSaveUseCase = layerSetupUseCase.audioUseCase;
      if (audioSaveUseCase == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioUseCase");
        throw null;
      }
      audioSaveUseCase.saveMedias(layerUpdates, audioResult.mediaModels);
      final BaseMediaUseCase audioDeleteUseCase = layerSetupUseCase.audioUseCase;
      if (audioDeleteUseCase == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioUseCase");
        throw null;
      }
      audioDeleteUseCase.deleteMedias(layerUpdates, audioResult.removedMedias);

      // The position to reselect comes from the shared LayerItemLiveData; when it holds no item,
      // position 0 is used.
      final LayerItem layerItem = LayerItemLiveData.INSTANCE.getValue();
      int selectedItemPosition = layerItem != null ? layerItem.position : 0;
      final ItemDataEntryViewModel view = this.viewModel;
      view.selectLayer(layerName, selectedItemPosition);
    }
    else {
      viewModel.saveStatus.postValue(new Event<>(Boolean.FALSE));
    }

    return it;
  }

  // Arity 2 matches the two arguments invoke receives, the coroutine scope and the continuation.
  public SaveItemDataAction(final ItemDataEntryViewModel viewModel, final Map filledValues, final String itemId, final String layerName, final Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.filledValues = filledValues;
    this.itemId = itemId;
    this.layerName = layerName;
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    // Builds a fresh copy bound to the given scope and continuation through create, then runs its
    // body at once with Unit as the resume value.
    return ((SaveItemDataAction) (Object) this.create(o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(final Object o, final Continuation<?> completion) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
    // Each run gets its own instance carrying the same view model, form values, item id and layer
    // name.
    final SaveItemDataAction action = new SaveItemDataAction(this.viewModel, this.filledValues, this.itemId, this.layerName, completion);
    action.scope = (CoroutineScope) o;
    return (Continuation<Unit>) (Continuation) action;
  }
}
