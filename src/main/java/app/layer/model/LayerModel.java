/*
 * Value object for a layer's name and its attribute rows. Equality and hashing cover both fields,
 * and each row takes part through LayerItemRow's own equals and hashCode.
 */
package app.layer.model;

import java.util.List;

import app.layer.item.LayerItemRow;

import kotlin.jvm.internal.Intrinsics;

import app.util.text.TextUtils2;

public final class LayerModel {
  public final String layerName;
  public final List<LayerItemRow> layerItemRowList;

  public LayerModel(String layerName, List<LayerItemRow> layerItemRowList) {
    Intrinsics.checkParameterIsNotNull(layerName, "layerName");
    Intrinsics.checkParameterIsNotNull(layerItemRowList, "layerItemRowList");
    this.layerName = layerName;
    // The list is kept as passed, not copied. Changes to it, or to the mutable rows inside it,
    // alter this model's equality and hash.
    this.layerItemRowList = layerItemRowList;
  }

  public boolean equals(Object o) {
    if(this != o) {
      if(o instanceof LayerModel) {
        LayerModel other = (LayerModel)o;
        // List equality compares the rows in order, so the same rows in a different order make two
        // models unequal.
        if(Intrinsics.areEqual(this.layerName, other.layerName) && Intrinsics.areEqual(this.layerItemRowList, other.layerItemRowList)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    String layerName = this.layerName;
    int hash;
    if(layerName != null) {
      hash = layerName.hashCode();
    } else {
      hash = 0;
    }

    // The hash is nameHash*31 + listHash. For layerName "a" and an empty list (hash 1): 97*31 + 1
    // = 3008.
    hash *= 31;
    List<LayerItemRow> rows = this.layerItemRowList;
    int rowsHash;
    if(rows != null) {
      rowsHash = rows.hashCode();
    } else {
      rowsHash = 0;
    }

    return hash + rowsHash;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("LayerModel(layerName=");
    builder.append(this.layerName);
    builder.append(", layerItemRowList=");
    builder.append(this.layerItemRowList);
    builder.append(")");
    return builder.toString();
  }

}
