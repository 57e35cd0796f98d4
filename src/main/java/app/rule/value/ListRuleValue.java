/*
 * RuleValue whose value starts as a new empty list, with label holding the text given at
 * construction, such as a lookup table name.
 */
package app.rule.value;

import java.util.ArrayList;
import java.util.List;

import model.attribute.AttributeKey;
import model.config.LabelHolder;

public class ListRuleValue extends RuleValue<List<LabelHolder>> {
    public String label;

    public ListRuleValue(AttributeKey attributeKey, String str) {
        super(attributeKey, new ArrayList());
        this.label = str;
    }
}
