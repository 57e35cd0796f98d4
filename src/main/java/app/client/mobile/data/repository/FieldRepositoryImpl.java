package app.client.mobile.data.repository;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.client.mobile.domain.entity.fields.FieldInfo;
import app.client.mobile.domain.entity.fields.FieldReference;
import app.geopackage.query.GeoPackageOpener;
import app.map.util.MapDomainUtils;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.features.user.FeatureColumn;
import mil.nga.geopackage.features.user.FeatureDao;

/**
 * Reads the columns of a layer table and the fields that the project's validation rules attach
 * photos or audio to.
 */
public class FieldRepositoryImpl {
    public final GeoPackageOpener geoPackages;

    public FieldRepositoryImpl(GeoPackageOpener geoPackages) {
        this.geoPackages = geoPackages;
    }

    /**
     * The columns of the feature table layerName in the GeoPackage databaseName; empty when the
     * project or the table cannot be read.
     */
    public List<FieldInfo> getFields(String layerName, String databaseName) {
        List<FieldInfo> fields = geoPackages.openAndApply(databaseName, geoPackage -> {
            if (!geoPackage.isFeatureTable(layerName)) {
                return Collections.<FieldInfo>emptyList();
            }
            FeatureDao featureDao = geoPackage.getFeatureDao(layerName);
            List<FieldInfo> columns = new ArrayList<>();
            for (FeatureColumn column : featureDao.getTable().getColumns()) {
                // The geometry column has no data type of its own.
                boolean hidden = column.isPrimaryKey() || column.isGeometry();
                columns.add(new FieldInfo(column.getName(),
                        hidden ? null : MapDomainUtils.toFieldDataType(column.getDataType()), hidden));
            }
            return columns;
        });
        return fields != null ? fields : Collections.<FieldInfo>emptyList();
    }

    /**
     * The fields of layerName that a Parameter rule marks as Photo or Audio, read from the
     * project's ValidationRules table.
     */
    public List<FieldReference> getReferences(String layerName, String databaseName) {
        List<FieldReference> references = geoPackages.openAndApply(databaseName, geoPackage -> readReferences(geoPackage, layerName));
        return references != null ? references : Collections.<FieldReference>emptyList();
    }

    private static List<FieldReference> readReferences(GeoPackage geoPackage, String layerName) {
        List<FieldReference> references = new ArrayList<>();
        if (!geoPackage.isTable("ValidationRules")) {
            return references;
        }
        Cursor cursor = geoPackage.rawQuery("SELECT FieldName FROM ValidationRules WHERE TableName = ? AND RuleName = ? AND RuleValue IN (?, ?)",
                new String[]{layerName, "Parameter", "Photo", "Audio"});
        try {
            while (cursor.moveToNext()) {
                references.add(new FieldReference(layerName, cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return references;
    }
}
