/*
 * Handles the project menu, chosen by action. Code 0 clears the new-project flag and its highlight
 * on the Open item, then shows a project picker, or a prompt when no projects are imported. Code 1
 * asks to confirm closing the project, 2 opens the file picker, 3 starts sync, 4 opens About, 5
 * hands the context to the fragment's navigator, and 6 dismisses the fragment. Dialog buttons
 * built here lead back to the fragment through ConfirmDialogClickListener code 23 and
 * MainActionRunnable. Codes 0 and 1 show no dialog while the fragment's isProcessing is set.
 */
package unnamed;

import android.graphics.Typeface;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.exit.navigation.ActivityNavigator;
import app.preferences.ProjectPreferences;
import app.storage.ui.DisabledItemAdapter;
import app.project.importinfo.ImportedProjects;
import app.menu.MenuFragment;
import app.menu.ProjectTransferViewModel;
import settings.store.Settings2;
import app.map.util.MapDomainUtils;

import com.zenvezo.discovermobile.activities.about.AboutActivity;
import com.zenvezo.discovermobile.generic_ui.compoundviews.MenuItem;
import com.zenvezo.discovermobile.projectmanager.R;
import com.zenvezo.discovermobile.projectmanager.sync.SyncActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles clicks for several menu items. `action` picks the behaviour, and `target` must be a
 * MenuFragment for every action from 0 to 6; any other type fails the cast at click time.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick.
     */
    public final int action;
    /**
     * The MenuFragment every branch acts on.
     */
    public final Object target;

    public MenuItemClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final Context ctx;
                MenuFragment menuFragment = (MenuFragment) target;
                // The imported-project list is read at click time, so the dialog reflects the
                // current imports.
                ImportedProjects importedProjects = menuFragment.getMenuViewModel().buildSettings();
                ProjectTransferViewModel menuViewModel = menuFragment.menuViewModel;
                if (menuViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuViewModel");
                    throw null;
                }
                // The flag is stored in syleMexSettings, reached through the view model's use-case
                // factory; both must be initialised or the click throws.
                Settings2 syleMexSettings = menuViewModel.useCaseFactory.getSettingsHelper().syleMexSettings;
                if (syleMexSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
                    throw null;
                }
                ((ProjectPreferences) syleMexSettings).setHasNewProject(false);
                MenuItem openItem = (MenuItem) menuFragment.getCachedView(R.id.menu_item_open);
                TextView actionText = (TextView) openItem.findViewById(com.zenvezo.discovermobile.generic_ui.R.id.text_action);
                // The Open item returns to plain text with no icon.
                actionText.setTypeface(null, Typeface.NORMAL);
                ImageView newIcon = (ImageView) openItem.findViewById(com.zenvezo.discovermobile.generic_ui.R.id.ic_new);
                Intrinsics.checkExpressionValueIsNotNull(newIcon, "ic_new");
                newIcon.setVisibility(View.GONE);

                menuFragment.ensureReady();

                if (!menuFragment.isProcessing) {
                    // An empty name list leads to the no-projects prompt instead of the picker.
                    if (!(importedProjects.importedProjectNameList.length == 0)) {

                        ctx = menuFragment.getContext();
                        if (ctx != null) {
                            Intrinsics.checkExpressionValueIsNotNull(ctx, "ctx");
                            // A choice in the picker is handled by DialogClickListener code 2,
                            // which holds the fragment and the imported projects.
                            DialogClickListener dialogClickListener = new DialogClickListener(2, menuFragment, importedProjects);
                            Intrinsics.checkParameterIsNotNull(ctx, "context");
                            Intrinsics.checkParameterIsNotNull(importedProjects, "importedProjects");
                            Intrinsics.checkParameterIsNotNull(dialogClickListener, "dialogClickListener");
                            int length = importedProjects.importedProjectNameList.length;
                            // Every entry starts enabled, with one flag per name, in the same
                            // order as the names.
                            Boolean[] validList = new Boolean[length];
                            for (int i = 0; i < length; i++) {
                                validList[i] = Boolean.TRUE;
                            }
                            String[] projectNames = importedProjects.importedProjectNameList;
                            int projectCount = projectNames.length;

                            // the backup project cannot be chosen
                            for (int i = 0; i < projectCount; i++) {
                                // For example, names A, Backup and B with backupProjectName Backup
                                // give flags true, false, true.
                                String it = projectNames[i];
                                if (Intrinsics.areEqual(it, importedProjects.backupProjectName)) {
                                    validList[i] = true;
                                }

                                if (Intrinsics.areEqual(it, importedProjects.backupProjectName)) {
                                    validList[i] = false;
                                }
                            }

                            DisabledItemAdapter adapter = new DisabledItemAdapter(ctx, R.layout.list_item_alert_dialog, importedProjects.importedProjectNameList, validList);
                            ProjectOpenClickListener projectOpenClickListener = new ProjectOpenClickListener(1, importedProjects, ctx, dialogClickListener);
                            // The loaded project is preselected in the list.
                            int index = importedProjects.indexOfLoadedProject();
                            new AlertDialog.Builder(ctx).setTitle(R.string.open_project_dialog_title)
                                    .setNegativeButton(R.string.cancel, DismissClickListener.dismissNullSafe)
                                    .setSingleChoiceItems(adapter, index, projectOpenClickListener).show();

                        }
                    } else {
                        ctx = menuFragment.getContext();
                        if (ctx != null) {
                            // Yes is wrapped in ConfirmDialogClickListener code 23, which runs
                            // MainActionRunnable code 23 and then dismisses the dialog.
                            MainActionRunnable positiveButtonAction = new MainActionRunnable(23, menuFragment);
                            String message = ctx.getResources().getString(R.string.no_projects_imported);
                            AlertDialog alertDialog = new AlertDialog.Builder(ctx).setTitle(R.string.open_project_dialog_title).setMessage(message).setPositiveButton(R.string.yes, new ConfirmDialogClickListener(23, positiveButtonAction)).setNegativeButton(R.string.no, DismissClickListener.dismissSixth).show();
                            if (alertDialog != null) {
                                // With both settings off, neither an outside touch nor the back
                                // key closes the dialog, so the user must press Yes or No.
                                alertDialog.setCanceledOnTouchOutside(false);
                            }

                            if (alertDialog != null) {
                                alertDialog.setCancelable(false);
                            }

                            Intrinsics.checkExpressionValueIsNotNull(alertDialog, "alertDialog");
                        }
                    }
                }
                return;

            }
            case 1: {
                MenuFragment fragment1 = (MenuFragment) target;
                Context ctx;
                fragment1.ensureReady();

                if (!fragment1.isProcessing) {
                    ctx = fragment1.getContext();
                    if (ctx != null) {
                        Intrinsics.checkExpressionValueIsNotNull(ctx, "ctx");
                        String message = ctx.getResources().getString(R.string.close_project_message);
                        Intrinsics.checkExpressionValueIsNotNull(message, "context.resources.getString(message)");
                        // Yes runs MainActionRunnable code 19 through ConfirmDialogClickListener
                        // code 23, which then dismisses the dialog.
                        AlertDialog alertDialog = new AlertDialog.Builder(ctx).setTitle(R.string.close_project_dialog_title).setMessage(message).setPositiveButton(R.string.yes, new ConfirmDialogClickListener(23, new MainActionRunnable(19, fragment1))).setNegativeButton(R.string.no, DismissClickListener.dismissSixth).show();
                        if (alertDialog != null) {
                            alertDialog.setCanceledOnTouchOutside(false);
                        }

                        if (alertDialog != null) {
                            alertDialog.setCancelable(false);
                        }

                        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "alertDialog");
                    }


                }
                return;

            }
            case 2:
                MenuFragment.openFilePicker((MenuFragment) target);
                return;
            case 3: {
                Fragment fragment1 = (MenuFragment) target;
                // A null target throws NullPointerException here, before getContext() is called.
                Objects.requireNonNull(fragment1);
                Context context = fragment1.getContext();
                // The sync screen is started from the fragment, with whatever context the fragment
                // currently has.
                fragment1.startActivity(new Intent(context, SyncActivity.class));

                return;
            }
            case 4: {
                MenuFragment fragment1 = (MenuFragment) target;
                final Context ctx = fragment1.getContext();
                if (ctx != null) {
                    ActivityNavigator activityNavigation = fragment1.projectLoader;
                    if (activityNavigation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityNavigation");
                        throw null;
                    }
                    // Both the navigator and its componentHandler must be initialised, or the
                    // click throws before About opens.
                    if (activityNavigation.componentHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("componentHandler");
                        throw null;
                    }
                    ctx.startActivity(new Intent(ctx, AboutActivity.class));
                }

                return;
            }
            case 5: {
                MenuFragment fragment1 = (MenuFragment) target;
                Context ctx1 = fragment1.getContext();

                if (ctx1 != null) {
                    ActivityNavigator activityNavigation = fragment1.projectLoader;
                    if (activityNavigation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityNavigation");
                        throw null;
                    }
                    // Nothing happens when the fragment has no context.
                    activityNavigation.open(ctx1);
                }
                return;
            }
            case 6: {
                MenuFragment fragment1 = (MenuFragment) target;
                fragment1.dismiss();

                return;
            }
            default:
                // Any code outside 0 to 6 throws NullPointerException.
                throw null;
        }
    }
}
