/*
 * Empty abstract base type, accepted by the Query constructor.
 */
package app.sql.query;

public abstract class SqlNode {
}
