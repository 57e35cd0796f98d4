/*
 * Builds a LiveData list of attribute-table layers for one project GeoPackage, computed once on
 * the IO dispatcher. The block opens the package, lists its ATTRIBUTES contents, pairs each table
 * with its editable flag, closes the package, and then emits the list.
 */
package app.geopackage.tables

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.layer.model.LayerInfo
import kotlinx.coroutines.Dispatchers
import mil.nga.geopackage.GeoPackage
import mil.nga.geopackage.contents.ContentsDataType

open class AttributeTableLoader(val repository: ColumnQueryMapper<*, *>, val projectName: String?) {

    val attributeLayers: LiveData<List<LayerInfo>> = liveData(Dispatchers.IO) {
        val layers2: MutableList<LayerInfo> = mutableListOf()
        var geoPackage: GeoPackage? = null
        try {
            geoPackage = repository.repository.geoPackageManager.open(projectName)
            if (geoPackage != null) {
                val list = geoPackage.contentsDao.getContents(ContentsDataType.ATTRIBUTES)
                val editable = repository.repository.loadEditableStatus(geoPackage)
                for (content in list) {
                    val tableName = content.tableName
                    // Lookup uses the lowercased table name, so editable-map keys must be
                    // lowercase; tables absent from the map count as not editable.
                    val isEditable = editable[tableName.lowercase()] ?: false
                    layers2 += LayerInfo(tableName, isEditable)
                }
            }
        } catch (ex: IllegalArgumentException) {
        } finally {
            geoPackage?.close()
        }
        // Runs after the finally block, so a null package or an IllegalArgumentException still
        // emits the layers gathered so far, possibly none.
        emit(layers2)
    }
}
