/*
 * Builds the list of field Rule models for a feature table: buildStructures reads field
 * definitions through loadFields, turns each into a Rule, then adds picklist choices parsed from
 * XML, a computed next value for incrementing fields, or a value repeated from stored attributes.
 * The five public collaborators must all be assigned before any method runs, as the factories do,
 * and every lookup passes the database name from picklistProvider. loadFields is overridable,
 * which lets a subclass change the field set that buildStructures sees.
 */
package app.geo.structure.parse;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.geopackage.query.ColumnNameProvider;
import app.geopackage.query.FeatureRowSource;
import app.geopackage.query.GeoPackageHolder;
import app.geopackage.query.PickListXmlLookup;
import app.geopackage.query.PrimaryKeyLookup;
import app.geopackage.query.ValidationRuleService;
import app.map.util.MapDomainUtils;
import app.model.FieldGroup;
import app.model.FieldSpec;
import app.models.LabeledFeatures;
import app.models.LayerDetails;
import app.parameters.ParameterName;
import app.sync.SyncController;
import app.util.text.TextUtils2;
import map.layer.marker.Editable2;
import map.layer.marker.Selectable;
import map.layer.marker.Savable;
import model.rule.Rule;
import model.value.TypedValue2;

public class StructureFieldReader {
    public static final String[] attributeNames = {"Dip", "Strike", "DipDirection"};

    /**
     * Each collaborator is cast to a narrower interface where it is used, so assigning an object
     * that lacks that type fails with ClassCastException only when the method runs.
     */
    public Savable fieldQuery;
    public Editable2 idCache;
    public Selectable attributeRepository;
    public GeoPackageHolder documentCache;
    public SyncController picklistProvider;

    @SuppressWarnings("unchecked")
    public List<FieldGroup> loadFields(String featureTable) {
        List<FieldGroup> fields;
        // Asks the field-query service for the table's field groups in the current database;
        // buildStructures calls this once per build.
        fields = ((ValidationRuleService) fieldQuery).getLayerFeatures(featureTable, picklistProvider.getName());
        return fields;
    }

    public final List<FieldSpec> loadAttributes(String featureTable) {
        Long primaryKey;
        String databaseName = picklistProvider.getName();
        // Runs a PrimaryKeyLookup through the database opener; when it yields null, an empty list
        // is returned without querying attributes.
        primaryKey = (Long) ((ColumnNameProvider) idCache).opener.openAndApply(databaseName, new PrimaryKeyLookup(featureTable));
        if (primaryKey == null) {
            return new ArrayList<>();
        }
        String featureDatabaseName = picklistProvider.getName();
        // Fetches attribute values for that key; a null result also falls back to a new empty
        // list.
        LabeledFeatures attributes = ((FeatureRowSource) attributeRepository).getFeatureResult(primaryKey, featureTable, featureDatabaseName);
        if (attributes != null) {
            return attributes.features;
        }
        return new ArrayList<>();
    }

    /**
     * Reads the picklist XML text from the database and walks it with a pull parser, treating each
     * depth-3 element as one entry and its depth-4 children as that entry's properties. Entries
     * are keyed by title in document order; a repeated title replaces the stored value but keeps
     * the first position, and an entry with no title is dropped. On a parse or IO error the trace
     * is printed and the entries gathered so far are returned.
     */
    public final LinkedHashMap<String, LayerDetails> parsePicklistValues(String picklistName, boolean sort) {

        GeoPackageHolder holder = documentCache;
        String databaseName = picklistProvider.getName();
        String xmlResource = (String) holder.opener.openAndApply(databaseName, new PickListXmlLookup(holder, picklistName));
        XmlPullParser parser;
        LinkedHashMap<String, LayerDetails> dataItems;
        LayerDetails cacheDetail;
        String cacheId;

        dataItems = new LinkedHashMap<>();
        try {

            parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(xmlResource));
            // One LayerDetails is filled at a time and replaced after each entry closes.
            cacheDetail = new LayerDetails();
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                // The end tag of a depth-3 element finishes an entry: it is stored only if a title
                // was set, and a fresh object starts the next one.
                if (parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == 3) {
                    if (cacheDetail.title != null) {
                        dataItems.put(cacheDetail.title, cacheDetail);
                    }
                    cacheDetail = new LayerDetails();
                } else {
                    // For a depth-4 start tag, next() moves onto the element's content so getText
                    // returns its text; an empty element puts the parser on its end tag, where
                    // getText gives null.
                    if (parser.getEventType() == XmlPullParser.START_TAG && parser.getDepth() == 4) {
                        if ("Description".equals(parser.getName())) {
                            parser.next();
                            cacheId = parser.getText();
                            // The sort flag only lower-cases title and comment in the default
                            // locale; entry order is unchanged.
                            if (sort) {
                                cacheId = cacheId.toLowerCase(Locale.getDefault());
                            }
                            cacheDetail.title = cacheId;
                        }
                        if ("Comment".equals(parser.getName())) {
                            parser.next();
                            cacheId = parser.getText();
                            if (cacheId != null) {
                                if (sort) {
                                    cacheId = cacheId.toLowerCase(Locale.getDefault());
                                }
                                cacheDetail.description = cacheId;
                            }
                        }
                        if ("Shape".equals(parser.getName())) {
                            parser.next();
                            // Missing or non-integer text leaves rank at 0, e.g. "12" gives 12 and
                            // "x" gives 0, since parseInt throws NumberFormatException for both
                            // bad text and null.
                            int shapeId = 0;
                            try {
                                shapeId = Integer.parseInt(parser.getText());
                            } catch (NumberFormatException ignored) {
                            }
                            cacheDetail.rank = shapeId;
                        }
                        if ("DiscoverCode".equals(parser.getName())) {
                            parser.next();
                            cacheDetail.category = parser.getText();
                        }
                    }
                }
                // Advances one token per pass; after a property branch has already stepped onto
                // the text, this consumes the token after it.
                parser.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return dataItems;
    }

