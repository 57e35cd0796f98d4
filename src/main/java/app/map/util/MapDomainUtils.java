/*
 * Static helpers that turn domain layer styles into render layer objects, convert distances and
 * areas between units, and parse thematic XML into ThematicConfig lists. They also reproject
 * GeoPackage bounding boxes to longitude and latitude, build form Rule objects from field groups,
 * and map GeoPackage column types, along with small string, broadcast and preference utilities.
 * The methods share no state and each works only on its arguments, though createFieldModel can
 * append to the list it is given. toRenderStyle hands the thematic part to toThematicModel, and
 * both GeoPackage bounding box lookups end in toWgs84BoundingBox. isNumericOrDecimal builds on
 * isDecimalNumber, which in turn uses hasDecimalSeparator.
 */
package app.map.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.util.Xml;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenvezo.discovermobile.dal.models.geofence.Geofence;
import com.zenvezo.discovermobile.dal.models.thematic.Thematics;
import com.zenvezo.discovermobile.domain.models.style.BufferDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.GeofenceDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.LineDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.OpacityDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PointDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PolygonDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.SimplePolygonDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.TileDomainStyleModel;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mil.nga.geopackage.BoundingBox;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.contents.ContentsDao;
import mil.nga.geopackage.srs.SpatialReferenceSystem;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.tiles.TileBoundingBoxUtils;
import mil.nga.geopackage.tiles.matrixset.TileMatrixSet;
import mil.nga.geopackage.tiles.matrixset.TileMatrixSetDao;
import mil.nga.proj.Projection;
import mil.nga.proj.ProjectionFactory;

import org.locationtech.proj4j.units.DegreeUnit;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import model.attribute.SpecialField;
import app.map.overlay.AlphaLevel;
import app.map.overlay.BaseLayer;
import app.map.overlay.Annotation;
import app.map.overlay.CompositeLayer;
import app.map.overlay.DefaultLayer;
import app.map.overlay.FillStyle;
import app.map.overlay.HiddenOverlayLayer;
import app.map.overlay.Opacity;
import app.map.overlay.OutlineLayer;
import app.map.overlay.PatternLayer;
import app.map.overlay.RenderableLayer;
import app.ui.themepresenter.ThemeValue;
import app.geopackage.query.GeoPackageLayers;
import app.di.factory.ModuleStub;
import app.location.external.ConnectionState;
import app.models.NamedBytes;
import app.models.PhotoFile;
import app.parameters.FieldType2;
import app.parameters.ParameterName;
import app.model.FieldGroup;
import app.model.FieldSpec;
import app.model.ParamValue;
import app.style.parse.XmlStyleParser;
import app.units.AreaUnit;
import app.units.DistanceUnit;
import map.layer.model.shape.Measure;
import map.layer.style.AppliedThematicModel;
import map.layer.style.LayerStyle;
import map.layer.thematic.RangeValue;
import map.layer.thematic.ThematicBase;
import map.layer.thematic.ThematicConfig;
import map.layer.thematic.ThematicDataType;
import map.layer.thematic.ThematicType;
import map.layer.thematic.ThematicValue;
import model.attribute.AttributeKey;
import model.attribute.DataType2;
import model.config.KeyValuePair;
import model.rule.DateRule;
import model.rule.DefaultRule;
import model.rule.EmptyRule;
import model.rule.IntegerRule;
import model.rule.NullRule;
import model.rule.NumericRule;
import model.rule.PickListRule;
import model.rule.Rule;
import model.rule.TypeConvertRule;

/**
 * Holds only static methods and no fields; being abstract, it does not have to supply Provider's
 * get method itself.
 */
public abstract class MapDomainUtils implements javax.inject.Provider {

