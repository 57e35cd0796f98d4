/*
 * Restarts the layer item listing by posting a fresh LayerFilter to the repository's filterInput.
 * The new filter keeps project, layer and invisible fields but takes the given starting position
 * and a new random seed. The repository must be a LayerItemsViewModel, or the cast fails.
 */
package app.photo.layer;

import java.util.List;
import java.util.Random;

import app.geopackage.layers.LayerFilter;
import app.geopackage.layers.LayerItemsViewModel;
import model.marker.Tagged;
import app.layer.spi.LayerItemSpec;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Layer with items data use case
 */
public final class LayerItemsUseCase {

  public LayerItemSpec layerItemsRepository;
  public Tagged layerItemsCache;

  public final void reseedLayerItems(int startingPosition) {
    LayerItemSpec repository = layerItemsRepository;
    if (repository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("layerItemsRepository");
      throw null;
    }

    MutableLiveData<LayerFilter> filterInput = ((LayerItemsViewModel) repository).filterInput;
    LayerFilter current = filterInput.getValue();
    LayerFilter value;
    if (current != null) {
      String projectName = current.projectName;
      String layerName = current.layerName;
      List<String> invisibleFields = current.invisibleFields;
      int seed = (new Random()).nextInt();
      value = new LayerFilter(projectName, layerName, invisibleFields, startingPosition, seed);
    } else {
      value = null;
    }

    // postValue hands the value to the main thread later, so reading filterInput right after this
    // call may still show the old filter.
    filterInput.postValue(value);
  }
}
