package app.geopackage.query;

import androidx.annotation.Nullable;

import com.zenvezo.discovermobile.dal.models.tableinfo.TableInfo;
import com.zenvezo.discovermobile.dal.models.tableinfo.TableInfoDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.contents.ContentsDataType;
import mil.nga.sf.GeometryType;
import app.models.GeometryType2;
import app.geopackage.mapping.schema.FeatureDefinition;
import app.geopackage.mapping.schema.LayerStore;
import app.geopackage.mapping.schema.SchemaEntry;
import map.layer.style.LayerStyle;
import map.layer.style.AppliedThematicModel;
import map.layer.thematic.ThematicConfig;

public class GeoPackageLayers
{
	public GeoPackageManager geoPackageManager;
	public GeoPackageOpener tableFactory;
	public LayerStore layerConfig;
	public StyleLayerStore thematicConfig;
	public ThematicReader styleCache;
    /**
     * findLayer searches only the first list. When this is empty, it calls getLayers, which is
     * handed this object.
     */
    public List<List<SchemaEntry>> cachedLayers  = new ArrayList<>();
	/**
	 * The simple constructor for GeoPackage layers.
	 * 
	 * @param geoPackageManager The GeoPackage Manager.
	 * @param tableFactory The factory to create table handlers
	 * @param schemaCache The schema definition cache.
	 * @param thematicConfig The thematic model layer config.
	 * @param styleCache The thematic style model cache.
	 * */
	public GeoPackageLayers(GeoPackageManager geoPackageManager,
							GeoPackageOpener tableFactory,
							LayerStore schemaCache,
							StyleLayerStore thematicConfig,
							ThematicReader styleCache)
	{
		this.geoPackageManager = geoPackageManager;
		this.tableFactory = tableFactory;

		this.layerConfig = schemaCache;

		this.thematicConfig = thematicConfig;
		this.styleCache = styleCache;
	}

	/**
	 * Null package gives false. Otherwise true as soon as one contents entry of this type has an
	 * existing table.
	 */
	public final Boolean hasTableForType(@Nullable GeoPackage geoPackage, ContentsDataType type) throws SQLException
	{
		if (geoPackage == null) {
			return false;
		}
		else
		{
			Iterator<Contents> iterator = geoPackage.getContentsDao().getContents(type).iterator();
			Contents it;
			do
			{
				if (!iterator.hasNext())
				{
					return false;
				}

				it = iterator.next();
			}
			while(!geoPackage.isTable(it.getTableName()));

			return true;
		}

	}

	/**
	 * Lists the layers of the named GeoPackage.
	 */
	public final List<SchemaEntry> getLayers(final String layerName)
	{
		// Cast unchecked, so the lister's result must be a List of SchemaEntry.
		return this.tableFactory.openWritableAndApply(layerName, false, new GeoPackageTableLister(this, layerName));
	}

	/**
	 * Only feature tables carry a geometry type. For others, null is looked up in the sets, and no
	 * match gives UNDEFINED.
	 */
	public final GeometryType2 getLayerType(SchemaEntry table, boolean isFeature)
	{
		GeometryType type = null;
		if (isFeature)
		{
			type = ((FeatureDefinition)table).geometryType;
		}

		String tableName = table.tableName;
		
		if (GeoPackageValueFormatter.pointTypes.contains(type)) {
			return GeometryType2.POINT;
		} else if (GeoPackageValueFormatter.lineTypes.contains(type)) {
			// Exact, case-sensitive table names pick the special kinds, for example
			// "tracks_dm_clipped" gives PATH.
			return tableName.equals("tracks_dm_clipped") ? GeometryType2.PATH : GeometryType2.LINE;
		} else if (GeoPackageValueFormatter.polygonTypes.contains(type)) {
			return tableName.equals("geofence_clipped") ? GeometryType2.GEOFENCE : GeometryType2.POLYGON;
		} else
			return GeometryType2.UNDEFINED;

	}

