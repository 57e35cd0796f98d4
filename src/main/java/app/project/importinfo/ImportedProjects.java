/*
 * Holds three non-null values: the imported project names, the name to load and the name to back
 * up. indexOfLoadedProject finds the loaded name among the imported ones. equals, hashCode and
 * toString treat the three fields as one value.
 */
package app.project.importinfo;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImportedProjects {

  /** the names of the projects which have been imported */
  public final String[] importedProjectNameList;

  /** the name of the project to load */
  public final String loadedProject;

  /** the name of the project to back up */
  public final String backupProjectName;

  public ImportedProjects(String[] importedProjectNameList, String loadedProject,
      String backupProjectName) {
    Intrinsics.checkParameterIsNotNull(importedProjectNameList, "importedProjectNameList");
    Intrinsics.checkParameterIsNotNull(loadedProject, "loadedProject");
    Intrinsics.checkParameterIsNotNull(backupProjectName, "backupProjectName");
    this.importedProjectNameList = importedProjectNameList;
    this.loadedProject = loadedProject;
    this.backupProjectName = backupProjectName;
  }

  /**
   * Returns the index of {@link #loadedProject} if it is in {@link #importedProjectNameList},
   * or -1 if not
   */
  public final int indexOfLoadedProject() {
    // The array is copied before it is wrapped, so the list cannot write through to the field.
    // indexOf uses equals and returns the first match; e.g. [a, b, a] with loadedProject a gives
    // 0, and c gives -1.
    List<String> projectNameList =
        Arrays.asList(Arrays.copyOf(importedProjectNameList, importedProjectNameList.length));
    return projectNameList.indexOf(loadedProject);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof ImportedProjects) {
      ImportedProjects that = (ImportedProjects) other;
      // areEqual falls back to the array's own equals, which compares by reference, so instances
      // holding separate arrays with the same names are unequal.
      return Intrinsics.areEqual(importedProjectNameList, that.importedProjectNameList)
          && Intrinsics.areEqual(loadedProject, that.loadedProject)
          && Intrinsics.areEqual(backupProjectName, that.backupProjectName);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode hashes the names by content; e.g. two names with hashes h1 and h2 give
    // 31*(31+h1)+h2.
    int result = importedProjectNameList != null ? Arrays.hashCode(importedProjectNameList) : 0;
    result = 31 * result + (loadedProject != null ? loadedProject.hashCode() : 0);
    result = 31 * result + (backupProjectName != null ? backupProjectName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the names as [a, b] rather than the array's identity.
    return "ImportedProjects(importedProjectNameList="
        + Arrays.toString(importedProjectNameList) + ", "
        + "loadedProject=" + loadedProject + ", "
        + "backupProjectName=" + backupProjectName + ")";
  }
}