    /**
     * Chooses the render layer from the runtime type of the style, tested in the order point,
     * polygon, geofence, line, tile, and the first match wins. Because instanceof also matches
     * subclasses, a subtype of a later type must keep its own branch earlier. Any other style, and
     * null, matches no branch and yields null. Each branch pairs a default value with the selected
     * one: for example, the default colour, the selected colour, the custom colour and its flag go
     * into one AlphaLevel.
     */
    public static BaseLayer toRenderStyle(LayerStyle layerStyle) {
        BaseLayer renderableLayer = null;
        if (layerStyle instanceof PointDomainStyleModel) {
            PointDomainStyleModel pointStyle = ((PointDomainStyleModel) layerStyle);
            // Points become a RenderableLayer that also carries the thematic model and the flag
            // for structure symbols.
            renderableLayer = new RenderableLayer(
                new AlphaLevel(pointStyle.getDefaultColor(), pointStyle.getSelectedColor(), pointStyle.getCustomColor(), pointStyle.isCustomColorSelected()),
                pointStyle.getLayerName(),
                new FillStyle(pointStyle.getDefaultSymbolDrawableResourceName(), pointStyle.getSelectedSymbolDrawableResourceName()),
                new Opacity(pointStyle.getDefaultSizePixels(), pointStyle.getSelectedSizePixels()),
                toThematicModel(pointStyle.getThematicModel()),
                pointStyle.useStructureSymbols()
            );
        } else if (layerStyle instanceof PolygonDomainStyleModel) {
            PolygonDomainStyleModel polygonStyle = ((PolygonDomainStyleModel) layerStyle);
            // Polygons carry three colour groups (outline, fill and background), each with its own
            // opacity pair. The default outline symbol comes from LineDomainStyleModel's static
            // default, not from the polygon instance.
            renderableLayer = new PatternLayer(
                new AlphaLevel(polygonStyle.getDefaultColor(), polygonStyle.getSelectedColor(), polygonStyle.getCustomColor(), polygonStyle.isCustomColorSelected()),
                polygonStyle.getLayerName(),
                new FillStyle(LineDomainStyleModel.getDefaultSymbolDrawableResourceName(), polygonStyle.getSelectedSymbolDrawableResourceName()),
                new Opacity(polygonStyle.getDefaultSizePixels(), polygonStyle.getSelectedSizePixels()),
                new Opacity(OpacityDomainStyleModel.getDefaultOpacity(), polygonStyle.getSelectedOpacity()),
                new FillStyle(PolygonDomainStyleModel.getDefaultFillPatternDrawableName(), polygonStyle.getSelectedFillPatternDrawableResourceName()),
                new AlphaLevel(polygonStyle.getDefaultFillColor(), polygonStyle.getSelectedFillColor(), polygonStyle.getCustomFillColor(), polygonStyle.isCustomFillColorSelected()),
                new Opacity(PolygonDomainStyleModel.getDefaultFillOpacity(), polygonStyle.getSelectedFillOpacity()),
                new AlphaLevel(polygonStyle.getDefaultBackgroundColor(), polygonStyle.getSelectedBackgroundColor(), polygonStyle.getCustomBackgroundColor(), polygonStyle.isCustomBackgroundColorSelected()),
                new Opacity(SimplePolygonDomainStyleModel.getDefaultBackgroundOpacity(), polygonStyle.getSelectedBackgroundOpacity()),
                toThematicModel(polygonStyle.getThematicModel())
            );
        } else if (layerStyle instanceof GeofenceDomainStyleModel) {
            GeofenceDomainStyleModel geofenceStyle = ((GeofenceDomainStyleModel) layerStyle);
            // The buffer style is nested inside the geofence layer as a DefaultLayer, so it must
            // not be null here, since its getters are called directly below; geofences get no
            // thematic model.
            BufferDomainStyleModel bufferStyle = geofenceStyle.getBufferDomainStyleModel();
            renderableLayer = new OutlineLayer(
                new AlphaLevel(geofenceStyle.getDefaultColor(), geofenceStyle.getSelectedColor(), geofenceStyle.getCustomColor(), geofenceStyle.isCustomColorSelected()),
                geofenceStyle.getLayerName(),
                new FillStyle(LineDomainStyleModel.getDefaultSymbolDrawableResourceName(), geofenceStyle.getSelectedSymbolDrawableResourceName()),
                new Opacity(geofenceStyle.getDefaultSizePixels(), geofenceStyle.getSelectedSizePixels()),
                new Opacity(OpacityDomainStyleModel.getDefaultOpacity(), geofenceStyle.getSelectedOpacity()),
                new AlphaLevel(geofenceStyle.getDefaultBackgroundColor(), geofenceStyle.getSelectedBackgroundColor(), geofenceStyle.getCustomBackgroundColor(), geofenceStyle.isCustomBackgroundColorSelected()),
                new Opacity(SimplePolygonDomainStyleModel.getDefaultBackgroundOpacity(), geofenceStyle.getSelectedBackgroundOpacity()),
                new DefaultLayer(
                    new AlphaLevel(bufferStyle.getDefaultColor(), bufferStyle.getSelectedColor(), bufferStyle.getCustomColor(), bufferStyle.isCustomColorSelected()),
                    bufferStyle.getLayerName(),
                    new FillStyle(LineDomainStyleModel.getDefaultSymbolDrawableResourceName(), bufferStyle.getSelectedSymbolDrawableResourceName()),
                    new Opacity(bufferStyle.getDefaultSizePixels(), bufferStyle.getSelectedSizePixels()),
                    new Opacity(OpacityDomainStyleModel.getDefaultOpacity(), bufferStyle.getSelectedOpacity()),
                    new AlphaLevel(bufferStyle.getDefaultBackgroundColor(), bufferStyle.getSelectedBackgroundColor(), bufferStyle.getCustomBackgroundColor(), bufferStyle.isCustomBackgroundColorSelected()),
                    new Opacity(SimplePolygonDomainStyleModel.getDefaultBackgroundOpacity(), bufferStyle.getSelectedBackgroundOpacity())
                )
            );
        } else if (layerStyle instanceof LineDomainStyleModel) {
            LineDomainStyleModel lineStyle = ((LineDomainStyleModel) layerStyle);
            // Lines become a CompositeLayer with colour, symbol, size, opacity and the thematic
            // model, but no fill or background groups.
            renderableLayer = new CompositeLayer(
                new AlphaLevel(lineStyle.getDefaultColor(), lineStyle.getSelectedColor(), lineStyle.getCustomColor(), lineStyle.isCustomColorSelected()),
                lineStyle.getLayerName(),
                new FillStyle(LineDomainStyleModel.getDefaultSymbolDrawableResourceName(), lineStyle.getSelectedSymbolDrawableResourceName()),
                new Opacity(lineStyle.getDefaultSizePixels(), lineStyle.getSelectedSizePixels()),
                new Opacity(OpacityDomainStyleModel.getDefaultOpacity(), lineStyle.getSelectedOpacity()),
                toThematicModel(lineStyle.getThematicModel())
            );
        } else if (layerStyle instanceof TileDomainStyleModel) {
            TileDomainStyleModel tileStyle = ((TileDomainStyleModel) layerStyle);
            // Tiles keep only colour, name and opacity; sizes, symbols and the thematic model are
            // not used.
            renderableLayer = new HiddenOverlayLayer(
                new AlphaLevel(tileStyle.getDefaultColor(), tileStyle.getSelectedColor(), tileStyle.getCustomColor(), tileStyle.isCustomColorSelected()),
                tileStyle.getLayerName(),
                new Opacity(OpacityDomainStyleModel.getDefaultOpacity(), tileStyle.getSelectedOpacity())
            );
        }
        // Still null when none of the five style types matched.
        return renderableLayer;
    }

