/*
 * Checks whether a GeoPackage's photo store holds an entry for a name. It builds a Photo DAO on
 * that GeoPackage and returns the result of its contains call as an Object.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.photo.Photo;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.photo.PhotoDao;

import java.util.Objects;

import mil.nga.geopackage.GeoPackage;

public final class PhotoExistsCheck implements GeoPackageFunction {
    public final PhotoChunkStore source;
    public final String name;

    @Override
    public final Object apply(GeoPackage query) {
        PhotoChunkStore store = this.source;
        String photoName = this.name;
        // A null store throws NullPointerException before any DAO is created.
        Objects.requireNonNull(store);
        PhotoDao photoDao = query.createDao(Photo.class);

        return photoDao.contains(photoName);
    }

    public PhotoExistsCheck(PhotoChunkStore store, String name) {
        this.source = store;
        this.name = name;
    }
}
