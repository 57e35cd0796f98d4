package app.geopackage.layers

import androidx.lifecycle.LiveDataScope
import app.geopackage.query.usage.AttributesDaoRunner
import mil.nga.geopackage.GeoPackage

internal class GeoPackageLoader(
    private val polygon: LayerCountMapper) {

    suspend fun LiveDataScope<List<*>>.invoke() {
        val viewModel = polygon.viewModel
        val repository = viewModel.repository
        val selection = viewModel.refreshInput.value

        var features: List<*> = ArrayList<Any>()
        var geoPackage: GeoPackage? = null
        // Closed in finally even when the query throws. In that case the exception propagates and
        // nothing is emitted.
        try {
            geoPackage = repository.geoPackageManager.open(selection?.geoPackageName)
            features = AttributesDaoRunner.query(geoPackage, selection?.tableName) { selection }
        } finally {
            geoPackage?.close()
        }
        // Runs after the package is closed. A null selection passes null names to both calls.
        emit(features)
    }

}
