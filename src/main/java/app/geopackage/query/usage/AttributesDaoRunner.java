/*
 * Resolves the attributes DAO for a table name and runs a DaoUsage on it. A null GeoPackage or a
 * GeoPackageException from getAttributesDao both lead to createDefault, so each usage's default is
 * its answer for a missing table. The shared instance carries no state.
 */
package app.geopackage.query.usage;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.attributes.AttributesDao;

import kotlin.jvm.internal.Intrinsics;

public final class AttributesDaoRunner extends DaoAccessBase<AttributesDao> {
    public final <T> T withAttributesDao(final GeoPackage geoPackage, final String name, final DaoUsage<T> daoUsage) {
        Intrinsics.checkParameterIsNotNull(daoUsage, "attributesDaoUsage");
        AttributesDao attributesDao;
        if (geoPackage != null) {
            try {
                attributesDao = geoPackage.getAttributesDao(name);
            } catch (GeoPackageException ex) {
                attributesDao = null;
            }
        }
        else {
            attributesDao = null;
        }
        return (attributesDao != null) ? daoUsage.use(attributesDao) : daoUsage.createDefault();
    }

    public static final AttributesDaoRunner instance = new AttributesDaoRunner();
}
