/*
 * Audio variant of BaseMediaUseCase. Its name rule is always empty, so adjustLayers never renames
 * added audio, and its store is the injected audioRepository.
 */
package app.photo.layer;

import java.util.Map;

import app.geopackage.layers.MediaStore2;
import app.layer.item.LayerItemRow;
import kotlin.jvm.internal.Intrinsics;

public final class AudioLayerMediaUseCase extends BaseMediaUseCase {

  public MediaStore2 audioRepository;

  @Override
  public String getMediaValueRule(String projectName, String layerName,
      Map<String, LayerItemRow> layerItemRowMap) {
    return "";
  }

  @Override
  public MediaStore2 getRepository() {
    MediaStore2 store = audioRepository;
    if (store == null) {
      // Throws when the factory has not set audioRepository.
      Intrinsics.throwUninitializedPropertyAccessException("audioRepository");
      throw null;
    }

    return store;
  }
}
