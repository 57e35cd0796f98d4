package app.layers;

import s1.b.d.d;

/**
 * Base for layer fragments: i0 sets K and then runs the onViewCleared hook.
 */
public class BaseLayerFragment extends d {

    @Override
    public void i0() {
        K = true;
        // The subclass hook runs only after K has been set to true.
        onViewCleared();
    }

    // Hook for subclasses, empty by default
    public void onViewCleared() {
    }
}
