/*
 * A final rule that converts no pair, which leaves both value lists empty. It accepts a list of
 * any ParamValue subtype and passes it up through a raw cast.
 */
package model.rule;

import app.model.ParamValue;
import app.parameters.FieldType2;
import app.parameters.ParameterName;
import model.value.TypedValue2;
import java.util.List;
import java.util.Map;

public final class EmptyRule extends Rule {
   public EmptyRule(FieldType2 dataTypeId, String fieldName, List<? extends ParamValue> rulePairList) {
      super(dataTypeId, fieldName, (List) rulePairList);
   }

   public TypedValue2<?> convert(Map<String, ParameterName> namesByType, ParamValue rule) {
      return null;
   }
}
