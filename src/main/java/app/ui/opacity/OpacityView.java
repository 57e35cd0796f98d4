/*
 * View contract driven by the opacity presenter: a progress range and value, a text label, and a
 * change listener.
 */
package app.ui.opacity;

import app.ui.opacity.listener.ProgressChangeListener;

public interface OpacityView {
    void setOpacityMaxValue(int opacityMaxValue);
    void setOpacityTextValue(String opacityTextValue);
    void setOpacityProgress(int opacityProgress);
    void setOpacityChangeListener(ProgressChangeListener listener);
}
