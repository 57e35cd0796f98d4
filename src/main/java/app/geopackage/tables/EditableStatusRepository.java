/*
 * Exposes a LiveData of layer info that reloads whenever a new table name is posted, and reads
 * per-table editable flags from a GeoPackage.
 */
package app.geopackage.tables;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfo.TableInfo;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfo.TableInfoDao;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfowithnonspatialspecs.TableInfoWithSyleMexSpecs;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.tableinfowithnonspatialspecs.TableInfoWithSyleMexSpecsDao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageManager;

import app.layer.model.LayerInfo;
import androidx.lifecycle.Transformations;

public final class EditableStatusRepository {
    public final GeoPackageManager geoPackageManager;
    public final LiveData<List<LayerInfo>> editableStatus;
    /**
     * Setting a value here drives editableStatus, and because of distinctUntilChanged, posting the
     * same name twice in a row loads only once.
     */
    public MutableLiveData<String> tableNameTrigger;

    public EditableStatusRepository(GeoPackageManager geoPackageManager) {
        this.geoPackageManager = geoPackageManager;
        LiveData emptyList = Transformations.distinctUntilChanged(this.tableNameTrigger = new MutableLiveData<>());
        // switchMap runs ColumnQueryMapper for each new name and follows only the LiveData for the
        // latest one, dropping the previous one.
        LiveData switchMap = Transformations.switchMap(emptyList, new ColumnQueryMapper(this));
        this.editableStatus = switchMap;
    }

    /**
     * Tries the SyleMex specs DAO first, then the plain TableInfo DAO, and returns an empty map if
     * both queries fail. A failure while creating the fallback DAO itself is not caught here.
     */
    public final Map<String,Boolean> loadEditableStatus(GeoPackage gp) {
        Map<String, Boolean> map;
        try {
            // the DAO call throws SQLException without declaring it
            if (false) {
                throw (SQLException) null;
            }
            map = ( (TableInfoWithSyleMexSpecsDao) gp.createDao(TableInfoWithSyleMexSpecs.class)).getEditableStatusForTables();
        } catch (SQLException e) {
            TableInfoDao dao = (TableInfoDao) gp.createDao(TableInfo.class);
            try {
                if (false) {
                    throw (SQLException) null;
                }
                map = dao.getEditableStatusForTables();
            } catch (SQLException ignored) {
                map = new HashMap<>();
            }
        }
        return map;
    }

}
