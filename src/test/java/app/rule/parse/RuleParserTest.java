/*
 * Checks how the rule parsers sort a field's key/value rows into constraint rules, type rules, an
 * increment rule and a pick list. The pairs helper builds that input from alternating key and
 * value strings, and each test reads the parser's fields right after construction.
 */
package app.rule.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.rule.value.RuleValue;
import model.attribute.AttributeKey;
import model.attribute.DataType2;
import model.config.KeyValuePair;

public class RuleParserTest {
    private static List<KeyValuePair> pairs(String... keysAndValues) {
        // Pairs are taken two strings at a time; with an odd count, length / 2 rounds down and the
        // last key is dropped.
        KeyValuePair[] list = new KeyValuePair[keysAndValues.length / 2];
        for (int i = 0; i < list.length; i++) {
            list[i] = new KeyValuePair(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return Arrays.asList(list);
    }

    @Test
    public void integerFieldSplitsTypeAndConstraintRules() {
        RuleParser parser = new IntegerRuleParser(DataType2.INTEGER, "Count", pairs(
                "MinNumericValue", "1", "MaxNumericValue", "10", "Nullable", "false",
                "DefaultValue", "5", "Increment", "2"));

        // Min, max and Nullable make three constraint rules in input order, so min is at 0 and
        // Nullable at 2. Their values are parsed to the Integer 1 and Boolean.FALSE, while the
        // increment keeps the string "2".
        assertEquals(3, parser.constraintRules.size());
        RuleValue min = parser.constraintRules.get(0);
        assertEquals(AttributeKey.MIN_NUMERIC, min.type);
        assertEquals(1, min.value);
        assertEquals(Boolean.FALSE, parser.constraintRules.get(2).value);
        // "Nullable" is a constraint only; the increment goes to its own field.
        for (RuleValue rule : parser.typeRules) {
            assertTrue(rule.type != AttributeKey.NULLABLE && rule.type != AttributeKey.INCREMENT);
        }
        assertEquals("2", parser.incrementRule.value);
        assertNull(parser.pickList);
    }

    @Test
    public void pickListFieldTakesItsLookupTable() {
        // The input has two LookupTable pairs, and the assertions expect the first one,
        // "RockTypes", to be the pick list's label.
        RuleParser parser = new PickListRuleParser(DataType2.TEXT, "Rock", pairs(
                "LookupTable", "RockTypes", "LookupTable", "Other"));

        assertEquals(AttributeKey.PICK_LIST, parser.pickList.type);
        assertEquals("RockTypes", parser.pickList.label);
    }
}