    /**
     * Copies field name, data type, thematic type and name into an Annotation in that positional
     * order. The argument must not be null, because its fields are read directly; toStyleModel
     * reads an Annotation back the other way.
     */
    public static Annotation toThematicModel(AppliedThematicModel appliedThematicModel) {
        return new Annotation(
            appliedThematicModel.fieldName,
            appliedThematicModel.thematicDataType,
            appliedThematicModel.thematicType,
            appliedThematicModel.name
        );
    }

    /**
     * Builds one Measure per geofence, in list order, from id, buffer, name, comments and
     * visibility. An empty list gives an empty list, and a null id fails at longValue.
     */
    public static List<Measure> convertGeofences(List<Geofence> geofenceList) {
        List<Measure> measureList = new ArrayList();
        for (Geofence geofence : geofenceList) {
            measureList.add(new Measure(geofence.getId().longValue(), geofence.getBuffer(), geofence.getName(), geofence.getComments(), geofence.isVisible()));
        }
        return measureList;
    }

    /**
     * Multiplies by the length of one unit in metres: for example, 2 miles gives 2 × 1609.344 =
     * 3218.688 m. Boxing with Float.valueOf is undone at once and does not change the value. A
     * unit with no case returns -1.
     */
    public static float toMeters(DistanceUnit distanceUnit, float f) {
        switch (distanceUnit) {
            case KILOMETER:
                return Float.valueOf(f) * 1000.0f;
            case YARD:
                return f * 0.9144f;
            case MILE:
                return Float.valueOf(f) * 1609.344f;
            case INCH:
                return Float.valueOf(f) * 0.0254f;
            case FOOT:
                return Float.valueOf(f) * 0.3048f;
            case METER:
                return f;
            default:
                return -1.0f;
        }
    }

    /**
     * Inverse of toMeters: divides by 1000 for kilometres and otherwise multiplies by units per
     * metre, so 1000 m in feet gives 1000 × 3.28084 = 3280.84. A unit with no case returns -1.
     */
    public static float fromMeters(DistanceUnit distanceUnit, float f) {
        switch (distanceUnit) {
            case KILOMETER:
                return f / 1000.0f;
            case YARD:
                return f * 1.0936f;
            case MILE:
                return Float.valueOf(f) * 6.213712E-4f;
            case INCH:
                return Float.valueOf(f) * 39.37008f;
            case FOOT:
                return Float.valueOf(f) * 3.28084f;
            case METER:
                return f;
            default:
                return -1.0f;
        }
    }

