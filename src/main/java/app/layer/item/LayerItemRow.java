/*
 * One named, typed attribute value. The name is fixed, but value and type are public and can be
 * reassigned, and equals, hashCode and toString all read them live. A row's hash therefore changes
 * whenever its value or type is replaced.
 */
package app.layer.item;

import model.attribute.DataType2;

import app.util.text.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class LayerItemRow {
  public final String name;
  /**
   * May be null; equals then matches only another null value, and hashCode counts it as 0.
   */
  public Object value;
  public DataType2 type;


  public LayerItemRow(String name, Object value, DataType2 type) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    // Type is rejected when null only here. The public field can still be set to null later, which
    // hashCode handles as 0.
    Intrinsics.checkParameterIsNotNull(type, "type");

    this.name = name;
    this.value = value;
    this.type = type;
  }

  public boolean equals(Object o) {
    if(this != o) {
      if(o instanceof LayerItemRow) {
        LayerItemRow other = (LayerItemRow)o;
        if(Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.value, other.value) && Intrinsics.areEqual(this.type, other.type)) {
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
    int typeHash = 0;
    int nameHash;
    if(name != null) {
      nameHash = name.hashCode();
    } else {
      nameHash = 0;
    }

    Object value = this.value;
    int valueHash = 0;
    if(value != null) {
      valueHash = value.hashCode();
    }

    // The hash is (nameHash*31 + valueHash)*31 + typeHash. For name "a" (97) and a null value:
    // 97*31 = 3007, then 3007*31 = 93217, and the type's hash is added to that.
    int hash = (nameHash * 31 + valueHash) * 31;
    DataType2 type = this.type;
    if(type != null) {
      typeHash = type.hashCode();
    }

    return hash + typeHash;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("LayerItemRow(name=");
    builder.append(this.name);
    builder.append(", value=");
    builder.append(this.value);
    builder.append(", type=");
    builder.append(this.type);
    builder.append(")");
    return builder.toString();
  }

}
