/*
 * Click listener that forwards to the presenter of the navigation panel it was built with: index 0
 * sets the destination, 1 starts navigation and 2 stops it. The owner is cast on each click, and
 * any other index throws NullPointerException via throw null.
 */
package unnamed;

import android.view.View;

import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;

public final class NavigationButtonListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public NavigationButtonListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0:
                ((NavigationPanel) owner).getPresenter().setDestination();
                return;
            case 1:
                ((NavigationPanel) owner).getPresenter().startNavigation();
                return;
            case 2:
                ((NavigationPanel) owner).getPresenter().stop();
                return;
            default:
                throw null;
        }
    }
}
