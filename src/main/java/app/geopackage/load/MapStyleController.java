package app.geopackage.load;

import java.util.List;

import app.sync.ServiceContainer;

public class MapStyleController {
    public int pointSize;
    public int lineSize;
    public int polygonSize;
    public int bufferSize;
    public StyleCompleteCallback callback;
    public ServiceContainer presenter;

    /**
     * Sizes and callback are set before the task starts, because the task reads them from this
     * object in the background.
     */
    public void applyStyle(String projectName, List<Integer> ids, int pointSize, int lineSize, int polygonSize, int bufferSize, StyleCompleteCallback styleCompleteCallback) {
        this.pointSize = pointSize;
        this.lineSize = lineSize;
        this.polygonSize = polygonSize;
        this.bufferSize = bufferSize;
        this.callback = styleCompleteCallback;
        new StyleLoadTask(this, projectName, ids, null).execute(new Void[0]);
    }
}
