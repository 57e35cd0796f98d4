/*
 * Presenter contract bound to MainView as its view type.
 */
package app.location.gps;

import app.mvp.Presenter;

public interface MainPresenter2 extends Presenter<MainView> {}
