package app.layers;

import dagger.android.support.DaggerFragment;

/**
 * Base for layer fragments: onDestroyView calls super.onDestroyView and then runs the onViewCleared hook.
 */
public class BaseLayerFragment extends DaggerFragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subclass hook runs only after super.onDestroyView has returned.
        onViewCleared();
    }

    // Hook for subclasses, empty by default
    public void onViewCleared() {
    }
}