    /**
     * The attribute list fetched here serves only the repeat-value case, while increment fields
     * fetch it again; each Rule is appended in field order whether or not anything was added to
     * it.
     */
    public List<Rule> buildStructures(String featureTable) {
        List<FieldGroup> features = loadFields(featureTable);
        ArrayList<Rule> fieldModels = new ArrayList<>();
        ArrayList<LayerDetails> allPicklistValues;

        List<FieldSpec> attributes = loadAttributes(featureTable);

        for (FieldGroup feature: features) {

            Rule dataModel = MapDomainUtils.createFieldModel(feature);

            if (dataModel.hasPickList()) {

                String picklistName;
                TypedValue2<?> allowNull = null;
                picklistName = dataModel.pickList.lookupName;

                allPicklistValues = new ArrayList<>();

                // Only the first NULLABLE entry counts; when its value is true, an empty
                // LayerDetails goes at the head so a blank choice is offered first.
                for (TypedValue2<?> allowedType : dataModel.specialValues) {
                    if (allowedType.type == ParameterName.NULLABLE) {
                        allowNull = allowedType;
                        break;
                    }
                }
                if (allowNull != null && ((Boolean) allowNull.value)) {
                    allPicklistValues.add(new LayerDetails());
                }

                // Titles are kept as written because sort is false; the map goes to extras for
                // lookup by title, while the list, with any blank entry, becomes the picklist's
                // value.
                LinkedHashMap<String, LayerDetails> dataItems = parsePicklistValues(picklistName, false);
                allPicklistValues.addAll(dataItems.values());
                dataModel.extras = dataItems;
                dataModel.pickList.value = allPicklistValues;
                dataModel.typedValues.add(dataModel.pickList);
            }
            if (dataModel.incrementValue != null) {

                String fieldName, defaultValueStr, existingValue;
                String remainingChars;
                String nextValue;

                fieldName = dataModel.fieldName;

                remainingChars = "";
                List<FieldSpec> defaultValues = loadAttributes(featureTable);
                // Takes the value this field had in the last saved row, if any
                Iterator<FieldSpec> resultIter = defaultValues.iterator();
                existingValue = "";
                while (resultIter.hasNext()) {
                    FieldSpec defaultValue = resultIter.next();
                    if (defaultValue.name.equals(fieldName)) {
                        if (defaultValue.defaultValue != null) {
                            defaultValueStr = defaultValue.defaultValue.toString();
                            existingValue = defaultValueStr;
                        }
                        break;
                    }
                }
                // Splits the trailing numeric part off the value
                String lastChar;

                // A value that is not wholly numeric is split by peeling digit or separator
                // characters off the end one at a time, e.g. "A007" leaves prefix "A" and trailing
                // digits "007".
                if (!MapDomainUtils.isNumericOrDecimal(existingValue)) {
                    lastChar = MapDomainUtils.lastCharacter(existingValue);
                    while (MapDomainUtils.isNumericOrDecimal(lastChar) || MapDomainUtils.hasDecimalSeparator(lastChar)) {
                        if (!existingValue.isEmpty()) {
                            existingValue = existingValue.substring(0, existingValue.length() - 1);
                            remainingChars = lastChar.concat(remainingChars);
                            if (!existingValue.isEmpty()) {
                                lastChar = MapDomainUtils.lastCharacter(existingValue);
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    if (remainingChars.isEmpty()) {
                        // no trailing number: the increment is appended to the value
                        nextValue = TextUtils2.concat2(existingValue, (String) dataModel.incrementValue.value);
                    } else {
                        int newLengthResult;
                        int oldLengthResult;
                        int amountTruncated;
                        int truncateTo;
                        StringBuilder nextValueBuilder = TextUtils2.newBuilderFrom(existingValue);
                        String finalSolution, initialSolution, placeHolder;
                        StringBuilder builder;

                        builder = new StringBuilder();
                        String unprefixed = remainingChars;
                        // Leading zeros move into placeHolder so padding survives the addition; an
                        // all-zero run such as "000" keeps "0" as the number and "00" as padding.
                        while (!unprefixed.isEmpty() && unprefixed.substring(0, 1).equals("0")) {
                            builder.append("0");
                            unprefixed = unprefixed.substring(1);
                        }
                        placeHolder = builder.toString();

                        remainingChars = remainingChars.substring(placeHolder.length());
                        if (remainingChars.isEmpty()) {
                            remainingChars = "0";
                            placeHolder = placeHolder.substring(1);
                        }

                        // Decimal addition is used if either the trailing digits or the increment
                        // is decimal, otherwise whole-number addition.
                        if (MapDomainUtils.isDecimalNumber(remainingChars) || MapDomainUtils.isDecimalNumber((String) dataModel.incrementValue.value)) {
                            initialSolution = MapDomainUtils.addDoubleStrings(remainingChars, (String) dataModel.incrementValue.value);
                        } else {
                            initialSolution = MapDomainUtils.addNumericStrings(remainingChars, (String) dataModel.incrementValue.value);
                        }

                        // Compares integer-part digit counts before and after the sum so that each
                        // extra digit consumes one padding zero, e.g. "A009" plus "1": digits "9"
                        // with padding "00" sum to "10", one digit longer, so padding shrinks to
                        // "0" and the result is "A010".
                        newLengthResult = String.valueOf(Double.valueOf(initialSolution).intValue()).length();
                        oldLengthResult = String.valueOf(Double.valueOf(remainingChars).intValue()).length();

                        amountTruncated = newLengthResult - oldLengthResult;
                        //if the length of the newly gotten string is beyond the old count
                        if (amountTruncated > 0) {
                            // When more digits were gained than padding exists, all padding is
                            // dropped.
                            if (amountTruncated <= placeHolder.length()) {
                                truncateTo = placeHolder.length() - amountTruncated > 0 ? placeHolder.length() - amountTruncated : 0;
                                placeHolder = placeHolder.substring(0, truncateTo);
                            } else {
                                placeHolder = "".substring(0);
                            }
                        }
                        finalSolution = placeHolder + initialSolution;
                        nextValue = nextValueBuilder.append(finalSolution).toString();
                    }
                } else {
                    if (MapDomainUtils.isDecimalNumber(existingValue)) { //The entire value is a number
                        // With no prefix, the whole stored value is summed with the increment.
                        nextValue = MapDomainUtils.addDoubleStrings(existingValue, ((String) dataModel.incrementValue.value));
                    } else {
                        // whole-number addition
                        nextValue = MapDomainUtils.addNumericStrings(existingValue, (String) dataModel.incrementValue.value);
                    }
                }
                // The computed value replaces the increment amount stored in this Rule, so it now
                // carries the value to offer next.
                dataModel.incrementValue.value = nextValue;
                dataModel.typedValues.add(dataModel.incrementValue);
            } else {
                /*Sets repeat values {if set} based on the value that
                 was the last saved to db
                 */
                if (dataModel.repeatValue != null) {
                    // Names match case-insensitively here, unlike the exact match used for
                    // increments; a null stored value leaves the repeat value unset.
                    if (!attributes.isEmpty()) {
                        String attributeKey = dataModel.fieldName;
                        Object repeatValue = null;
                        for (FieldSpec attribute : attributes) {
                            if (attribute.name.toLowerCase().equals(attributeKey.toLowerCase())) {
                                repeatValue = attribute.defaultValue;
                                break;
                            }
                        }
                        if (repeatValue != null) {
                            dataModel.repeatValue.value = repeatValue;
                            dataModel.typedValues.add(dataModel.repeatValue);
                        }
                    }
                }
            }
            fieldModels.add(dataModel);
        }
        return fieldModels;
    }
}
