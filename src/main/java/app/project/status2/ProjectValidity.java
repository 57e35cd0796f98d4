/*
 * Lists six validity outcomes for a project, from FAULTY through EMPTY.
 */
package app.project.status2;

public enum ProjectValidity {

  FAULTY, PROJECT_VERSION_TOO_OLD, PROJECT_VERSION_TOO_NEW, ERROR, OK, EMPTY;
}
