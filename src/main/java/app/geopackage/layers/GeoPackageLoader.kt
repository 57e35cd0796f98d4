package app.geopackage.layers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.geopackage.query.usage.AttributesDaoRunner

internal class GeoPackageLoader(
    private val polygon: LayerCountMapper<*, *>, private val selection: LayerFilter?) {

    /**
     * The column names shown as the table's header (VisibleColumnNames: without reserved and
     * invisible fields), read on the IO dispatcher and emitted once. A null selection gives an
     * empty list.
     */
    val rowNumbers: LiveData<List<String>> = liveData(Dispatchers.IO) {
        val repository = polygon.viewModel.repository
        var features: List<String> = ArrayList()
        if (selection != null) {
            val geoPackage = repository.geoPackageManager.open(selection.projectName)
            try {
                @Suppress("UNCHECKED_CAST")
                features = AttributesDaoRunner.instance.withAttributesDao(
                    geoPackage, selection.layerName, VisibleColumnNames(selection)) as List<String>
            } finally {
                geoPackage?.close()
            }
        }
        emit(features)
    }

}
