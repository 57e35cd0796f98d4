/*
 * Value object pairing a layer name with an editable flag. It has equality, hashing and a readable
 * toString built from both fields.
 */
package app.layer.model;

import app.util.text.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class LayerInfo {
  public final String name;
  public final boolean isEditable;

  public LayerInfo(String name, boolean isEditable) {
    // Fails fast on a null name, so hashCode's null branch is unreachable for instances built
    // here.
    Intrinsics.checkParameterIsNotNull(name, "name");

    this.name = name;
    this.isEditable = isEditable;
  }

  public boolean equals(Object o) {
    if(this != o) {
      if(o instanceof LayerInfo) {
        LayerInfo other = (LayerInfo)o;
        if(Intrinsics.areEqual(this.name, other.name) && this.isEditable == other.isEditable) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    String name = this.name;
    int hash;
    if(name != null) {
      hash = name.hashCode();
    } else {
      hash = 0;
    }

    // The hash is nameHash*31 + (isEditable ? 1 : 0). For "a" and editable: 97*31 + 1 = 3008. The
    // same name with the flag false gives 3007.
    hash *= 31;
    boolean editable = this.isEditable;
    int flag = 0;
    if(editable) {
      flag = 1;
    }

    return hash + flag;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("LayerInfo(name=");
    builder.append(this.name);
    builder.append(", isEditable=");
    builder.append(this.isEditable);
    builder.append(")");
    return builder.toString();
  }

}
