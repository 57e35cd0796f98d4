/*
 * Binds the generic DAO callback to feature DAOs, leaving only the result type open.
 */
package app.cache.feature;

import mil.nga.geopackage.features.user.FeatureDao;

public interface FeatureDaoUsage<T> extends DaoUsage<T, FeatureDao> {}
