/*
 * Deletes every Audio record whose Name column equals the stored name, as an action run against an
 * already open GeoPackage. The constructor only stores its arguments, and run builds and executes
 * an ORMLite delete through the Audio DAO.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.audio.Audio;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.audio.AudioDao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

import mil.nga.geopackage.GeoPackage;

public final class AudioDeleter  implements GeoPackageAction{

    public final AudioChunkStore opener;
    public final String audioName;
    @Override
    public final void run(GeoPackage gp){
        AudioChunkStore store = this.opener;
        String name = this.audioName;

        try {
            DeleteBuilder<Audio, String> deleteBuilder = ((AudioDao) gp.createDao(Audio.class)).deleteBuilder();
            // The match is exact, so all duplicate names are removed, and a name with no match
            // deletes nothing.
            deleteBuilder.where().eq("Name", name);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public AudioDeleter(AudioChunkStore opener, String audioName) {
        this.opener = opener;
        this.audioName = audioName;
    }
}
