/*
 * Stateless holder whose constructor ignores its marker argument; ExportStatus keeps one shared
 * instance.
 */
package app.project.status;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProjectStatusHolder {
    public ProjectStatusHolder(DefaultConstructorMarker marker) {}
}
