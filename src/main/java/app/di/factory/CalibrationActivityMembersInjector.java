/*
 * Injects a CalibrationActivity by setting only its AndroidInjector, which is taken fresh from the
 * component's createInjector() on each inject() call.
 */
package app.di.factory;

import com.zenvezo.discovermobile.structuretools.calibration.CalibrationActivity;

public final class CalibrationActivityMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public CalibrationActivityMembersInjector(AppComponent component, CalibrationActivity activity) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any instance that is not a CalibrationActivity throws ClassCastException here.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(((CalibrationActivity) instance), component.createInjector());
  }
}
