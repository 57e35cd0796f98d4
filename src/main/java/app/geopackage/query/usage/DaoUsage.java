/*
 * Fixes the source of a UsageCallback to an attributes DAO, which is what AttributesDaoRunner
 * supplies.
 */
package app.geopackage.query.usage;

import mil.nga.geopackage.attributes.AttributesDao;

public interface DaoUsage<T> extends UsageCallback<T, AttributesDao> {
}
