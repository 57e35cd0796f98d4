/*
 * Turns a CalibrationActivity into its members injector: create() casts the instance and passes
 * this factory's component to a new CalibrationActivityMembersInjector.
 */
package app.di.factory;

import com.zenvezo.discovermobile.structuretools.calibration.CalibrationActivity;

import java.util.Objects;

public final class CalibrationActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public CalibrationActivityInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    CalibrationActivity activity = (CalibrationActivity) instance;
    // A null instance gets past the cast and is rejected here with a NullPointerException.
    Objects.requireNonNull(activity);
    return new CalibrationActivityMembersInjector(component, activity);
  }
}
