package app.geopackage.picklist

import app.geopackage.query.GeoPackageFeatureUtils
import app.geopackage.query2.TableColumns
import app.layer.rules.repository.RulesRepository
import app.map.util.MapDomainUtils
import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRule
import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRuleDao
import mil.nga.geopackage.GeoPackage
import mil.nga.geopackage.GeoPackageManager
import mil.nga.geopackage.db.GeoPackageDataType
import model.config.FieldSpec
import model.config.KeyValuePair
import model.marker.Tagged

/**
 * Reads the validation rules of a project's layers from its ValidationRule table.
 */
class ValidationRuleReader(val geoPackageManager: GeoPackageManager) : RulesRepository, Tagged {

    companion object {
        /** Rules that style the map rather than check a field. */
        val EXCLUDED_RULE_NAMES = listOf("MAP_STYLE")
    }

    /**
     * One FieldSpec per user column of the layer's table, in column order, with the field's rules
     * as (rule name, rule value) pairs. Columns the app keeps for itself are left out, and rule
     * field names are matched without case.
     */
    fun getFieldRules(geoPackage: GeoPackage, layerName: String): List<FieldSpec> {
        val rules = (geoPackage.createDao<ValidationRuleDao, ValidationRule>(ValidationRule::class.java))
            .getValidationRulesByTableName(layerName)
            .filter { !EXCLUDED_RULE_NAMES.contains(it.ruleName) }
        val columns: List<Pair<String, GeoPackageDataType?>> = if (geoPackage.isFeatureTable(layerName)) {
            val geometryColumn = geoPackage.getFeatureDao(layerName).geometryColumnName
            GeoPackageFeatureUtils.getFeatureColumns(geoPackage, layerName)
                .filter { !it.isPrimaryKey && it.name != geometryColumn }
                .map { it.name to it.dataType }
        } else {
            TableColumns.queryColumns(geoPackage, layerName)
                .filter { !it.isPrimaryKey }
                .map { it.name to it.dataType }
        }
        return columns
            .filter { (name, _) ->
                !name.startsWith("dm_disc_mobile") && !TableColumns.reservedColumnNames.contains(name.lowercase())
            }
            .map { (name, dataType) ->
                val fields = rules.filter { it.fieldName.equals(name, ignoreCase = true) }
                    .map { KeyValuePair(it.ruleName, it.ruleValue) }
                    .toMutableList()
                FieldSpec(MapDomainUtils.toLegacyFieldDataType(dataType), name, fields)
            }
    }

    /**
     * The value of each of the named rules, by field name.
     */
    fun getFieldsForRuleValues(geoPackage: GeoPackage, layerName: String, vararg ruleNames: String): Map<String, String> {
        return (geoPackage.createDao<ValidationRuleDao, ValidationRule>(ValidationRule::class.java))
            .getFieldToRuleNameMap(layerName, *ruleNames)
    }

    /**
     * Names of the layer's fields that the named rules (e.g. "Visible") hide: a rule value other
     * than "true" (in any case) hides its field, as in the data-entry forms. The project's
     * GeoPackage is opened for the query and closed again.
     */
    fun getRuleFields(projectName: String, layerName: String, ruleNames: Array<String>): List<String> {
        val geoPackage = geoPackageManager.open(projectName)
        try {
            return getFieldsForRuleValues(geoPackage, layerName, *ruleNames)
                .filterValues { !it.toBoolean() }
                .keys.toList()
        } finally {
            geoPackage.close()
        }
    }
}
