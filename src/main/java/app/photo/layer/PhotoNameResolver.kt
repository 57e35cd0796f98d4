/*
 * Resolves a row's photo-identifier value by finding the field bound to the "PhotoID_Field"
 * validation rule and reading that field from the row map. Whole-number doubles are rewritten as
 * integer text. getFieldNames opens and closes the project GeoPackage on each call.
 * photoRepository must be assigned before getRepository is used.
 */
package app.photo.layer

import app.geopackage.layers.MediaStore2
import app.geopackage.picklist.ValidationRuleReader
import app.layer.item.LayerItemRow
import model.attribute.DataType2
import mil.nga.geopackage.GeoPackage

open class PhotoNameResolver: BaseMediaUseCase() {
    lateinit var photoRepository: MediaStore2<*>

    override fun getMediaValueRule(projectName: String, layerName: String, layerItemRowMap: Map<String, LayerItemRow>) : String {
        val fieldNames = getFieldNames(projectName, layerName)
        if (fieldNames.isEmpty()) {
            return ""  // should only be ONE of these
        }
        // Only the first rule field is read; it is lowercased with the default locale, so the row
        // map's keys must match that form.
        val fieldName =   fieldNames.iterator().next().lowercase(java.util.Locale.getDefault())

        val flr = layerItemRowMap[fieldName]

        var fieldValue: String = flr?.value?.toString() ?: "" // photo field
        if (flr !=null) {
            if ( fieldValue.isNotEmpty() ) {
                if (flr.type == DataType2.DOUBLE) {
                    try {
                        val dval = fieldValue.toDouble()
                        // Example: "42.0" parses to 42.0 with remainder 0, so "42" is returned.
                        // "42.5" and unparseable text come back unchanged.
                        if (flr.type == DataType2.DOUBLE && dval % 1 == 0.0    ) {
                            fieldValue = dval.toLong().toString()
                        }
                    } catch (ex: NumberFormatException) {
                    }
                }
            }
        }
        return fieldValue

    }

    override fun getRepository(): MediaStore2<*> = photoRepository

    fun getFieldNames(projectName: String, layerName: String): List<String> {
        // The cast throws ClassCastException unless repository is a ValidationRuleReader.
        val vr = this.repository as ValidationRuleReader
        var geoPackage: GeoPackage? = null
        var fields: Map<String, String> = mapOf()
        val ruleNames = arrayOf("PhotoID_Field")
        try {
            geoPackage = vr.geoPackageManager.open(projectName)
            fields = vr.getFieldsForRuleValues(geoPackage, layerName, *ruleNames)
        } catch (ex: IllegalArgumentException) {

        } finally {
            geoPackage?.close()
        }
        return fields.keys.toList()
    }
}