	/**
	 * Get the current layer for a supplied name.
	 * 
	 * @param layerName the layer name to get.
	 * @param geoName the GeoPackage to read the layers from.
	 * 
	 * @return the matching layer or null.
	 * */
	public final SchemaEntry findLayer(String layerName, String geoName)
	{
		SchemaEntry entry = null;

		// geoName is used only when the cache is empty. Otherwise layers cached earlier are
		// searched whatever geoName is.
		if (cachedLayers == null || cachedLayers.isEmpty())
			getLayers(geoName); // Re-Cache the layers.

		if (cachedLayers != null && !cachedLayers.isEmpty() && cachedLayers.get(0) != null && !cachedLayers.get(0).isEmpty())
		{
			for (SchemaEntry f : cachedLayers.get(0))
			{
				// First layer with a matching table name wins.
				if (f.tableName.equals(layerName))
				{
					entry = f;
					break;
				}
			}
		}

		return entry;
	}



	public Map<String, ThematicConfig> getThematicModels(String geoName)
	{
        final HashMap<String, ThematicConfig> models = new HashMap<>();
        List<LayerStyle> styledLayers = thematicConfig.getAllLayers();

        final ThematicReader reader = styleCache;
        List<ThematicConfig> cachedStyles;
        try
        {
            // IllegalArgumentException from opening is treated as no styles, which yields an empty
            // map.
            cachedStyles = reader.opener.openAndApply(geoName, geoPackage -> reader.getThematics(geoPackage));
        }
        catch (IllegalArgumentException ex)
        {
            cachedStyles = Collections.emptyList();
        }
		for (LayerStyle layerStyle : styledLayers)
		{
			if (layerStyle.hasAppliedThematicModel())
			{
				AppliedThematicModel appliedModel   = layerStyle.getThematicModel();

				ThematicConfig cachedStyle = null;

				// Assign cached style
                for (ThematicConfig style : cachedStyles)
                {
				    // Matched by title against the applied model name, and the first match wins. A
				    // layer with no matching style is left out. A later layer with the same name
				    // overwrites an earlier one.
				    if (style.title.equals(appliedModel.name))
				    {
				        cachedStyle = style;
				        break;
                    }
                }
                // If valid assign

				if (cachedStyle != null)
				{
					models.put(layerStyle.getLayerName(), cachedStyle);
				}
			}
		}

		return models;
	}
	
	/**
	 * Method to get whether the supplied layer name
	 * is present in the layer config.
	 *
	 * @param layerName The layer to check for.
	 *
	 * @return Whether or not the layer is present.
	 * */
	public boolean hasLayer(String layerName)
	{
		// A name mapped to null counts as absent.
		return !layerConfig.layers.isEmpty() && layerConfig.layers.get(layerName) != null;
	}
	
	/**
	 * Method to check if the supplied table is editable
	 * according to its table info.
	 * 
	 * @param layerName The table to check for.
	 * 
	 * @return Whether or not the table is editable, true if its info can't be read.
	 * */
	public final boolean isTableEditable(GeoPackage geoPackage, String layerName)
	{
		final TableInfoDao tableInfoDao = (TableInfoDao) geoPackage.createDao(TableInfo.class);
		try
		{
			return tableInfoDao.getTableInfo(layerName).isEditable();
		}
		catch (SQLException sqlEx)
		{
			// A failed read counts as editable.
			return true;
		}
	}
	
	/**
	 * Method to get the hidden flag of the supplied layer.
	 * 
	 * @param layerName The layer to check for.
	 * 
	 * @return The layer's hidden flag, or false if the layer isn't found.
	 * */
	public boolean isLayerEditable(String layerName, String geoName)
	{
		final SchemaEntry layer = findLayer(layerName, geoName);
		
		// Layer not found gives false.
		return layer != null && layer.hidden;
	}
}
