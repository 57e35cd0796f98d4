/*
 * Creates a DataEntryInjector per ItemDataEntryFragment, giving each one a new ItemDataEntryModule
 * and null as its final argument.
 */
package app.di.factory;

import app.discover.mobile.dataentry.di.module.ItemDataEntryModule;
import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment;

import java.util.Objects;

public final class DataEntryInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public DataEntryInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    ItemDataEntryFragment target = (ItemDataEntryFragment) instance;
    // A null instance is let through by the cast and rejected here with a NullPointerException.
    Objects.requireNonNull(target);
    return new DataEntryInjector(component, new ItemDataEntryModule(), target, null);
  }
}
