/*
 * Builds a map from field name to a configured rule parser for one layer of a project's
 * GeoPackage. The field specs are read first, and each spec's data type and parameter entries
 * choose the parser class and its effective type. Then up to two enrichment steps run per parser:
 * a pick-list condition is filled from XML stored in the GeoPackage, and an increment or repeat
 * rule takes its value from the layer's stored rows. Each of these steps opens the GeoPackage by
 * project name and closes it in a finally block before moving on.
 */
package app.layer.rules

import android.util.Xml
import app.geopackage.layers.ReadRowValuesUsage
import app.geopackage.layers.RowValueWriter
import app.geopackage.picklist.PickListLookup
import app.geopackage.picklist.ValidationRuleReader
import app.geopackage.query.usage.AttributesDaoRunner
import app.layer.item.LayerItemRow
import model.attribute.AttributeKey
import model.attribute.DataType2
import model.attribute.SpecialField
import model.config.FieldSpec
import model.config.KeyValuePair
import model.config.LabelHolder
import util.format.NumericStrings
import util.format.NumericStrings.addAsDouble
import util.format.NumericStrings.addAsString
import util.format.NumericStrings.isDecimal
import util.format.NumericStrings.isDouble
import util.format.NumericStrings.isInteger
import app.rule.parse.BasicRuleParser
import app.rule.parse.DateRuleParser
import app.rule.parse.DateTimeRuleParser
import app.rule.parse.FixedRuleParser
import app.rule.parse.IntegerRuleParser
import app.rule.parse.NumericRuleParser
import app.rule.parse.PickListRuleParser
import app.rule.parse.PlaceholderRuleParser
import app.rule.parse.RuleParser
import app.rule.parse.StubRuleParser
import app.layer.rules.repository.RulesRepository
import app.map.util.MapDomainUtils
import mil.nga.geopackage.GeoPackage
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.StringReader
import java.util.Locale

/**
 * The four repositories and the name below are lateinit, so they must be assigned before
 * buildFieldRules runs; reading one unassigned throws UninitializedPropertyAccessException.
 */
class FieldRuleLoader {

    lateinit var rulesRepository: RulesRepository

    lateinit var pickListRepository: PickListLookup

    lateinit var layerItemRepository: RowValueWriter

    /**
     * buildFieldRules uses its own projectName parameter, so this property does not affect that
     * method.
     */
    lateinit var projectName: String

