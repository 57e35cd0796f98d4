/*
 * Base for items the edit tasks process; getId supplies the id used to load the item's feature.
 */
package app.layer.task;

public abstract class EditableItem {
    public EditableItem(long id) {}

    public abstract long getId();
}
