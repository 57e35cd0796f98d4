/*
 * Empty generic base that ties a runner to one kind of GeoPackage user DAO.
 */
package app.geopackage.query.usage;

import mil.nga.geopackage.user.UserDao;

public abstract class DaoAccessBase<S extends UserDao<?, ?, ?, ?>> {
}
