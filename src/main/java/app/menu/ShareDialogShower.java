/*
 * Opens a single-choice dialog that lists the imported project names so the user can pick one to
 * share. It mirrors the export dialog except for the title and the code given to
 * DialogClickListener, which is 4 here. Row taps reach a ConfirmDialogClickListener built with
 * code 24 that wraps that listener. The loaded project's row starts checked. If the fragment has
 * no context, the call returns Unit without showing anything.
 */
package app.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.zenvezo.discovermobile.projectmanager.R;
import app.project.importinfo.ImportedProjects;

import unnamed.ConfirmDialogClickListener;
import unnamed.DialogClickListener;
import unnamed.DismissClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareDialogShower extends Lambda implements Function0 {
    public final MenuFragment fragment;
    public final ImportedProjects importedProjects;

    public ShareDialogShower(MenuFragment menuFragment, ImportedProjects importedProjects2) {
        super(0);
        this.fragment = menuFragment;
        this.importedProjects = importedProjects2;
    }

    @Override
    public Object invoke() {
        Fragment host = this.fragment;
        ImportedProjects projects = this.importedProjects;
        Context context = host.getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
            DialogClickListener dialogClickListener = new DialogClickListener(4, host, projects);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(projects, "importedProjects");
            Intrinsics.checkParameterIsNotNull(dialogClickListener, "dialogClickListener");
            int title = R.string.share_project_dialog_title;
            // Adapter positions equal indices in importedProjectNameList, which the click
            // listeners receive along with the projects.
            ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.list_item_alert_dialog, projects.importedProjectNameList);
            ConfirmDialogClickListener onClickListener = new ConfirmDialogClickListener(24, dialogClickListener);
            // Initially checked row; AlertDialog shows no checked row for -1.
            int selected = projects.indexOfLoadedProject();
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(adapter, "adapter");
            Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
            new AlertDialog.Builder(context).setTitle(title)
                    .setNegativeButton(R.string.cancel, DismissClickListener.dismissFirst).setSingleChoiceItems(adapter, selected, onClickListener).show();
        }
        return Unit.INSTANCE;
    }
}
