/*
 * Checked throwable with no fields or message; it extends Throwable directly, not Exception.
 */
package app.project.error;

public final class ProjectStateException extends Throwable {
}