    public static double fromMetersRounded(DistanceUnit distanceUnit, float f) {
        // Widens the float to double and rounds half up to two places with BigDecimal. For
        // example, 1000 m in miles is 1000 × 6.213712E-4 = 0.6213712, which becomes 0.62; the -1
        // result for an unlisted unit comes back as -1.0.
        return new BigDecimal((double) fromMeters(distanceUnit, f)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Input is in square metres, which is why SQUARE_METER returns it as is. For example, 25000 m²
     * gives 2.5 hectares (÷ 10000) or about 6.18 acres (× 0.00024710537); a unit with no case
     * returns -1.
     */
    public static float convertAreaUnit(AreaUnit areaUnit, float f) {
        switch (areaUnit) {
            case ACRE:
                return Float.valueOf(f) * 0.00024710537f;
            case HECTARE:
                return Float.valueOf(f) / 10000.0f;
            case SQUARE_KM:
                return Float.valueOf(f) / 1000000.0f;
            case ARES:
                return Float.valueOf(f) / 100.0f;
            case SQUARE_FOOT:
                return Float.valueOf(f) * 10.76391f;
            case SQUARE_YARD:
                return Float.valueOf(f) * 1.1959901f;
            case SQUARE_MILE:
                return Float.valueOf(f) * 3.861022E-7f;
            case SQUARE_METER:
                return f;
            default:
                return -1.0f;
        }
    }

    public static String formatFloat(float f) {
        // %.2f follows the default locale, which may write a comma as the decimal mark, so commas
        // are turned into dots. No grouping flag is used, so the decimal mark is the only comma
        // that can appear. For example, 3.14159 gives "3.14" in any locale; the String.valueOf and
        // parseFloat round trip gives back the same float.
        return String.format("%.2f", new Object[]{Float.valueOf(Float.parseFloat(String.valueOf(f)))}).replace(",", ".");
    }

    public static boolean hasDecimalSeparator(String str) {
        // Accepts either a dot or a comma, since locales differ, and is true for any string
        // holding one, numeric or not. A null string throws.
        return str.contains(".") || str.contains(",");
    }

    /**
     * Wraps both points in Location objects so that Android's distanceTo computes the distance in
     * metres. The "gps" provider name is only a label; the distance uses the coordinates alone.
     */
    public static float distanceBetween(LatLng latLng, LatLng latLng2) {
        Location location = new Location("gps");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        Location location2 = new Location("gps");
        location2.setLatitude(latLng2.latitude);
        location2.setLongitude(latLng2.longitude);
        return location.distanceTo(location2);
    }

    public static AppliedThematicModel toStyleModel(BaseLayer layer) {
        // A null layer, a null annotation or a null annotation title each give the empty thematic
        // model. Otherwise a null subtitle or caption becomes "", while the layer id, title and
        // footer are passed as they are, in the positional order the constructor expects.
        return layer == null ? LayerStyle.emptyThematicModel() : layer.annotation == null || layer.annotation.title == null ? LayerStyle.emptyThematicModel() : new AppliedThematicModel(layer.annotation.subtitle == null ? "" : layer.annotation.subtitle, layer.annotation.caption == null ? "" : layer.annotation.caption, layer.layerId, layer.annotation.title, layer.annotation.footer);
    }

    /**
     * For each Thematics entry not marked invalid, pull-parses its XML data into a fresh
     * ThematicConfig. The config is kept only when layerName is null or equals its title, both
     * type and data type were resolved, and the title is not empty. A null layerName therefore
     * returns every valid thematic.
     */
    public static List<ThematicConfig> parseThematics(List<Thematics> list, String layerName) {
        List<ThematicConfig> thematicModelList = new ArrayList();
        for (Thematics thematics : list) {
            String data = thematics.getData();
            if (!thematics.isNotValid()) {
                // A new config per entry, so values from one XML document never leak into the
                // next.
                ThematicConfig alternateModel = new ThematicConfig();
                try {
                    XmlPullParser parserFactory = Xml.newPullParser();
                    // With namespace processing off, getName returns the raw tag text, which is
                    // compared below as plain strings such as "Thematic".
                    parserFactory.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    // Encodes and declares the same charset from XmlStyleParser, so the bytes
                    // decode back into the original text, including non-ASCII names.
                    parserFactory.setInput(new ByteArrayInputStream(data.getBytes(XmlStyleParser.UTF8)), XmlStyleParser.UTF8.name());
                    // These locals steer Entry parsing and change only when the Thematic tag's
                    // attributes are read, so the Thematic tag must come before its Entry tags to
                    // have any effect.
                    ThematicType thematicType = ThematicType.NONE;
                    ThematicDataType thematicDataType = ThematicDataType.TEXT;
                    // The loop runs until the end of the document.
                    while (parserFactory.getEventType() != XmlPullParser.END_DOCUMENT) {
                        // Steps past START_DOCUMENT so that the first real event is tested in this
                        // same pass rather than on the next one.
                        if (parserFactory.getEventType() == XmlPullParser.START_DOCUMENT) {
                            parserFactory.next();
                        }
                        // On the Thematic start tag, scans every attribute; type and dataType are
                        // matched against the labels of their enums, and other attributes are
                        // ignored.
                        if ("Thematic".equals(parserFactory.getName()) && parserFactory.getEventType() == XmlPullParser.START_TAG) {
                            for (int attributeIndex = 0; attributeIndex < parserFactory.getAttributeCount(); attributeIndex++) {
                                if (parserFactory.getAttributeName(attributeIndex).equals("type")) {
                                    String attributeString = parserFactory.getAttributeValue(attributeIndex);
                                    // Resets to NONE first, so an unknown label such as "foo"
                                    // leaves NONE, and the final filter then drops the config.
                                    thematicType = ThematicType.NONE;
                                    for (ThematicType value : ThematicType.values()) {
                                        if (value.label.equals(attributeString)) {
                                            thematicType = value;
                                            break;
                                        }
                                    }
                                    alternateModel.type = thematicType;
                                } else if (parserFactory.getAttributeName(attributeIndex).equals("dataType")) {
                                    String attributeString2 = parserFactory.getAttributeValue(attributeIndex);
                                    // Same matching for the data type; an unmatched label sets
                                    // NONE, not the TEXT default the local started with, and the
                                    // config is dropped.
                                    thematicDataType = ThematicDataType.NONE;
                                    for (ThematicDataType value : ThematicDataType.values()) {
                                        if (value.label.equals(attributeString2)) {
                                            thematicDataType = value;
                                            break;
                                        }
                                    }
                                    alternateModel.dataType = thematicDataType;
                                }
                            }
                        } else if ("Name".equals(parserFactory.getName()) && parserFactory.getEventType() == 2) {
                            // The event-type 2 test above is XmlPullParser.START_TAG. This moves
                            // from the Name start tag to its content and takes it as the title;
                            // the next() at the loop's end then moves past it.
                            parserFactory.next();
                            alternateModel.title = parserFactory.getText();
                        } else if (thematicType != ThematicType.NONE && "Entry".equals(parserFactory.getName()) && parserFactory.getEventType() == 2) {
                            // Entries are parsed with the type and data type read so far. Entries
                            // seen while the type is NONE are skipped, and a null result from
                            // parseEntry is dropped.
                            ThematicBase parseEntry = XmlStyleParser.parseEntry(thematicType, thematicDataType, parserFactory);
                            if (parseEntry != null) {
                                alternateModel.values.add(parseEntry);
                            }
                        }
                        // Advances one event per pass, walking nested tags flatly, so Name and
                        // Entry are matched at any depth.
                        parserFactory.next();
                    }
                } catch (IOException | XmlPullParserException exception) {
                    // A read or parse error stops the loop early, and the partly filled config
                    // still goes through the filter below.
                    exception.printStackTrace();
                }
                // For example, with layerName "Roads" a config titled "Rivers" is dropped, as is
                // one whose type or data type is NONE.
                if ((layerName == null || alternateModel.title.equals(layerName)) && alternateModel.dataType != ThematicDataType.NONE && alternateModel.type != ThematicType.NONE && !Objects.equals(alternateModel.title, "")) {
                    thematicModelList.add(alternateModel);
                }
            }
        }
        return thematicModelList;
    }

    /**
     * Makes one ThemeValue per entry from its colour index and a label. INDIVIDUAL uses
     * ThematicValue.format(), and RANGE joins the formatted min and max with " - ", giving a label
     * like "0 - 10". Any other type leaves the label null. Entries must be of the class that
     * matches thematicType, or the cast throws ClassCastException.
     */
    public static List<ThemeValue> toThematicEntries(List<ThematicBase> list, ThematicType thematicType) {
        List<ThemeValue> entryList = new ArrayList();
        for (ThematicBase thematicBase : list) {
            String str = null;
            switch (thematicType) {
                case INDIVIDUAL:
                    str = ((ThematicValue) thematicBase).format();
                    break;
                case RANGE:
                    RangeValue thematicRange = (RangeValue) thematicBase;
                    str = thematicRange.formatNumber(thematicRange.min) + " - " + thematicRange.formatNumber(thematicRange.max);
                    break;
            }
            entryList.add(new ThemeValue(thematicBase.colorIndex, str));
        }
        return entryList;
    }

    /**
     * When the source projection is in degrees, the box is first clipped to Web Mercator's limits,
     * since EPSG:3857 cannot reach the poles. It is then transformed to EPSG:3857 and from there
     * to EPSG:4326, so the result is in longitude and latitude degrees.
     */
    public static BoundingBox toWgs84BoundingBox(BoundingBox boundingBox, SpatialReferenceSystem spatialReferenceSystem) {
        Projection projection = spatialReferenceSystem.getProjection();
        if (projection.getUnit() instanceof DegreeUnit) {
            boundingBox = TileBoundingBoxUtils.boundDegreesBoundingBoxWithWebMercatorLimits(boundingBox);
        }
        return boundingBox.transform(projection.getTransformation(3857L)).transform(ProjectionFactory.getProjection(3857L).getTransformation(4326L));
    }

    /**
     * Looks up the contents row by table name. It returns null when no row exists, when the row
     * has no bounding box, or when an SQLException or NullPointerException is raised on the way;
     * errors are logged under the GeoPackageLayers tag.
     */
    public static BoundingBox getContentsBoundingBox(ContentsDao contentsDao, String tableName) {
        BoundingBox boundingBox = null;
        try {
            Contents contents = contentsDao.queryForId(tableName);
            if (contents == null) {
                return null;
            }
            BoundingBox contentsBoundingBox = contents.getBoundingBox();
            if (contentsBoundingBox != null) {
                boundingBox = toWgs84BoundingBox(contentsBoundingBox, contents.getSrs());
            }
        } catch (SQLException | NullPointerException exception) {
            Log.e(GeoPackageLayers.class.getSimpleName(), exception.getMessage());
        }
        return boundingBox;
    }

    /**
     * Same idea for the tile matrix set. A missing row makes queryForId return null, and the
     * NullPointerException that follows is caught, logged and turned into a null result.
     */
    public static BoundingBox getTileMatrixSetBoundingBox(TileMatrixSetDao tileMatrixSetDao, String tableName) {
        try {
            TileMatrixSet tileMatrixSet = tileMatrixSetDao.queryForId(tableName);
            return toWgs84BoundingBox(tileMatrixSet.getBoundingBox(), tileMatrixSet.getSrs());
        } catch (SQLException | NullPointerException exception) {
            Log.e(GeoPackageLayers.class.getSimpleName(), exception.getMessage());
            return null;
        }
    }

    /**
     * Parsing comes first, so "1,5" fails Double.valueOf and gives false even though it has a
     * separator. "1.5" gives true, while "15" and "1e5" parse but have no separator and give
     * false. The argument must not be null.
     */
    public static boolean isDecimalNumber(String s) {
        try {
            Double.valueOf(s).doubleValue();
            return hasDecimalSeparator(s);
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Adds as doubles and prints with String.valueOf: "1.5" and "2.25" give "3.75", and "1.5" and
     * "1.5" give "3.0". Unparsable input throws NumberFormatException.
     */
    public static String addDoubleStrings(String left, String right) {
        return String.valueOf(Double.valueOf(left).doubleValue() + Double.valueOf(right).doubleValue());
    }

    /**
     * Both values are parsed as int but added in long, so "2147483647" plus "1" gives "2147483648"
     * without overflow. When left is outside the int range, the fallback parses it as long, but
     * right must still fit an int, or the NumberFormatException reaches the caller.
     */
    public static String addNumericStrings(String left, String right) {
        try {
            return String.valueOf((long) Integer.parseInt(left) + Integer.parseInt(right));
        } catch (NumberFormatException e) {
            return String.valueOf(Long.parseLong(left) + ((long) Integer.parseInt(right)));
        }
    }

    /**
     * Returns the last character as a String, for example "c" for "abc", and "" for null or empty
     * input.
     */
    public static String lastCharacter(String string) {
        return string != null && string.length() > 0 ? string.substring(string.length() - 1) : "";
    }

    /**
     * True for int-range integers such as "42" and for decimals such as "4.2". "3000000000" fails
     * the int parse and has no separator, so it gives false.
     */
    public static boolean isNumericOrDecimal(String s) {
        boolean isNumeric = false;
        try {
            Integer.valueOf(s).intValue();
            isNumeric = true;
        } catch (NumberFormatException e) {
        }
        return isNumeric || isDecimalNumber(s);
    }

    /**
     * Picks the Rule subclass from the ordinal of the field type; some branches swap in another
     * type depending on the params. Ordinals with no case (3, 5, 6, 8 and 13 or above) get a
     * NullRule.
     */
    public static Rule createFieldModel(FieldGroup fieldGroup) {
        FieldSpec items = fieldGroup.type;
        FieldType2 fieldType = items.fieldType;
        String name = items.name;
        List<ParamValue> params = fieldGroup.items;
        // Cases follow the declaration order of the field types.
        switch (fieldType.ordinal()) {
            // Looks for a PARAMETER entry whose value is PHOTO first, then one whose value is
            // AUDIO. If both are present, PHOTO wins; with neither, the field stays a pick list
            // with its own type.
            case 0: {
                boolean hasPhoto = false;
                for (ParamValue each : params) {
                    if (ParameterName.fromLabel(each.name) == ParameterName.PARAMETER && SpecialField.fromLabel(each.value) == SpecialField.PHOTO) {
                        hasPhoto = true;
                        break;
                    }
                }
                if (hasPhoto) {
                    return new DefaultRule(FieldType2.PICTURE, name, params);
                }
                boolean hasAudio = false;
                for (ParamValue each : params) {
                    if (ParameterName.fromLabel(each.name) == ParameterName.PARAMETER && SpecialField.fromLabel(each.value) == SpecialField.AUDIO) {
                        hasAudio = true;
                        break;
                    }
                }
                if (hasAudio) {
                    return new EmptyRule(FieldType2.AUDIO, name, params);
                }
                return new PickListRule(fieldType, name, params);
            }
            case 1:
                return new TypeConvertRule(fieldType, name, params);
            // A PARAMETER entry with value CURRENT_TIME turns the field into a TIME DateRule;
            // otherwise the DateRule keeps the original type.
            case 2: {
                boolean hasCurrentTime = false;
                for (ParamValue each : params) {
                    if (ParameterName.fromLabel(each.name) == ParameterName.PARAMETER && SpecialField.fromLabel(each.value) == SpecialField.CURRENT_TIME) {
                        hasCurrentTime = true;
                        break;
                    }
                }
                if (hasCurrentTime) {
                    return new DateRule(FieldType2.TIME, name, params);
                }
                return new DateRule(fieldType, name, params);
            }
            // A max or min numeric param, even just one of them, makes this a NumericRule of type
            // INTERVAL_DOUBLE.
            case 4:
                if (hasNumericRange(params)) {
                    return new NumericRule(FieldType2.INTERVAL_DOUBLE, name, params);
                }
                return new NumericRule(fieldType, name, params);
            // Ordinals 7 and 10 share a path: with a range the type becomes INTERVAL, and
            // otherwise the original type is kept.
            case 7:
            case 10:
                if (hasNumericRange(params)) {
                    return new IntegerRule(FieldType2.INTERVAL, name, params);
                }
                return new IntegerRule(fieldType, name, params);
            // Both paths end as INTERVAL. Without a range, the signed 16-bit bounds -32768 to
            // 32767 are appended to the caller's own list, so a second call on the same group
            // finds the range and adds nothing.
            case 9:
                if (hasNumericRange(params)) {
                    return new IntegerRule(FieldType2.INTERVAL, name, params);
                }
                // The params list must be modifiable here, or add throws
                // UnsupportedOperationException.
                params.add(new ParamValue("MaxNumericValue", String.valueOf(32767)));
                params.add(new ParamValue("MinNumericValue", String.valueOf(-32768)));
                return new IntegerRule(FieldType2.INTERVAL, name, params);
            case 11:
                // A check box's rules are read as TypeConvertRule reads them: its default as a
                // Boolean, which ExtendedTypeMapper hands to the box.
                return new TypeConvertRule(fieldType, name, params);
            // Ordinal 12 gets a DefaultRule with its own type and params.
            case 12:
                return new DefaultRule(fieldType, name, params);
            default:
                return new NullRule(fieldType, name, params);
        }
    }

    /**
     * Returns true as soon as either bound is found, so a single min or max is enough; an empty
     * list gives false.
     */
    public static boolean hasNumericRange(List<ParamValue> list) {
        for (ParamValue entry : list) {
            ParameterName parameterName = ParameterName.fromLabel(entry.name);
            if (parameterName == ParameterName.MAX_NUMERIC || parameterName == ParameterName.MIN_NUMERIC) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test over KeyValuePair keys, resolved through AttributeKey instead of ParameterName.
     */
    public static boolean hasNumericRange2(List<KeyValuePair> list) {
        for (KeyValuePair entry : list) {
            AttributeKey parameterName = AttributeKey.fromLabel(entry.key);
            if (parameterName == AttributeKey.MAX_NUMERIC || parameterName == AttributeKey.MIN_NUMERIC) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the spec exists and its default value is a PhotoFile.
     */
    public static boolean isMediaValue(FieldSpec fieldSpec) {
        return fieldSpec != null && fieldSpec.defaultValue != null && (fieldSpec.defaultValue instanceof PhotoFile);
    }

    /**
     * True only when the spec exists and its default value is a NamedBytes.
     */
    public static boolean isPhotoValue(FieldSpec fieldSpec) {
        return fieldSpec != null && fieldSpec.defaultValue != null && (fieldSpec.defaultValue instanceof NamedBytes);
    }

    /**
     * Collapses GeoPackage column types: TINYINT joins SMALLINT, and all floating types become
     * DOUBLE. Every other type, for example TEXT or BLOB, falls to TEXT.
     */
    public static FieldType2 toFieldDataType(GeoPackageDataType geoPackageDataType) {
        switch (geoPackageDataType) {
            case BOOLEAN:
                return FieldType2.BOOLEAN;
            case TINYINT:
            case SMALLINT:
                return FieldType2.SMALLINT;
            case MEDIUMINT:
                return FieldType2.MEDIUMINT;
            case INT:
            case INTEGER:
                return FieldType2.INTEGER;
            case FLOAT:
            case DOUBLE:
            case REAL:
                return FieldType2.DOUBLE;
            case DATE:
                return FieldType2.DATE;
            case DATETIME:
                return FieldType2.DATETIME;
            default:
                return FieldType2.TEXT;
        }
    }

    /**
     * Same mapping into DataType2; keep both switches in step when adding a type.
     */
    public static DataType2 toLegacyFieldDataType(GeoPackageDataType geoPackageDataType) {
        switch (geoPackageDataType) {
            case BOOLEAN:
                return DataType2.BOOLEAN;
            case TINYINT:
            case SMALLINT:
                return DataType2.SMALLINT;
            case MEDIUMINT:
                return DataType2.MEDIUMINT;
            case INT:
            case INTEGER:
                return DataType2.INTEGER;
            case FLOAT:
            case DOUBLE:
            case REAL:
                return DataType2.DOUBLE;
            case DATE:
                return DataType2.DATE;
            case DATETIME:
                return DataType2.DATETIME;
            default:
                return DataType2.TEXT;
        }
    }

    public static Handler createHandler(ModuleStub moduleStub) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread, or the constructor throws.
        return new Handler();
    }

    public static int getDrawableResourceId(Context context, String resourceName) {
        // Looks the name up as a drawable in the app's own package. Both a null context and an
        // unknown name give 0, so 0 means no resource.
        return context == null ? 0 : context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    /**
     * Receivers registered for this action read the connection state from the "status" extra.
     */
    public static void sendGpsConnectionError(Context context, ConnectionState connectionState) {
        Intent intent = new Intent("external_gps_connection_error_action");
        intent.putExtra("status", connectionState);
        sendLocalBroadcast(context, intent);
    }

    /**
     * Receivers registered for "error_action" read the text from the "error_msg" extra.
     */
    public static void sendErrorMessage(Context context, String errorMessage) {
        Intent errorIntent = new Intent("error_action");
        errorIntent.putExtra("error_msg", errorMessage);
        sendLocalBroadcast(context, errorIntent);
    }

    public static void sendLocalBroadcast(Context context, Intent intent) {
        // LocalBroadcastManager delivers only to receivers registered in this process; the context
        // is used only to reach its shared instance.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static final String getStringPref(SharedPreferences sharedPreferences, String key, String defaultValue) {
        // A stored null, or a null default for a missing key, becomes "", so callers never receive
        // null.
        String value = sharedPreferences.getString(key, defaultValue);
        return value != null ? value : "";
    }

    public static final void setBooleanPref(SharedPreferences sharedPreferences, String key, boolean value) {
        // commit() writes synchronously and blocks the calling thread until the value is stored,
        // unlike apply().
        sharedPreferences.edit().putBoolean(key, value).commit();
    }
}
