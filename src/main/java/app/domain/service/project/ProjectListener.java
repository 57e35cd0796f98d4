package app.domain.service.project;

/**
 * Follows the project the map shows.
 */
public interface ProjectListener {
}
