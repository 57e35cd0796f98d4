/*
 * Input to BaseMediaUseCase.adjustLayers, naming the project and layer and carrying the edited
 * field rows, the added media and the fields whose media were removed. Equality, hash and text
 * form cover all five fields and allow null fields.
 */
package app.photo.layer;

import java.util.List;
import java.util.Map;

import app.layer.item.LayerItemRow;
import app.layer.item.MediaFile;
import kotlin.jvm.internal.Intrinsics;

/**
 * Update layer and medias params
 */
public final class LayerUpdateParams {

  public final String projectName;
  public final String layerName;
  /**
   * Rows keyed by field name; adjustLayers edits these rows and this map in place.
   */
  public final Map<String, LayerItemRow> filledValues;
  /**
   * Keyed like filledValues, so each added media's final path lands in the row with the same key.
   */
  public final Map<String, MediaFile> addedMedias;
  /**
   * These are keys into filledValues, not stored media names; adjustLayers turns them into the
   * rows' old values.
   */
  public final List<String> removedMedias;

  public LayerUpdateParams(String projectName,
      String layerName,
      Map<String, LayerItemRow> filledValues,
      Map<String, MediaFile> addedMedias,
      List<String> removedMedias) {
    this.projectName = projectName;
    this.layerName = layerName;
    this.filledValues = filledValues;
    this.addedMedias = addedMedias;
    this.removedMedias = removedMedias;
  }

  @Override
  public String toString() {
    return
        "Params(projectName=" + this.projectName +
            ", layerName=" + this.layerName +
            ", filledValues=" + this.filledValues +
            ", addedMedias=" + this.addedMedias +
            ", removedMedias=" + this.removedMedias + ")";
  }

  @Override
  public int hashCode() {
    // The maps are live, so the hash changes after adjustLayers edits them. An instance kept as a
    // hash set entry or map key across that call cannot be found again.
    int result = this.projectName != null ? this.projectName.hashCode() : 0;
    result = 31 * result + (this.layerName != null ? this.layerName.hashCode() : 0);
    result = 31 * result + (this.filledValues != null ? this.filledValues.hashCode() : 0);
    result = 31 * result + (this.addedMedias != null ? this.addedMedias.hashCode() : 0);
    result = 31 * result + (this.removedMedias != null ? this.removedMedias.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LayerUpdateParams) {
        LayerUpdateParams that = (LayerUpdateParams) other;
        if (Intrinsics.areEqual(this.projectName, that.projectName) && Intrinsics
            .areEqual(this.layerName, that.layerName) && Intrinsics
            .areEqual(this.filledValues, that.filledValues) && Intrinsics
            .areEqual(this.addedMedias, that.addedMedias) && Intrinsics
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
