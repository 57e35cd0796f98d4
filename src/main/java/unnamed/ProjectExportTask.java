/*
 * Runs as a no-argument Kotlin function that does one of two jobs picked by number. The delete job
 * launches DeleteSelectedItemContinuation on the view model's scope and clears ActionModeLiveData
 * at once, without waiting. The backup job runs its use cases on the calling thread. It then posts
 * a success or failure notice on the menu fragment's ioScope, cancels the export, and tells the
 * fragment whether the exported project is the one currently loaded.
 */
package unnamed;

import app.events.ActionModeLiveData;
import app.layers.viewmodel2.DeleteSelectedItemContinuation;
import app.layers.viewmodel2.LayerSettingsViewModel;
import app.menu.MenuFragment;
import app.menu.BackupFailedNotifier;
import app.menu.BackupSucceededNotifier;
import app.menu.ProgressListener;
import app.menu.ProjectTransferViewModel;
import app.preferences.ProjectPreferences;
import app.project.error.ProjectStateException;
import app.storage.result.SpaceResult;
import app.usecase.UseCaseHolder;
import settings.store.Settings2;

import java.util.Objects;

import com.zenvezo.discovermobile.sylemex_ui.fragments.layeritems.LayerItemsFragment;

/**
 * One task type for two jobs chosen by number. For 0 it deletes an item from a layer: ref is a
 * LayerItemsFragment, ref2 the item name and ref3 the layer name. For 1 it backs up a project: ref
 * is a ProjectTransferViewModel, ref2 the project name and ref3 a ProgressListener that is a
 * MenuFragment.
 */
public final class ProjectExportTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the delete job and 1 the backup job; any other value throws a NullPointerException
     * from invoke.
     */
    public final int number;
    public final Object ref;
    public final Object ref2;
    public final Object ref3;

    @Override
    public final Object invoke() {
        int number = this.number;
        if (number != 0) {
            if (number != 1) {
                throw null;
            }
            // SUCCESS is kept in a local so the result can be compared by identity after the try.
            SpaceResult success = SpaceResult.SUCCESS;
            UseCaseHolder useCaseFactory = ((ProjectTransferViewModel) this.ref).useCaseFactory;
            String exportedProjectName = (String) this.ref2;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exportedProjectName, "exportedProjectName");
            SpaceResult backupResponse;
            try {
                // The use cases throw this checked exception without declaring it
                if (false) {
                    throw (ProjectStateException) null;
                }
                Settings2 syleMexSettings = useCaseFactory.projectSettingsUseCase().syleMexSettings;
                if (syleMexSettings == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
                    throw null;
                }
                // The stored backup name goes to backupProject as its second argument, and the
                // path that call returns replaces it.
                String exportDirectory = ((ProjectPreferences) syleMexSettings).getBackupProjectName();
                // Order matters: if backupProject throws, the saved name, the settings entry and
                // the export notice are all left untouched.
                String backupPath = useCaseFactory.backupUseCase().backupProject(exportedProjectName, exportDirectory);
                useCaseFactory.projectSettingsUseCase().setBackupProjectName(backupPath);
                useCaseFactory.projectSettingsUseCase().removeProject(exportedProjectName);
                useCaseFactory.projectUseCase().onProjectExported(exportedProjectName);
                // Reached only when every step in the try completes.
                backupResponse = success;
            } catch (ProjectStateException e) {
                // Any ProjectStateException, from whichever step, becomes NOT_ENOUGH_SPACE; other
                // exceptions leave invoke unhandled.
                backupResponse = SpaceResult.NOT_ENOUGH_SPACE;
            }
            if (backupResponse != success) {
                MenuFragment abstractMenuFragment = (MenuFragment) (ProgressListener) this.ref3;
                Objects.requireNonNull(abstractMenuFragment);
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(backupResponse, "backupResponse");
                // Launched with an empty context, so the notice runs with the ioScope's own
                // context; invoke does not wait for it.
                kotlinx.coroutines.BuildersKt.launch(abstractMenuFragment.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackupFailedNotifier(abstractMenuFragment, backupResponse, null));
            } else {
                MenuFragment abstractMenuFragment = (MenuFragment) (ProgressListener) this.ref3;
                kotlinx.coroutines.BuildersKt.launch(abstractMenuFragment.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackupSucceededNotifier(abstractMenuFragment, null));
            }
            // This cleanup runs after both outcomes, so the export is cancelled even when the
            // backup failed.
            ProgressListener progressListener = (ProgressListener) this.ref3;
            String str = (String) this.ref2;
            MenuFragment abstractMenuFragment2 = (MenuFragment) progressListener;
            Objects.requireNonNull(abstractMenuFragment2);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "exportedProjectName");
            ProjectTransferViewModel menuViewModel = abstractMenuFragment2.menuViewModel;
            if (menuViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuViewModel");
                throw null;
            }
            // Computed before cancelExport runs. It is true when the exported name equals the
            // loaded project, for example exporting "Survey" while "Survey" is loaded.
            boolean equals = kotlin.jvm.internal.Intrinsics.areEqual(menuViewModel.buildSettings().loadedProject, str);
            ProjectTransferViewModel menuViewModel2 = abstractMenuFragment2.menuViewModel;
            if (menuViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuViewModel");
                throw null;
            }
            menuViewModel2.cancelExport();
            // The comparison is passed on, so the fragment decides what to reset when the loaded
            // project was the one exported.
            abstractMenuFragment2.resetIfRequested(equals);
            return kotlin.Unit.INSTANCE;
        }
        // The delete path: layerItemsViewModel is lateinit and throws with its name if unset.
        LayerSettingsViewModel layerItemsViewModel = ((LayerItemsFragment) this.ref).layerItemsViewModel;
        if (layerItemsViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layerItemsViewModel");
            throw null;
        }
        String itemName = (String) this.ref2;
        String layerName = (String) this.ref3;
        // Runs on the IO dispatcher inside viewModelScope, so it is cancelled if the view model is
        // cleared before it finishes.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(layerItemsViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteSelectedItemContinuation(layerItemsViewModel, itemName, layerName, null));
        // Cleared right after the launch, while the delete may still be running.
        ActionModeLiveData.INSTANCE.setValue(null);
        return kotlin.Unit.INSTANCE;
    }

    public ProjectExportTask(int i, Object obj, Object obj2, Object obj3) {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
        this.number = i;
        this.ref = obj;
        this.ref2 = obj2;
        this.ref3 = obj3;
    }
}
