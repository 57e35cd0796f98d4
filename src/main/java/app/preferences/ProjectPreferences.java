package app.preferences;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import settings.store.Settings2;

/**
 * Project settings kept in the app's shared preferences: the open project, the imported projects,
 * the backup project and the new-project flag.
 */
public final class ProjectPreferences implements Settings2 {
    public final SharedPreferences sharedPreferences;

    public ProjectPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * A new list on every call, so callers may change it; nothing is stored until
     * setImportedProjects. The stored names are a set, so their order is not kept.
     */
    public final List<String> getImportedProjects() {
        Set<String> stored = sharedPreferences.getStringSet("imported_projects", new HashSet<String>());
        return new ArrayList<>(stored);
    }

    public final void setImportedProjects(List<String> projects) {
        Intrinsics.checkParameterIsNotNull(projects, "projects");
        sharedPreferences.edit().putStringSet("imported_projects", new HashSet<>(projects)).apply();
    }

    /**
     * The backup project's name, or "" when none is stored.
     */
    public final String getBackupProjectName() {
        String name = sharedPreferences.getString("backup_project_name", "");
        return name == null ? "" : name;
    }

    public final void setProjectName(String projectName) {
        sharedPreferences.edit().putString("project_name", projectName).apply();
    }

    public final void setHasNewProject(boolean hasNewProject) {
        sharedPreferences.edit().putBoolean("has_new_project", hasNewProject).apply();
    }
}
