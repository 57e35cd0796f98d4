/*
 * Item listener also told when drawing starts or a DrawView attaches.
 */
package app.ui.draw;

import app.ui.item.ItemActionListener;

public interface DrawActionListener extends ItemActionListener {

    void onDrawStart();
    void onDrawAttached(DrawView listener);

}
