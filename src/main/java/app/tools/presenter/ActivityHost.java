/*
 * Lets a controller ask its hosting screen to finish; ToolPresenter casts it to
 * StructureToolActivity.
 */
package app.tools.presenter;

public interface ActivityHost {
    void finish();
}
