/*
 * Presenter contract for a style tab: bind a style layer, then attach or detach its listeners.
 */
package app.lorvinia.style.tabs;

import app.map.overlay.BaseLayer;
import app.mvp.Presenter;

public interface TabStyleView extends Presenter<TabStyleHost> {

  void bindStyle(BaseLayer path);

  void unbindListeners();

  void bindListeners();
}
