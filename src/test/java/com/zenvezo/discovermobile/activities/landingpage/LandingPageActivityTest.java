/*
 * Checks the landing page's jobs by their effects on the default shared preferences and the
 * database directory. The demo button stores Demo_Project as the current project and installs its
 * database. An import copies the file into a database named without its .gpkg extension and adds
 * that name to imported_projects. A file that is not a GeoPackage is refused with a formatted
 * message and leaves neither a database nor a list entry. The open button's list starts the map
 * screen and records the chosen project. Imports go through ProjectSteps.importProject, which
 * hands the file back as the picker's result and returns the dialog the import ends with.
 */
package com.zenvezo.discovermobile.activities.landingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;

/** Jobs started from the landing page: open, import (and a refused file), demo project. */
@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default shared preferences of the test application, where the landing page records the
     * current project and the imported project names.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void demoButtonInstallsAndOpensTheDemoProject() {
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        landing.findViewById(R.id.demo_project).performClick();
        Intent next = ProjectSteps.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Demo_Project", prefs.getString("project_name", null));
        // Databases are looked up by project name, without the .gpkg extension.
        assertTrue(app.getDatabasePath("Demo_Project").exists());
    }

    @Test
    public void importedProjectFileIsCopiedAndListed() throws Exception {
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        // The file Outcrops.gpkg becomes the project Outcrops, which is the name checked in the
        // preferences and the database directory.
        Dialog done = ProjectSteps.importProject(landing, ProjectSteps.projectFile("Outcrops.gpkg"));
        assertEquals(app.getString(R.string.open_imported_project),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertTrue(prefs.getStringSet("imported_projects", null).contains("Outcrops"));
        assertTrue(app.getDatabasePath("Outcrops").exists());
    }

    @Test
    public void aFileThatIsNoGeoPackageIsRefusedAndLeavesNothingBehind() throws Exception {
        // The file has the right extension but text content, so only a check of its content can
        // refuse it.
        File broken = new File(app.getCacheDir(), "Broken.gpkg");
        Files.write(broken.toPath(), "not a GeoPackage".getBytes(StandardCharsets.UTF_8));
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        Dialog error = ProjectSteps.importProject(landing, broken);
        assertEquals(app.getString(R.string.not_valid, "Broken"),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertFalse(app.getDatabasePath("Broken").exists());
        // An empty default is given because the set may never have been written when the import
        // fails.
        assertFalse(prefs.getStringSet("imported_projects", new HashSet<>()).contains("Broken"));
    }

    @Test
    public void openButtonOpensTheChosenImportedProject() throws Exception {
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        // The import dialog is dismissed without pressing its button, leaving the landing page in
        // front for the open button.
        ProjectSteps.importProject(landing, ProjectSteps.projectFile("Outcrops.gpkg")).dismiss();
        landing.findViewById(R.id.open_project).performClick();
        AlertDialog list = (AlertDialog) ProjectSteps.nextDialog(null);
        ListView items = list.getListView();
        // Clicking row 0 picks the project; the asserts below check that it is Outcrops and that
        // the map screen starts.
        items.performItemClick(items.getChildAt(0), 0, 0);
        Intent next = ProjectSteps.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Outcrops", prefs.getString("project_name", null));
    }
}
