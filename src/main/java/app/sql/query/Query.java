/*
 * Plain holder for query flags, a chained next query and a condition.
 */
package app.sql.query;

public final class Query {
    public boolean distinct;
    public Query next;
    public boolean ordered;
    public Condition condition;

    public Query(SqlNode something) {

    }
}
