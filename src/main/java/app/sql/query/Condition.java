package app.sql.query;

/**
 * The condition (WHERE part) a Query holds; Query only keeps the reference, nothing reads it yet.
 */
public abstract class Condition {
}
