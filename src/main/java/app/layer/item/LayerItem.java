/*
 * Value object for one layer item: an id, a position, its attribute rows and a deletable flag. It
 * has value-based equals, hashCode and toString. Two items are equal only when all four fields
 * match, and the row lists are compared with their own equals.
 */
package app.layer.item;

import java.util.List;

import app.util.text.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class LayerItem {
  public final String id;
  public final int position;
  public final List<LayerItemRow> layerItemRowList;
  public final boolean canBeDeleted;

  public LayerItem(String id, int position, List<LayerItemRow> layerItemRowList, boolean canBeDeleted) {
    // Both checks fail fast on a null id or row list, so the null branches in hashCode never run
    // for objects built here.
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(layerItemRowList, "layerItemRowList");
    this.id = id;
    this.position = position;
    // The list is kept as passed. Later changes the caller makes to that list show through equals,
    // hashCode and toString.
    this.layerItemRowList = layerItemRowList;
    this.canBeDeleted = canBeDeleted;
  }

  public boolean equals(Object o) {
    if(this != o) {
      if(o instanceof LayerItem) {
        LayerItem other = (LayerItem)o;
        if(Intrinsics.areEqual(this.id, other.id) && this.position == other.position && Intrinsics.areEqual(this.layerItemRowList, other.layerItemRowList) && this.canBeDeleted == other.canBeDeleted) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    String id = this.id;
    int hash;
    if(id != null) {
      hash = id.hashCode();
    } else {
      hash = 0;
    }

    // The hash is ((idHash*31 + position)*31 + rowsHash)*31 + flag, with int overflow wrapping.
    // For id "a" (97), position 2, an empty list (hash 1) and canBeDeleted true: 3009, then 93279,
    // then 93280, then 2891680, then 2891681.
    hash = (hash * 31 + this.position) * 31;
    List<LayerItemRow> rows = this.layerItemRowList;
    int rowsHash;
    if(rows != null) {
      rowsHash = rows.hashCode();
    } else {
      rowsHash = 0;
    }

    hash = (hash + rowsHash) * 31;
    boolean deletable = this.canBeDeleted;
    int flag = 0;
    if(deletable) {
      flag = 1;
    }

    return hash + flag;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("LayerItem(id=");
    builder.append(this.id);
    builder.append(", position=");
    builder.append(this.position);
    builder.append(", layerItemRowList=");
    builder.append(this.layerItemRowList);
    builder.append(", canBeDeleted=");
    builder.append(this.canBeDeleted);
    builder.append(")");
    return builder.toString();
  }
}
