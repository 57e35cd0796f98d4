/*
 * Injects a SettingsActivity: it sets its Android injector and gives it a new SettingsPresenter
 * filled from the graph.
 */
package app.di.factory;

import app.settings.fragment.SettingsPresenter;
import com.zenvezo.discovermobile.activities.settings.SettingsActivity;

public final class SettingsMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public SettingsMembersInjector(AppComponent appComponent, SettingsActivity settingsActivity) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        SettingsActivity expanderFragment = (SettingsActivity) obj;
        // The activity helper DaggerAppCompatActivity_MembersInjector is used here because the
        // target is an activity, not a DaggerFragment.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(expanderFragment, this.graph.createInjector());
        SettingsPresenter settingsPresenter = new SettingsPresenter();
        settingsPresenter.useCases = this.graph.appRepository.get();
        // useCases comes from appRepository, while locationModule comes from
        // externalLocationController.
        settingsPresenter.locationModule = this.graph.externalLocationController.get();
        expanderFragment.settingsPagePresenter = settingsPresenter;
    }
}
