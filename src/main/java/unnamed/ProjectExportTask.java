package unnamed;

import app.events.ActionModeLiveData;
import app.layers.viewmodel2.DeleteSelectedItemContinuation;
import app.layers.viewmodel2.LayerSettingsViewModel;
import app.menu.AbstractMenuFragment;
import app.menu.BackupFailedNotifier;
import app.menu.BackupSucceededNotifier;
import app.menu.ProgressListener;
import app.menu.ProjectTransferViewModel;
import app.preferences.ProjectPreferences;
import app.project.error.ProjectStateException;
import app.storage.result.SpaceResult;
import app.usecase.UseCaseHolder;
import app.usecase.settings.SyleMexSettings;

import java.util.Objects;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

/**
 * One task type for two jobs chosen by number. For 0 it deletes an item from a layer: ref is a
 * LayerItemsFragment, ref2 the item name and ref3 the layer name. For 1 it backs up a project: ref
 * is a ProjectTransferViewModel, ref2 the project name and ref3 a ProgressListener that is an
 * AbstractMenuFragment.
 */
public final class ProjectExportTask extends w1.l.c.j implements w1.l.b.a {
    public final int number;
    public final Object ref;
    public final Object ref2;
    public final Object ref3;

    @Override
    public final Object invoke() {
        int number = this.number;
        if (number != 0) {
            if (number != 1) {
                // Any other number throws NullPointerException.
                throw null;
            }
            SpaceResult success = SpaceResult.SUCCESS;
            UseCaseHolder useCaseFactory = ((ProjectTransferViewModel) this.ref).useCaseFactory;
            String exportedProjectName = (String) this.ref2;
            w1.l.c.i.f(useCaseFactory, "useCaseFactory");
            w1.l.c.i.f(exportedProjectName, "exportedProjectName");
            SpaceResult backupResponse;
            try {
                // The use cases throw this checked exception without declaring it
                if (false) {
                    throw (ProjectStateException) null;
                }
                SyleMexSettings syleMexSettings = useCaseFactory.projectSettingsUseCase().syleMexSettings;
                if (syleMexSettings == null) {
                    w1.l.c.i.k("syleMexSettings");
                    throw null;
                }
                String exportDirectory = ((ProjectPreferences) syleMexSettings).getExportDirectory();
                // The settings below are written only after backupProject returns. If it throws,
                // none of them change.
                String backupPath = useCaseFactory.backupUseCase().backupProject(exportedProjectName, exportDirectory);
                useCaseFactory.projectSettingsUseCase().setBackupPath(backupPath);
                useCaseFactory.projectSettingsUseCase().setLastExportedProject(exportedProjectName);
                useCaseFactory.projectUseCase().onProjectExported(exportedProjectName);
                backupResponse = success;
            } catch (ProjectStateException e) {
                // Every ProjectStateException is reported as lack of space, whatever its cause.
                backupResponse = SpaceResult.NOT_ENOUGH_SPACE;
            }
            if (backupResponse != success) {
                AbstractMenuFragment abstractMenuFragment = (AbstractMenuFragment) (ProgressListener) this.ref3;
                Objects.requireNonNull(abstractMenuFragment);
                w1.l.c.i.f(backupResponse, "backupResponse");
                r1.f.a.b.c.p.e.W(abstractMenuFragment.ioScope, null, null, new BackupFailedNotifier(abstractMenuFragment, backupResponse, null), 3, null);
            } else {
                AbstractMenuFragment abstractMenuFragment = (AbstractMenuFragment) (ProgressListener) this.ref3;
                r1.f.a.b.c.p.e.W(abstractMenuFragment.ioScope, null, null, new BackupSucceededNotifier(abstractMenuFragment, null), 3, null);
            }
            // Runs after either outcome. The export is cancelled and the fragment reset, passing
            // whether the exported project is the one named in the current settings.
            ProgressListener progressListener = (ProgressListener) this.ref3;
            String str = (String) this.ref2;
            AbstractMenuFragment abstractMenuFragment2 = (AbstractMenuFragment) progressListener;
            Objects.requireNonNull(abstractMenuFragment2);
            w1.l.c.i.f(str, "exportedProjectName");
            ProjectTransferViewModel menuViewModel = abstractMenuFragment2.menuViewModel;
            if (menuViewModel == null) {
                w1.l.c.i.k("menuViewModel");
                throw null;
            }
            boolean equals = w1.l.c.i.a(menuViewModel.buildSettings().projectName, str);
            ProjectTransferViewModel menuViewModel2 = abstractMenuFragment2.menuViewModel;
            if (menuViewModel2 == null) {
                w1.l.c.i.k("menuViewModel");
                throw null;
            }
            menuViewModel2.cancelExport();
            abstractMenuFragment2.resetIfRequested(equals);
            return w1.h.a;
        }
        // A null view model ends in a throw before anything is deleted.
        LayerSettingsViewModel layerItemsViewModel = ((LayerItemsFragment) this.ref).layerItemsViewModel;
        if (layerItemsViewModel == null) {
            w1.l.c.i.k("layerItemsViewModel");
            throw null;
        }
        String itemName = (String) this.ref2;
        String layerName = (String) this.ref3;
        r1.f.a.b.c.p.e.W(n1.a.a.a.a.G(layerItemsViewModel), x1.a.p0.b, null, new DeleteSelectedItemContinuation(layerItemsViewModel, itemName, layerName, null), 2, null);
        ActionModeLiveData.instance.l(null);
        return w1.h.a;
    }

    public ProjectExportTask(int i, Object obj, Object obj2, Object obj3) {
        super(0);
        this.number = i;
        this.ref = obj;
        this.ref2 = obj2;
        this.ref3 = obj3;
    }
}
