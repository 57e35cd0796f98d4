/*
 * Injects a StructureToolActivity with its injector and a new ToolController. The controller gets
 * a use case factory and a global position listener from the component's providers, read during
 * inject.
 */
package app.di.factory;

import app.tools.presenter.ToolController;
import com.zenvezo.discovermobile.structuretools.activity.StructureToolActivity;

public final class StructureToolInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public StructureToolInjector(AppComponent component, StructureToolActivity activity) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    StructureToolActivity activity = (StructureToolActivity) target;

    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createInjector());

    ToolController controller = new ToolController();
    controller.useCaseFactory = component.appRepository.get();
    // The listener comes from externalLocationController, not the locationController that
    // NavigatorInjector hands its presenter.
    controller.globalPositionListener = component.externalLocationController.get();
    activity.structureToolPresenter = controller;
  }
}
