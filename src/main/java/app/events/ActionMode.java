/*
 * The four modes a screen can be in, held by ActionModeLiveData.
 */
package app.events;

public enum ActionMode {
    CREATE,
    VIEW,
    EDIT,
    DELETE
}
