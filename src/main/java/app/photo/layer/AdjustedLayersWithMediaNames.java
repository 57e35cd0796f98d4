/*
 * Carries the outcome of BaseMediaUseCase.adjustLayers: the layer rows with media values
 * rewritten, the added media with their final full paths, and the old stored values of cleared
 * media fields. The constructor keeps the given map and list references as they are, so later
 * changes to them show through this object. equals, hashCode and toString cover all three fields
 * and allow null fields.
 */
package app.photo.layer;

import java.util.List;
import java.util.Map;

import app.layer.item.LayerItemRow;
import app.layer.item.MediaFile;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of adjusting media names for duplicates in a project
 */
public final class AdjustedLayersWithMediaNames {

  public final Map<String, LayerItemRow> layerFields;
  public final Map<String, MediaFile> mediaModels;
  public final List<String> removedMedias;

  public AdjustedLayersWithMediaNames(Map<String, LayerItemRow> layerFieldsMap,
      Map<String, MediaFile> mediaModelsMap, List<String> removedMedias) {
    this.layerFields = layerFieldsMap;
    this.mediaModels = mediaModelsMap;
    this.removedMedias = removedMedias;
  }

  @Override
  public String toString() {
    return "AdjustedLayersWithMediaNames(layerFieldsMap=" + this.layerFields +
        ", mediaModelsMap=" + this.mediaModels + ", removedMedias=" + this.removedMedias + ")";
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold: with field hashes a, b and c the result is (31*a + b)*31 + c,
    // and a null field counts as 0.
    int result = this.layerFields != null ? this.layerFields.hashCode() : 0;
    result = 31 * result + (this.mediaModels != null ? this.mediaModels.hashCode() : 0);
    result = 31 * result + (this.removedMedias != null ? this.removedMedias.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AdjustedLayersWithMediaNames) {
        AdjustedLayersWithMediaNames that = (AdjustedLayersWithMediaNames) other;
        if (Intrinsics.areEqual(this.layerFields, that.layerFields) && Intrinsics
            .areEqual(this.mediaModels, that.mediaModels) && Intrinsics
            .areEqual(this.removedMedias, that.removedMedias)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
