/*
 * Loads the stored theme configurations in the background and starts the follow-up loads. The
 * worker step builds a ThemeService over the presenter's data source and reads the themes from
 * that service's database. The main-thread step appends them to the presenter's themeGroups,
 * starts the field load and replaces any running ThemeLoadTask with a new one. The presenter is
 * held through a weak reference, so a presenter that is no longer referenced elsewhere can be
 * collected. If it is gone, nothing is read or applied.
 */
package app.ui.themepresenter;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import app.client.mobile.data.repository.ThemeRepositoryImpl;
import map.layer.thematic.ThematicConfig;
import app.client.mobile.domain.service.themes.ThemeService;

public class FieldsLoadTask extends AsyncTask<Void, Void, List<ThematicConfig>> {
    public WeakReference<ThemePresenterBase> presenterRef;

    public FieldsLoadTask(ThemePresenterBase themePresenter) {
        this.presenterRef = new WeakReference<>(themePresenter);
    }

    @Override
    public List<ThematicConfig> doInBackground(Void... params) {
        List<ThematicConfig> themes;
        if (presenterRef.get() == null) {
            themes = null;
        } else {
            ThemeService themeService = new ThemeService(new ThemeRepositoryImpl(presenterRef.get().dataSource.featureLoader.geoPackage), presenterRef.get().dataSource.featureLoader.settings);
            ThemeRepositoryImpl repository = themeService.repository;
            String databaseName = themeService.database.getName();
            try {
                // An IllegalArgumentException from opening or reading is turned into an empty
                // list, which onPostExecute treats as nothing to add.
                themes = repository.geoPackages.openAndApply(databaseName, repository::readThemes);
            } catch (IllegalArgumentException e) {
                themes = Collections.emptyList();
            }
        }
        return themes;
    }

    @Override
    public void onPostExecute(List<ThematicConfig> list) {
        if(presenterRef.get() != null)
        {
            ThemePresenterBase presenterBase = presenterRef.get();
            if (!list.isEmpty()) {
                // addAll keeps the default ThematicConfig that the presenter's constructor put
                // first, so the loaded themes follow it.
                presenterBase.themeGroups.addAll(list);
                // This starts ThemeValuesLoadTask only if a model is already bound and no field
                // map has been loaded yet.
                presenterBase.loadThemeValues();
                // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so only the
                // newest ThemeLoadTask writes themeMap and themeValueMap.
                if (presenterBase.themeLoadTask != null && !presenterBase.themeLoadTask.isCancelled()) {
                    presenterBase.themeLoadTask.cancel(true);
                }
                presenterBase.themeLoadTask = new ThemeLoadTask(presenterBase.themeGroups, presenterBase);
                presenterBase.themeLoadTask.execute(new Void[0]);
            }
        }
    }
}
