package app.ui.filter.rule.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.rule.parse.IntegerRuleParser;
import app.rule.value.RuleValue;
import app.ui.filter.rule.FilterRule;
import model.attribute.DataType2;
import model.config.KeyValuePair;

/** The range and mandatory checks a numeric field's ValidationRules rows turn into. */
public class TypeRuleFactoryTest {

    /** The first failing rule's code for the text, 4 when all pass (as DataItemModel reports). */
    private static int check(List<FilterRule<Object>> rules, String text) {
        for (FilterRule<Object> rule : rules) {
            if (!rule.matches(text)) {
                return rule.getType();
            }
        }
        return 4;
    }

    @Test
    public void dipRangeAndMandatory() {
        IntegerRuleParser dip = new IntegerRuleParser(DataType2.INTEGER, "dip", Arrays.asList(
                new KeyValuePair("MinNumericValue", "0"), new KeyValuePair("MaxNumericValue", "90"),
                new KeyValuePair("Nullable", "false")));
        List<FilterRule<Object>> rules = new ArrayList<>();
        for (RuleValue condition : dip.constraintRules) {
            rules.add(new TypeRuleFactory().create(condition));
        }

        assertEquals(4, check(rules, "45"));
        assertEquals(4, check(rules, "90"));
        assertEquals(2, check(rules, "-1"));   // below the minimum
        assertEquals(3, check(rules, "91"));   // above the maximum
        assertTrue(check(rules, null) != 4);   // mandatory: no value fails
        assertEquals(1, check(Arrays.asList(rules.get(2)), "  "));
    }
}
