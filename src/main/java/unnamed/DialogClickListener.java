/*
 * One dialog click handler whose kind selects the action. Kind 0 forwards the click and then
 * closes a fragment. Kind 1 opens location search with the list it holds. Kinds 2 to 4 take the
 * project name at index which in ImportedProjects and open, export or share that project from
 * MenuFragment. Any other kind throws a NullPointerException through throw null.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import app.fragment.dismiss.FragmentCloser;
import app.location.gps.MainPresenter;
import app.menu.MenuFragment;
import app.menu.ShareCallback;
import app.project.importinfo.ImportedProjects;

import java.util.List;
import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            // The wrapped listener runs before closeFragment is called.
            case 0:
                ((DialogInterface.OnClickListener) this.argument).onClick(dialogInterface, which);
                ((FragmentCloser) this.target).closeFragment();
                return;
            case 1:
                ((MainPresenter) this.target).openLocationSearch((List) this.argument);
                return;
            case 2:
                // which is the clicked item's position. Example: tapping the third entry gives
                // which 2 and importedProjectNameList[2]. An index outside the array throws
                // ArrayIndexOutOfBoundsException.
                String openedProjectName = ((ImportedProjects) this.argument).importedProjectNameList[which];
                MenuFragment.validateAndOpenProject((MenuFragment) this.target, openedProjectName);
                return;
            case 3:
                String exportedProjectName = ((ImportedProjects) this.argument).importedProjectNameList[which];
                MenuFragment menuFragment = (MenuFragment) this.target;
                // The name is stored on the view model even when isAdded() is false.
                menuFragment.getMenuViewModel().exportProjectName = exportedProjectName;
                // The document-creation intent is started only while the fragment is attached to
                // an activity.
                if (menuFragment.isAdded()) {
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("resources/folder");
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exportedProjectName, "projectName");
                    // The suggested file name is the project name plus ".gpkg"; for example,
                    // Survey becomes Survey.gpkg.
                    intent.putExtra("android.intent.extra.TITLE", exportedProjectName + ".gpkg");
                    // Request code 3 is the code the created-document result comes back with.
                    menuFragment.startActivityForResult(intent, 3);
                    return;
                }
                return;
            case 4:
                String sharedProjectName = ((ImportedProjects) this.argument).importedProjectNameList[which];
                MenuFragment shareFragment = (MenuFragment) this.target;
                Objects.requireNonNull(shareFragment);
                // The callback is built from the fragment and the chosen name and is passed to
                // shareProject together with that name.
                ShareCallback shareCallback = new ShareCallback(shareFragment, sharedProjectName);
                ((MenuFragment) this.target).getMenuViewModel().shareProject(sharedProjectName, shareCallback);
                return;
            default:
                throw null;
        }
    }
}
