/*
 * Supplies project and display settings from Android SharedPreferences. Each getter reads one
 * preference key and maps it to a value, falling back to a fixed default when the key is absent or
 * matches nothing. Distance and speed units are found by their stored labels, the coordinate
 * format by its display string, and the current and available projections from Gson-serialized
 * JSON.
 */
package app.geopackage.query;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import app.models.ProjectionModel;
import app.solver.EnumTables;
import app.sync.GeoConstants;
import app.sync.SyncController;
import app.units.DistanceUnit;
import app.util.text.TextUtils2;

public class SharedPreferencesSettings extends SyncController {
    public final SharedPreferences preferences;

    public SharedPreferencesSettings(SharedPreferences preferences2) {
        preferences = preferences2;
    }

    @Override
    public String getName() {
        return preferences.getString("project_name", null);
    }

    @Override
    public DistanceUnit createResult() {
        // The stored symbol is compared with each unit's symbol in turn, and an unknown symbol
        // falls back to KILOMETER.
        String symbol = preferences.getString("distance_unit", "km");
        DistanceUnit[] values = DistanceUnit.values();
        for (DistanceUnit unit : values) {
            if (unit.unit.equals(symbol)) {
                return unit;
            }
        }
        return DistanceUnit.KILOMETER;
    }

    @Override
    public int getType2() {
        int format;
        // The stored value is the full display text, including the newline and the example, so it
        // must match exactly. The default string matches no case, so an unset key gives 1.
        switch (this.preferences.getString("coordinate_format", "Decimal degrees")) {
            case "Decimal Degrees \n(145.09948 E, 37.727 S)": {
                format = 2;
                break;
            }
            case "Degrees, Minutes, Seconds \n(145\u00b05\u20190.97\u201d E, 37\u00b043\u20190.62\u201d S)": {
                format = 4;
                break;
            }
            case "Degrees, Minutes, Seconds \n(145\u00b05\u20190.97\u201d, -37\u00b043\u20190.62\u201d)": {
                format = 3;
                break;
            }
            default: {
                format = 1;
            }
        }

        return format;
    }

   @Override
   public int getCount() {
      // The first ordinal whose label equals the stored one wins; when no label matches, the
      // result stays 1.
      int speedUnit = 1;
      String label = this.preferences.getString("speed_unit", "km/h");
      int index = 0;

      int[] ordinals;
      int ordinal;
      for(ordinals = EnumTables.speedUnitOrdinals(); index < ordinals.length; ++index) {
         ordinal = ordinals[index];
         if(EnumTables.speedUnitLabel(ordinal).equals(label)) {
            speedUnit = ordinal;
            break;
         }
      }

      return speedUnit;
   }

   @Override
   public ProjectionModel getCoordinateSystem() {
      Gson gson = new Gson();

      ProjectionModel projection;
      try {
         // When the key is unset, the WGS 84 model's JSON is parsed, so a projection is still
         // returned before anything has been saved.
         String json = this.preferences.getString("coordinate_projection_device_cache", gson.toJson(GeoConstants.wgs84));
         projection = gson.fromJson(json, ProjectionModel.class);
      } catch (JsonSyntaxException e) {
         // Unparseable JSON is overwritten in preferences with WGS 84 and read back, so later
         // calls no longer hit the parse error.
         ProjectionModel fallback = GeoConstants.wgs84;
         String fallbackJson = gson.toJson(fallback);
         TextUtils2.putStringPref(this.preferences, "coordinate_projection_device_cache", fallbackJson);
         String json = this.preferences.getString("coordinate_projection_device_cache", gson.toJson(fallback));
         projection = gson.fromJson(json, ProjectionModel.class);
      }

      return projection;
   }

   @Override
   public List<ProjectionModel> getCoordinateSystems() {
      SharedPreferences preferences = this.preferences;
      ArrayList defaults = new ArrayList();
      ProjectionModel wgs84 = new ProjectionModel("WGS 84", "GPS World", "4326");
      defaults.add(wgs84);
      // Without a stored list, the default is a one-element list holding WGS 84 with code 4326.
      String json = preferences.getString("coordinate_projections_list_cache", (new Gson()).toJson(defaults));
      ProjectionListTypeToken typeToken = new ProjectionListTypeToken(this);
      // The type token gives Gson the List<ProjectionModel> element type; with a raw List, Gson
      // would build maps instead of ProjectionModel objects.
      return (List)(new Gson()).fromJson(json, typeToken.getType());
   }
}
