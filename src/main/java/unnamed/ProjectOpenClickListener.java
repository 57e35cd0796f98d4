/*
 * Dialog click handler with two uses, chosen by caseId. Case 0 pauses the launcher's shared
 * fragment controller and then opens a layer with the given MapTool and name string. Case 1
 * handles a pick from an imported-project list. Choosing the backup project shows a long toast and
 * closes the dialog, while any other pick closes the dialog and forwards the same click to another
 * listener. The three Object fields hold different types per case; for example, listener is a
 * MapTool in case 0 but a Context in case 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.lorvinia.controller.ExpanderManager;
import app.layer.type.MapTool;
import app.project.importinfo.ImportedProjects;
import app.ui.launcher.FeatureLauncher;

import com.zenvezo.discovermobile.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectOpenClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Object context;
    public final Object controller;
    public final Object listener;

    /**
     * Arguments arrive as context, listener, controller, which differs from the order in which the
     * fields are declared.
     */
    public ProjectOpenClickListener(int caseId, Object context, Object listener, Object controller) {
        this.caseId = caseId;
        this.context = context;
        this.listener = listener;
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseId) {
            case 0:
                ExpanderManager expanderManager = ((FeatureLauncher) this.context).sharedFragmentController;
                if (expanderManager != null) {
                    // The shared fragment is paused before openLayer runs.
                    expanderManager.pauseFragment();
                    ((FeatureLauncher) this.context).openLayer((MapTool) this.listener, (String) this.controller);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedFragmentController");
                throw null;
            case 1:
                Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
                ImportedProjects importedProjects = (ImportedProjects) this.context;
                // i is the clicked row and indexes the name array directly. An i outside the array
                // throws ArrayIndexOutOfBoundsException.
                String str = importedProjects.importedProjectNameList[i];
                if (Intrinsics.areEqual(str, importedProjects.backupProjectName)) {
                    Context context2 = (Context) this.listener;
                    Toast.makeText(context2, context2.getResources().getString(R.string.cannot_open_backup_project), Toast.LENGTH_LONG).show();
                    dialogInterface.dismiss();
                    return;
                } else {
                    // The dialog is dismissed first, and then the wrapped listener receives the
                    // click with the same dialog and index.
                    dialogInterface.dismiss();
                    ((DialogInterface.OnClickListener) this.controller).onClick(dialogInterface, i);
                    return;
                }
            default:
                throw null;
        }
    }
}
