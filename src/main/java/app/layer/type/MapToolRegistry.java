/*
 * Builds fixed static tool lists when the class loads and looks up a tool for a geometry type.
 * primaryTools holds four tools and layerTools one. allTools puts GeometryCollectionLayerType
 * first, then layerTools, then primaryTools. Both lookups return the first tool, in list order,
 * whose supports() accepts the type.
 */
package app.layer.type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.models.GeometryType2;

public abstract class MapToolRegistry {

    public static List<LayerTypeBase> primaryTools;
    public static List<MapTool> allTools;
    public static List<LayerTypeHandler> layerTools;


    static {
        primaryTools = new ArrayList<>();
        primaryTools.add(new LineLayerType());
        primaryTools.add(new PointLayerType());
        primaryTools.add(new PolygonTool());
        primaryTools.add(new GeofenceLayerType());


        layerTools = new ArrayList<>();
        layerTools.add(new PathLayerType());


        allTools = new ArrayList<>();
        allTools.add(new GeometryCollectionLayerType());
        allTools.addAll(layerTools);
        allTools.addAll(primaryTools);
    }

    /**
     * Returns null when no primary tool matches; LineLayerType and PointLayerType are checked
     * before PolygonTool.
     */
    public static LayerTypeBase findPrimaryTool(GeometryType2 type) {

        Iterator iterator = primaryTools.iterator();

        LayerTypeBase tool;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            tool = (LayerTypeBase)iterator.next();
        } while(!tool.supports(type));

        return tool;

    }

    /**
     * Never returns null: with no match it builds a fresh GeometryCollectionLayerType, while a
     * match returns the shared instance held in allTools.
     */
    public static MapTool findTool(GeometryType2 type) {

        Iterator iterator = allTools.iterator();

        MapTool tool;
        do {
            if (!iterator.hasNext()) {
                return new GeometryCollectionLayerType();
            }

            tool = (MapTool)iterator.next();

        } while(!tool.supports(type));

        return tool;
    }

}
