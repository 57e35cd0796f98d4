/*
 * Binds MediaStore2 to photos: rows live in the Photos table, the Photo DAO comes from the
 * GeoPackage, a MediaFile becomes a Photo from its full path and bytes, and the prefix is the
 * project's photo prefix.
 */
package app.geopackage.layers;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.Media;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.MediaDao;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.photo.Photo;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfo;
import com.j256.ormlite.dao.BaseDaoImpl;

import app.layer.item.MediaFile;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageManager;

public final class PhotoStore extends MediaStore2<Photo> {
    @Override
    public String tableName() {
        return "Photos";
    }

    @Override
    public MediaDao<Photo> mediaDao(GeoPackage geoPackage) {
        // The DAO from createDao is cast to MediaDao, so Photo's DAO class must implement that
        // interface or the cast fails at runtime.
        BaseDaoImpl dao = geoPackage.createDao(Photo.class);
        return (MediaDao<Photo>) dao;
    }

    @Override
    public Media toMedia(MediaFile mediaModel) {
        return new Photo(mediaModel.getFullPath(), mediaModel.getMediaBytes());
    }

    @Override
    public String extractPrefix(ProjectInfo projectInfo) {
        String prefix = projectInfo.getPhotoPrefix();
        return prefix;
    }

    public PhotoStore(GeoPackageManager manager) {
        super(manager);
    }
}
