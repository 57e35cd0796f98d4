package app.geopackage.load;

import java.util.List;

import app.sync.ServiceContainer;

public class MapStyleController {
    public int pointColor;
    public int lineColor;
    public int polygonColor;
    public int bufferColor;
    public StyleCompleteCallback callback;
    public ServiceContainer presenter;

    /**
     * Colors and callback are set before the task starts, because the task reads them from this
     * object in the background.
     */
    public void applyStyle(String projectName, List<Integer> ids, int pointColor, int lineColor, int polygonFillColor, int bufferColor, StyleCompleteCallback styleCompleteCallback) {
        this.pointColor = pointColor;
        this.lineColor = lineColor;
        this.polygonColor = polygonFillColor;
        this.bufferColor = bufferColor;
        this.callback = styleCompleteCallback;
        new StyleLoadTask(this, projectName, ids, null).execute(new Void[0]);
    }
}
