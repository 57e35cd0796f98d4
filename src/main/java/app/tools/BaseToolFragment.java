package app.tools;

import s1.b.d.d;

/**
 * Base for tool screens. Subclasses override onToolResumed to run after i0.
 */
public class BaseToolFragment extends d {

    public void onToolResumed() {
    }

    @Override public void i0() {
        K = true;
        onToolResumed();
    }
}