    /**
     * Returns parsers keyed by attribute name in spec order; a later spec with the same name
     * replaces the earlier parser, and no specs gives an empty map.
     */
    fun buildFieldRules(projectName: String, layerName: String) :
            Map<String, RuleParser> {

        var rules: List<FieldSpec> = emptyList()
        // Throws ClassCastException if the assigned repository does not also implement
        // ValidationRuleReader.
        val rulesReader = rulesRepository as ValidationRuleReader
        var geoPackage: GeoPackage? = null
        // An IllegalArgumentException from opening or reading leaves rules empty, so the method
        // then returns an empty map instead of failing.
        try {
            geoPackage = rulesReader.geoPackageManager.open(projectName)
            rules = rulesReader.getFieldRules(geoPackage!!, layerName)
        } catch (ex: IllegalArgumentException) {
            // keep the empty rule list
        } finally {
            // Runs whether or not the read threw; the null check covers a failed open.
            geoPackage?.close()
        }

        // LinkedHashMap keeps the iteration order of the specs.
        val fieldRules = LinkedHashMap<String, RuleParser>()
        for (rule in rules) {
            // Each spec must carry an attribute with a type and name, and a field list; a missing
            // one throws NullPointerException.
            val valueType = rule.attribute!!.type!!
            val fieldName = rule.attribute!!.name!!
            val fields = rule.fields!!
            var parser = when (valueType) {
                DataType2.TEXT -> {
                    val parameters = fields
                    // The photo parameter is checked before the audio one, so a TEXT field
                    // carrying both becomes a PICTURE parser; with neither it becomes a pick-list
                    // parser.
                    val parameter = parameters.firstOrNull { AttributeKey.fromLabel(it.key) == AttributeKey.PARAMETER && (SpecialField.fromLabel(it.value) == SpecialField.PHOTO) }
                    if (parameter != null) {
                        StubRuleParser(DataType2.PICTURE, fieldName, fields)
                    } else {
                        val parameter = parameters.firstOrNull { AttributeKey.fromLabel(it.key) == AttributeKey.PARAMETER && (SpecialField.fromLabel(it.value) == SpecialField.AUDIO) }
                        if (parameter != null) {
                            FixedRuleParser(DataType2.AUDIO, fieldName, fields)
                        } else {
                            PickListRuleParser(valueType, fieldName, fields)
                        }
                    }
                }
                DataType2.DATE -> DateRuleParser(valueType, fieldName, fields)
                DataType2.DATETIME -> {
                    val parameter = fields.firstOrNull { (AttributeKey.fromLabel(it.key) == AttributeKey.PARAMETER) && (SpecialField.fromLabel(it.value) == SpecialField.CURRENT_TIME) }
                    if (parameter != null) {
                        // The CURRENT_TIME parameter switches the effective type to TIME while
                        // keeping the DateTimeRuleParser class.
                        DateTimeRuleParser(DataType2.TIME, fieldName, fields)
                    } else {
                        DateTimeRuleParser(valueType, fieldName, fields)
                    }
                }
                // A numeric range in the field list turns a DOUBLE into INTERVAL_DOUBLE; LONG and
                // INTEGER likewise become INTERVAL.
                DataType2.DOUBLE -> NumericRuleParser(if (MapDomainUtils.hasNumericRange2(fields)) DataType2.INTERVAL_DOUBLE else valueType, fieldName, fields)
                DataType2.LONG, DataType2.INTEGER -> IntegerRuleParser(if (MapDomainUtils.hasNumericRange2(fields)) DataType2.INTERVAL else valueType, fieldName, fields)
                DataType2.SHORT -> {
                    if (!MapDomainUtils.hasNumericRange2(fields)) {
                        // With no range given, Short's own bounds, 32767 and -32768, are appended
                        // to the spec's field list, so every SHORT field ends up as an INTERVAL
                        // parser. The list is changed in place.
                        fields.add(KeyValuePair("MaxNumericValue", (Short.MAX_VALUE).toString()))
                        fields.add(KeyValuePair("MinNumericValue", (Short.MIN_VALUE).toString()))
                        IntegerRuleParser(DataType2.INTERVAL, fieldName, fields)
                    } else {
                        IntegerRuleParser(DataType2.INTERVAL, fieldName, fields)
                    }
                }
                DataType2.BOOLEAN -> BasicRuleParser(valueType, fieldName, fields)
                DataType2.URL -> StubRuleParser(valueType, fieldName, fields)
                else -> PlaceholderRuleParser(valueType, fieldName, fields)
            }

            // Fill the pick list from the XML stored in the project's GeoPackage
            val dropDownRule = parser.pickListCondition
            // Only parsers that expose a pick-list condition get their entries loaded; the
            // condition's label names the stored XML.
            if (dropDownRule != null) {
                val picklistName = dropDownRule.label!!
                val pickList = mutableListOf<LabelHolder>()
                // When the field is nullable and set to true, an empty LabelHolder goes first,
                // ahead of the XML entries.
                val nullable = parser.typeRules.firstOrNull { rule -> rule.type == AttributeKey.NULLABLE }
                if (nullable != null) {
                    if (nullable.value as Boolean) {
                        pickList.add(LabelHolder())
                    }
                }

                val geoPackage = pickListRepository.geoPackageManager.open(projectName)
                val xml = try {
                    // No stored XML becomes an empty string, which then goes to the pull parser.
                    pickListRepository.findXmlFile(geoPackage, picklistName) ?: ""
                } finally {
                    geoPackage.close()
                }
                // Entries are keyed by label in insertion order, so a repeated Description keeps
                // the first position but takes the later entry.
                val map = mutableMapOf<String, LabelHolder>()
                try {
                    val xmlParser = Xml.newPullParser()
                    xmlParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                    xmlParser.setInput(StringReader(xml))
                    var item = LabelHolder()
                    while (xmlParser.eventType != XmlPullParser.END_DOCUMENT) {
                        // Each item element ends at depth 3; its child elements sit at depth 4.
                        if (xmlParser.eventType == XmlPullParser.END_TAG && xmlParser.depth == 3) {

                            // An item with no Description is not stored and is not reset, so its
                            // values carry on into the next item.
                            item.label?.let {
                                map.put(it, item)
                                item = LabelHolder()
                            }

                        } else if (xmlParser.eventType == XmlPullParser.START_TAG && xmlParser.depth == 4) {

                            // next() moves onto the text node, so text holds the element's
                            // content.
                            if ("Description" == xmlParser.name) {
                                xmlParser.next()
                                item.label = xmlParser.text
                            }
                            if ("Shape" == xmlParser.name) {
                                xmlParser.next()
                                try {
                                    xmlParser.text.toInt()
                                } catch (ex: java.lang.NumberFormatException) {
                                }
                            }
                            if ("DiscoverCode" == xmlParser.name) {
                                xmlParser.next()
                                xmlParser.text
                            }
                        }
                        xmlParser.next()
                    }
                } catch (e: IOException) {
                    // A parse or read error is printed, and the entries collected before it are
                    // kept.
                    e.printStackTrace()
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                }

                // The condition's value becomes the full list, and the condition is recorded as
                // applied.
                pickList.addAll(map.values)
                dropDownRule.value = pickList
                parser.appliedRules.add(dropDownRule)
            }

            // Increment or repeat values take the field's value from the layer's stored rows
            val incrementRule = parser.incrementRule
            val repeatRule = parser.repeatRule
            // The layer's rows are read once and serve both rules; increment is checked first, so
            // a parser with both never applies repeat.
            if (incrementRule != null || repeatRule != null) {

                val geoPackage = layerItemRepository.geoPackageManager.open(projectName)
                val list = try {
                    val primaryKey = layerItemRepository.findPrimaryKey(geoPackage, layerName)
                    // A layer without a primary key yields no rows, so increment starts from an
                    // empty value and repeat is skipped.
                    if (primaryKey == null) {
                        mutableListOf<LayerItemRow>()
                    } else {
                        AttributesDaoRunner.instance.withAttributesDao(geoPackage, layerName, ReadRowValuesUsage(layerItemRepository, primaryKey)) as MutableList<LayerItemRow>
                    }
                } finally {
                    geoPackage.close()
                }

                if (incrementRule != null) {
                    val fieldName = parser.fieldName
                    val incrementVal = (incrementRule.value) as String
                    // Takes the first row whose name matches exactly, or an empty string when none
                    // does.
                    val value = list.firstOrNull { (it.name == fieldName) }?.let { it.value?.toString() } ?: ""
                    val result =
                        if (!isInteger(value)) {
                            // Split off the trailing number, increment it and keep its leading zeros
                            var endString = value
                            // Non-integer values such as AB009 have their trailing run of
                            // characters accepted by isInteger or isDecimal moved into
                            // compositeLeadingNumber, which leaves AB and 009.
                            var lastCharacter = NumericStrings.lastCharacter(endString)
                            var compositeLeadingNumber = ""
                            while ((isInteger(lastCharacter) || isDecimal(lastCharacter)) &&
                                endString.isNotEmpty()
                            ) {
                                endString = endString.substring(0, endString.length - 1)
                                compositeLeadingNumber =
                                    lastCharacter + compositeLeadingNumber
                                if (endString.isNotEmpty()) {
                                    lastCharacter = NumericStrings.lastCharacter(endString)
                                }
                            }

                            // Without a trailing number, the increment text is simply appended, so
                            // AB with increment 1 gives AB1.
                            if (compositeLeadingNumber.isEmpty()) {
                                endString + incrementVal
                            } else {
                                val sb = StringBuilder(endString)

                                var leadingZeros = StringBuilder()
                                var leftoverNumber = compositeLeadingNumber
                                // Strips the leading zeros of the trailing number, so 009 gives
                                // zeros 00 and leftover 9.
                                while (leftoverNumber.isNotEmpty() &&
                                    leftoverNumber.substring(0, 1).equals("0")
                                ) {
                                    leadingZeros.append("0")
                                    leftoverNumber = leftoverNumber.substring(1)
                                }

                                var originalLeadingZeroStr = leadingZeros.toString()

                                leftoverNumber =
                                    compositeLeadingNumber.substring(originalLeadingZeroStr.length)
                                // An all-zero number leaves nothing after the zeros, so the
                                // arithmetic starts from 0.
                                if (leftoverNumber.isEmpty()) {
                                    leftoverNumber = "0"
                                }

                                var incrementedLeftover = leftoverNumber

                                if (isDouble(incrementedLeftover) || isDouble(incrementVal)) {
                                    incrementedLeftover =
                                        addAsDouble(incrementedLeftover, incrementVal)
                                } else {
                                    incrementedLeftover =
                                        addAsString(incrementedLeftover, incrementVal)
                                }

                                // Integer digit counts of the sum and of the original leftover are
                                // compared to see whether the sum grew by a digit.
                                val incrementedLeadingZeros =
                                    incrementedLeftover.toDouble().toInt().toString()

                                val leftoverLength =
                                    incrementedLeadingZeros.length - leftoverNumber.toDouble().toInt().toString().length

                                // For each extra digit one leading zero is dropped, so when 9 plus
                                // 1 comes back as 10, zeros 00 become 0 and AB009 becomes AB010.
                                if (leftoverLength > 0) {
                                    originalLeadingZeroStr = originalLeadingZeroStr.substring(
                                        0,
                                        if (leftoverLength <= originalLeadingZeroStr.length) (originalLeadingZeroStr.length - leftoverLength) else 0
                                    )
                                }

                                // The zeros that remain go back in front of the sum, and the text
                                // prefix comes before both.
                                val newLeftover = originalLeadingZeroStr + incrementedLeftover

                                sb.append(newLeftover)
                                sb.toString()
                            }
                        } else {
                            // A value that passes isInteger is added directly, as a double if
                            // either side passes isDouble.
                            val result = if (isDouble(value)) {
                                addAsDouble(value, incrementVal)
                            } else {
                                addAsString(value, incrementVal)
                            }
                            result
                        }

                    incrementRule.value = result
                    parser.appliedRules.add(incrementRule)
                } else if (repeatRule != null) {
                    val fieldName = parser.fieldName
                    // Unlike increment, the row name is compared case-insensitively, using the
                    // default locale.
                    val repeatedValue = list.firstOrNull { (it.name!!.lowercase(Locale.getDefault()) == fieldName.lowercase(Locale.getDefault())) }?.value
                    // A missing row or a null value leaves the repeat rule unapplied.
                    if (repeatedValue != null) {
                        repeatRule.value = repeatedValue!!
                        parser.appliedRules.add(repeatRule)
                    }
                }
            }
            // Stores the parser under the spec's attribute name, which overwrites any earlier
            // parser with that name.
            fieldRules[rule.attribute!!.name!!] = parser
        }
        return fieldRules
    }
}
