/*
 * Holds one editable-status repository in a public, mutable field, set after construction.
 */
package app.layer.factory;

import app.geopackage.tables.EditableStatusRepository;

public final class ProjectCarrier {
  public EditableStatusRepository project;
}
