package app.geopackage.layers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

internal class GeoPackageLoader(
    private val polygon: LayerCountMapper<*, *>, private val selection: LayerFilter?) {

    /**
     * The row numbers "1" to the count of the filter's layer, counted on the IO dispatcher and
     * emitted once. A null selection gives an empty list.
     */
    val rowNumbers: LiveData<List<String>> = liveData(Dispatchers.IO) {
        val repository = polygon.viewModel.repository
        var features: List<String> = ArrayList()
        if (selection != null) {
            val count = repository.countItems(selection.projectName, selection.layerName)
            features = (1..count).map { it.toString() }
        }
        emit(features)
    }

}
