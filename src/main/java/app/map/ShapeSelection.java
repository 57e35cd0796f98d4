package app.map;

/**
 * A drawn feature the map shows as selected: selecting it highlights it, deselecting puts back
 * how it was drawn.
 */
public abstract class ShapeSelection {

    /** Highlights the shape when true, restores it otherwise. */
    public abstract void setSelected(Boolean selected);
}
