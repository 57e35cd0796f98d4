/*
 * Removes a photo from the GeoPackage's Photos data by name, using an ORMLite DeleteBuilder on the
 * Photo DAO.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.photo.Photo;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.photo.PhotoDao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

import mil.nga.geopackage.GeoPackage;

public final class PhotoDeleter implements GeoPackageAction {
    public final PhotoChunkStore owner;
    public final String photoName;

    public PhotoDeleter(PhotoChunkStore store, String photoName) {
        this.owner = store;
        this.photoName = photoName;
    }

    @Override
    public final void run(GeoPackage gp) {

        try {
            PhotoDao photosDao = (PhotoDao)gp.createDao(Photo.class);
            DeleteBuilder<Photo, String> deleteBuilder = photosDao.deleteBuilder();
            // The match is on equality, so every row with exactly this name is deleted, not only
            // the first.
            deleteBuilder.where().eq("Name", this.photoName);
            deleteBuilder.delete();
        } catch (SQLException e) {
            // The error is printed and not rethrown, so run returns normally whether or not the
            // delete worked.
            e.printStackTrace();
        }
    }
}
