/*
 * Base fragment whose onToolResumed hook, empty here, runs each time the view is destroyed.
 */
package app.tools;

import dagger.android.support.DaggerFragment;

public class BaseToolFragment extends DaggerFragment {

    public void onToolResumed() {
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        onToolResumed();
    }
}
