/*
 * Reads and writes project settings through a ProjectPreferences and its SharedPreferences. It
 * covers the imported project list, the current project name as a value or as LiveData, a backup
 * project name, and a tooltip-shown flag. The methods do not depend on each other's call order.
 * addProject also raises the has-new-project flag, while removeProject leaves that flag alone.
 */
package settings.store;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.map.util.MapDomainUtils;
import app.preferences.PreferenceLiveData;
import app.preferences.ProjectPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * syleMexSettings must be assigned before any call, or each method ends in its null branch with
 * an exception. The value must be a ProjectPreferences, because every method casts to it.
 */
public final class ProjectSettingsHelper {
    public Settings2 syleMexSettings;

    public final void addProject(String projectName) {
        Intrinsics.checkParameterIsNotNull(projectName, "projectName");
        Settings2 settings = syleMexSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
            throw null;
        }
        ProjectPreferences preferences = (ProjectPreferences) settings;
        // The list is changed in place through an ArrayList cast, so getImportedProjects must
        // return an ArrayList. Duplicates are not checked: adding "A" twice stores "A" twice.
        List<String> projects = preferences.getImportedProjects();
        ((ArrayList<String>) projects).add(projectName);
        preferences.setImportedProjects(projects);
        // The field is read and checked again before the has-new-project flag is raised, after the
        // list has been saved.
        Settings2 current = syleMexSettings;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
            throw null;
        }
        ((ProjectPreferences) current).setHasNewProject(true);
    }

    public final void setBackupProjectName(String value) {
        Settings2 settings = syleMexSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
            throw null;
        }
        SharedPreferences sharedPreferences = ((ProjectPreferences) settings).sharedPreferences;
        // commit() writes synchronously and its success result is ignored. A null value removes
        // the key, as putString does in SharedPreferences.
        sharedPreferences.edit().putString("backup_project_name", value).commit();
    }

    public final boolean isTooltipShown() {
        Settings2 settings = syleMexSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
            throw null;
        }
        SharedPreferences sharedPreferences = ((ProjectPreferences) settings).sharedPreferences;
        // Gives false until markTooltipShown has stored true.
        return sharedPreferences.getBoolean("dataset_switch_tooltip_shown", false);
    }

    public final String getProjectName() {
        Settings2 settings = syleMexSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
            throw null;
        }
        // Gives "" when no project name was ever stored.
        return ((ProjectPreferences) settings).sharedPreferences.getString("project_name", "");
    }

    public final LiveData<String> getProjectNameLiveData() {
        Settings2 settings = syleMexSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
            throw null;
        }
        SharedPreferences sharedPreferences = ((ProjectPreferences) settings).sharedPreferences;
        // Each call builds a separate PreferenceLiveData on "project_name" with the same ""
        // default.
        return new PreferenceLiveData(sharedPreferences, "project_name", "");
    }

    public final void removeProject(String exportedProjectName) {
        Intrinsics.checkParameterIsNotNull(exportedProjectName, "exportedProjectName");
        Settings2 settings = syleMexSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
            throw null;
        }
        ProjectPreferences preferences = (ProjectPreferences) settings;
        List<String> projects = preferences.getImportedProjects();
        // The list is copied first, so unlike addProject this does not depend on the list's type.
        // remove(Object) drops only the first match, so a name stored twice keeps one copy. A
        // missing name leaves the list unchanged, but it is still written back.
        ArrayList<String> remaining = new ArrayList<>(projects);
        remaining.remove(exportedProjectName);
        preferences.setImportedProjects(remaining);
    }

    public final void markTooltipShown() {
        // The flag below is saved with apply(), which writes in the background, unlike the
        // commit() in setBackupProjectName.
        Settings2 settings = syleMexSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleMexSettings");
            throw null;
        }
        ((ProjectPreferences) settings).sharedPreferences.edit().putBoolean("dataset_switch_tooltip_shown", true).apply();
    }
}
