/*
 * Adapts audio recordings to the generic MediaStore2 handling by supplying what it asks for: the
 * table name, a DAO for that table, a conversion from a MediaFile to an Audio record, and a
 * file-name prefix from the project settings. The DAO is built from the GeoPackage passed in on
 * each call, so this class holds no database state of its own; only the GeoPackageManager given to
 * the constructor is handed up to the base class.
 */
package app.geopackage.layers;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.audio.Audio;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.Media;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.MediaDao;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfo;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectinfowithaudiosupport.ProjectInfoAudioSupport;
import com.j256.ormlite.dao.BaseDaoImpl;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageManager;

import kotlin.jvm.internal.Intrinsics;
import app.layer.item.MediaFile;

public final class AudioMediaHandler extends MediaStore2<Audio> {
    public AudioMediaHandler(final GeoPackageManager geoPackageManager) {
        super(geoPackageManager);
        Intrinsics.checkParameterIsNotNull(geoPackageManager, "manager");
    }

    @Override
    public String tableName() {
        return "Audio";
    }

    @Override
    public MediaDao<Audio> mediaDao(final GeoPackage geoPackage) {
        Intrinsics.checkParameterIsNotNull(geoPackage, "geoPackage");
        // The raw DAO is cast to MediaDao of Audio, so the class registered for Audio must
        // implement MediaDao or this line throws a ClassCastException.
        final BaseDaoImpl dao = geoPackage.createDao(Audio.class);
        Intrinsics.checkExpressionValueIsNotNull(dao, "geoPackage.createDao<Aud\u2026ioDao>(Audio::class.java)");
        return (MediaDao<Audio>) dao;
    }

    @Override
    public Media toMedia(final MediaFile mediaFile) {
        Intrinsics.checkParameterIsNotNull(mediaFile, "mediaModel");
        // The full path and the media bytes of the file become the stored record.
        return new Audio(mediaFile.getFullPath(), mediaFile.getMediaBytes());
    }

    @Override
    public String extractPrefix(final ProjectInfo projectInfo) {
        Intrinsics.checkParameterIsNotNull(projectInfo, "projectInfo");
        final String b;
        // Only project settings that carry audio support have a prefix; any other ProjectInfo
        // yields an empty string rather than null.
        if (projectInfo instanceof ProjectInfoAudioSupport) {
            final String audioPrefix = ((ProjectInfoAudioSupport) projectInfo).audioPrefix;
            Intrinsics.checkExpressionValueIsNotNull(audioPrefix, "projectInfo.audioPrefix");
            b = audioPrefix;
        }
        else {
            b = "";
        }
        return b;
    }
}
