/*
 * Subclassing TypeToken captures List<ProjectionModel>, so Gson can deserialize a typed list of
 * projection models.
 */
package app.geopackage.query;

import java.util.List;

import app.models.ProjectionModel;

public class ProjectionListTypeToken extends com.google.gson.reflect.TypeToken<List<ProjectionModel>> {
    public ProjectionListTypeToken(SharedPreferencesSettings settings) {
    }
}
