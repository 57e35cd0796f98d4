/*
 * Each constant lets a caller look styles up by key and pass the matching reflective list type
 * straight to Gson. The constants cover point, line, polygon, geofence and tile styles.
 */
package com.zenvezo.discovermobile.dal.models.style;

import com.zenvezo.discovermobile.domain.models.style.GeofenceDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.LineDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PointDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PolygonDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.TileDomainStyleModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/*
    Simple enum pairing a style key (String) with the type needed to
    deserialize the list of domain style models (Type)
 */
public enum Style {

    /**
     * The anonymous TypeToken subclass keeps its generic argument, so getType yields
     * List<PointDomainStyleModel> rather than a raw List, which Gson would fill with maps.
     */
    POINT("point_style", new TypeToken<List<PointDomainStyleModel>>(){}.getType()),
    LINE("line_style", new TypeToken<List<LineDomainStyleModel>>(){}.getType()),
    POLYGON("polygon_style", new TypeToken<List<PolygonDomainStyleModel>>(){}.getType()),
    GEOFENCE("geofence_style", new TypeToken<List<GeofenceDomainStyleModel>>(){}.getType()),
    TILE("tile_style", new TypeToken<List<TileDomainStyleModel>>(){}.getType());

    private Type mType;
    private String mStyle;

    Style(String style, Type domainModelType) {
        mStyle = style;
        mType = domainModelType;
    }

    /**
     * Returns a parameterized List type, suited to Gson's fromJson(String, Type).
     */
    public Type getDomainClassType() {
        return mType;
    }

    public String getStyle() {
        return mStyle;
    }

}
