/*
 * Holds the drawn geofence polygons keyed by id, and as a MapActionListener receives map events
 * while the selector sheet is resumed.
 */
package app.main.core.ui.geofence;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.map.MapActionListener;
import app.map.drawn.PolygonWrapper;
import app.ui.lorvinia.ExpanderPresenterBase;
import app.map.copy.item.PolygonCopiedItem;

public final class GeofenceSelectorPresenterImpl extends ExpanderPresenterBase implements GeofenceSelectorPresenter, MapActionListener {

	public Map<Long, PolygonWrapper> layers = new ConcurrentHashMap<>();
	
	public GeofenceSelectorView getSelectorView() {
		Object tmp = getView();
		return (GeofenceSelectorView) tmp;
	}

	/**
	 * Wraps each polygon with its id and releases it; the map entries themselves are kept.
	 */
	public void refreshLayers() {
		for (Map.Entry<Long, PolygonWrapper> pair : layers.entrySet()) {
			long id = pair.getKey();
			PolygonWrapper polygon = pair.getValue();
			PolygonCopiedItem target = new PolygonCopiedItem(polygon, id);
			target.release();
		}
	}
}
