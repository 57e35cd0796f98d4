/*
 * Base for copy items; subclasses define activate, release and shape kind.
 */
package app.map.copy.item;

import app.map.layer.ShapeKind;

public abstract class CopiedItem {

    public abstract void activate();
    public abstract void release();
    public abstract ShapeKind getItemType();

    public CopiedItem(final long id) {

    }




}
