/*
 * Called with the project name when a style task finishes.
 */
package app.geopackage.load;

public interface StyleCompleteCallback {
    void onComplete(String projectName);
}
