/*
 * Holds one SelectColorLayout; the color picker dialog keeps one of these as its color-selected
 * listener.
 */
package app.colorpicker.presenter;

import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;

public final class SelectColorHolder {
    public final SelectColorLayout layout;

    public SelectColorHolder(SelectColorLayout layout) {
        this.layout = layout;
    }
}
