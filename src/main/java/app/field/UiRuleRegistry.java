/*
 * Turns a map of per-field RuleParser objects into UiFieldRules, one per field name. For each
 * field, buildRules derives the entry type from the field's DataType2. It then uses that same
 * type's ordinal in three separate switches to pick a builder for format rules, a factory for the
 * default value and a factory for validation filters, running them over the parser's typeRules and
 * constraintRules. It keeps no state between calls; layerRules is a separate shared map read by
 * getRulesForLayer.
 */
package app.field;

import app.domain.rules.mappers.BooleanConditionMapper;
import app.domain.rules.mappers.ConditionRuleFactory;
import app.domain.rules.mappers.CurrentDateConditionMapper;
import app.domain.rules.mappers.CurrentDateTimeConditionMapper;
import app.domain.rules.mappers.CurrentTimeConditionMapper;
import app.domain.rules.mappers.PrimaryRuleFactory;
import app.domain.rules.mappers.ToStringConditionMapper;
import app.domain.rules.mappers.SecondaryRuleFactory;
import app.domain.rules.mappers.StringConditionMapper;
import app.rule.parse.RuleParser;
import app.rules.builder.CalendarRuleBuilder;
import app.rules.builder.DateRuleBuilder;
import app.rules.builder.ConditionalRuleBuilder;
import app.rules.builder.GenericRuleBuilder;
import app.rules.builder.PickListRuleBuilder;
import app.rules.builder.PlainRuleBuilder;
import app.rules.builder.RuleBuilder;
import app.rules.builder.SimpleRuleBuilder;
import app.rules.builder.TimeRuleBuilder;
import app.rules.value.RuleValue;
import app.ui.filter.rule.FilterRule;
import app.ui.filter.rule.factory.BooleanRuleFactory;
import app.ui.filter.rule.factory.NullableBooleanRuleFactory;
import app.ui.filter.rule.factory.RuleFactory;
import app.ui.filter.rule.factory.TypeRuleFactory;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import model.attribute.DataType2;
import ui.dataentry.adapter.ItemDataEntryType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class UiRuleRegistry {

    public static final UiRuleRegistry INSTANCE = null;

    /**
     * Process-wide, insertion-ordered map from layer name to that layer's field-name-to-rules map;
     * it is public and mutable, so any caller can fill it.
     */
    public static final Map<String, Map<String, UiFieldRules>> layerRules = new LinkedHashMap<>();

    public static final Map<String,  UiFieldRules> getRulesForLayer(String layer) {
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        Map<String, UiFieldRules> res = layerRules.get(layer);

        // A missing layer yields a fresh empty map instead of null; it is not stored back into
        // layerRules, so each later call for that layer gets another new one.
        if (res == null) {
            res = new LinkedHashMap<>();
        }
        return res;

    }

    public static final Map<String,  UiFieldRules> buildRules( Map<String, ? extends RuleParser> rules) {

        // LinkedHashMap keeps the result in the iteration order of the input map's keys.
        Map<String,  UiFieldRules> rulesMap = new LinkedHashMap<>();
        for (String fname : rules.keySet()) {
            RuleParser dataTypeRules = rules.get(fname);

            // Field names whose parser is null get no entry in the result at all.
            if (dataTypeRules == null) continue;

            Intrinsics.checkParameterIsNotNull(dataTypeRules, "dataTypeRule");
            ItemDataEntryType entryTypeAssign;
            DataType2 typeId = dataTypeRules.dataTypeId;
            // Ordinal 0 is handled here rather than in EntryTypeMapper, which would return UNK for
            // it; every other type goes through the mapper.
            if (typeId == null || typeId.ordinal() != 0) {
                DataType2 id = dataTypeRules.dataTypeId;
                Intrinsics.checkExpressionValueIsNotNull(id, "dataTypeRule.id");
                entryTypeAssign = EntryTypeMapper.toEntryType(id);
            } else {
                // a text field with a pick list becomes a pick list
                entryTypeAssign = dataTypeRules.pickList != null
                        ? ItemDataEntryType.PICK_LIST
                        : ItemDataEntryType.TEXT_VIEW;
            }

            Intrinsics.checkParameterIsNotNull(dataTypeRules, "dataTypeRule");
            DataType2 builderTypeId = dataTypeRules.dataTypeId;
            Intrinsics.checkExpressionValueIsNotNull(builderTypeId, "dataTypeRule.id");

            RuleBuilder builderAssign;
            // The three switches group ordinals differently; for example, ordinal 1 takes
            // CalendarRuleBuilder, CurrentDateConditionMapper and BooleanRuleFactory, while
            // ordinal 6 takes ConditionalRuleBuilder, SecondaryRuleFactory and TypeRuleFactory.
            switch (builderTypeId.ordinal()) {
                case 0:
                    builderAssign = new PickListRuleBuilder();
                    break;
                case 1:
                    builderAssign = new CalendarRuleBuilder();
                    break;
                case 2:
                    builderAssign = new DateRuleBuilder();
                    break;
                case 3:
                    builderAssign = new TimeRuleBuilder();
                    break;
                case 4:
                    builderAssign = new PlainRuleBuilder();
                    break;
                case 5:
                case 6:
                    builderAssign = new ConditionalRuleBuilder();
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                    builderAssign = new GenericRuleBuilder();
                    break;
                case 11:
                    builderAssign = new SimpleRuleBuilder();
                    break;
                // Ordinals above 11 get no builder, so their format rules stay an empty list.
                default:
                    builderAssign = null;
                    break;
            }

            List<app.rule.value.RuleValue> typeRules = dataTypeRules.typeRules;
            Intrinsics.checkExpressionValueIsNotNull(typeRules, "dataTypeRule.preConditions");
            ArrayList formatRules = new ArrayList<>();

            if (builderAssign != null) {

                // Each type rule may produce several format rules, and all of them are appended in
                // rule order, so one field can end up with more format rules than type rules.
                for (app.rule.value.RuleValue rule : typeRules) {
                    Collection ruleValues = builderAssign.buildRules(rule);
                    if (!ruleValues.isEmpty()) {
                        formatRules.addAll(ruleValues);
                    }
                }
            }

            Intrinsics.checkParameterIsNotNull(dataTypeRules, "dataTypeRule");
            DataType2 factoryTypeId = dataTypeRules.dataTypeId;
            Intrinsics.checkExpressionValueIsNotNull(factoryTypeId, "dataTypeRule.id");
            ConditionRuleFactory cfactoryAssign;
            switch (factoryTypeId.ordinal()) {
                case 0:
                    cfactoryAssign = new StringConditionMapper();
                    break;
                case 1:
                    cfactoryAssign = new CurrentDateConditionMapper();
                    break;
                case 2:
                    cfactoryAssign = new CurrentDateTimeConditionMapper();
                    break;
                case 3:
                    cfactoryAssign = new CurrentTimeConditionMapper();
                    break;
                case 4:
                    cfactoryAssign = new PrimaryRuleFactory();
                    break;
                case 5:
                case 6:
                    cfactoryAssign = new SecondaryRuleFactory();
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                    cfactoryAssign = new ToStringConditionMapper();
                    break;
                case 11:
                    cfactoryAssign = new BooleanConditionMapper();
                    break;
                // With no factory, as for ordinals above 11, the default value stays null.
                default:
                    cfactoryAssign = null;
                    break;
            }

            // The default value is drawn from typeRules, the same list the builder loop used, not
            // from constraintRules.
            List<app.rule.value.RuleValue> preConds = dataTypeRules.typeRules;
            Intrinsics.checkExpressionValueIsNotNull(preConds, "dataTypeRule.preConditions");

            // the first pre-condition that yields a default value wins
            RuleValue<Object> defaultValueRules = null;
            if (cfactoryAssign != null) {

                // Example: with pre-conditions A, B and C, where create returns null for A and a
                // value for B, B's value is kept and C is never passed to the factory.
                for (app.rule.value.RuleValue preCond : preConds) {
                    defaultValueRules = cfactoryAssign.create(preCond);
                    if (defaultValueRules != null) {
                        break;
                    }
                }
            }

            Intrinsics.checkParameterIsNotNull(dataTypeRules, "dataTypeRule");

            // Validation filters come from constraintRules, a different list from the one used for
            // format rules and the default value.
            List<app.rule.value.RuleValue> conditions = dataTypeRules.constraintRules;
            DataType2 ruleTypeId = dataTypeRules.dataTypeId;

            RuleFactory fruleFactory = null;
            // Ordinals 8 and above match no case here, so such fields get an empty validation
            // list; ordinal 10, for instance, still gets format rules and a default but no
            // filters.
            if (ruleTypeId != null) {
                switch (ruleTypeId.ordinal()) {
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        fruleFactory = new TypeRuleFactory();
                        break;
                    case 1:
                        fruleFactory = new BooleanRuleFactory();
                        break;
                    case 2:
                    case 3:
                        fruleFactory = new NullableBooleanRuleFactory();
                        break;
                    default:
                        break;
                }
            }

            Intrinsics.checkExpressionValueIsNotNull(conditions, "conditions");

            ArrayList valRules = new ArrayList<>();
            if (fruleFactory != null) {
                for (app.rule.value.RuleValue cond : conditions) {
                    // Null entries in constraintRules are skipped, and a null result from the
                    // factory adds nothing, so the list holds only built filters.
                    if(cond == null) continue;
                    FilterRule<Object> r8 = fruleFactory.create(cond);
                    if (r8 != null) {
                        valRules.add(r8);
                    }
                }
            }

            // toMutableList copies formatRules into a new list before handing it over, while
            // valRules is passed as is. For example, a field with ordinal 12 gets PICTURE_PICKER,
            // empty format and validation lists and a null default.
            rulesMap.put(fname, new UiFieldRules(entryTypeAssign, CollectionsKt.toMutableList(formatRules), defaultValueRules, valRules));
        }

        return rulesMap;
    }
}
