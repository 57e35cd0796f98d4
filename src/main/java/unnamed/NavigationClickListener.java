/*
 * Sends navigation panel button clicks to the panel's presenter: action 0 sets the destination, 1
 * starts navigation and 2 stops it. Any other value throws a NullPointerException, and target must
 * be a NavigationPanel.
 */
package unnamed;

import android.view.View;

import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavigationClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((NavigationPanel) this.target).getPresenter().setDestination();
        } else if (i != 1) {
            if (i != 2) {
                throw null;
            }
            ((NavigationPanel) this.target).getPresenter().stop();
        } else {
            ((NavigationPanel) this.target).getPresenter().startNavigation();
        }
    }
}
