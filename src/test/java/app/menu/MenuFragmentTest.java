/*
 * Robolectric tests for the project menu that MainActivity opens from its menu button. Each test
 * goes through openImported, which imports Outcrops.gpkg (and optionally a second project) on a
 * fresh LandingPageActivity and builds MainActivity from the intent the import left behind. It
 * then calls openMenu and clicks one item. Outcomes are read from shared preferences, from started
 * intents, from the written file or from the store link. pick chooses a row of a list dialog by
 * position and settles. Tests that later read ProjectSteps.nextStarted clear the application's
 * started-activity queue first, so they see only what the menu action launched.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

/** Jobs of the map screen's project menu: close, export, share, upgrade link. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    /**
     * The Robolectric application serves the preferences below and the cache and database paths
     * the tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default shared preferences, where closing a project must leave project_name set to the empty
     * string.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void closeLeavesNoCurrentProjectAndShowsTheLandingPage() throws Exception {
        // A null argument imports only Outcrops, which is then opened.
        MainActivity main = openImported(null);
        // Clearing here means the nextStarted call below returns the activity started by Close,
        // not one left from the import.
        shadowOf(app).clearNextStartedActivities();
        MenuFragment menu = openMenu(main);
        // The close click runs inside MainScreen.answerDialog; afterwards the project name must be
        // empty, the map activity finishing and the landing page the next started activity.
        MainScreen.answerDialog(() -> menu.getCachedView(R.id.menu_item_close).performClick());
        // The default passed is null, so a result of "" shows the key was written, not merely
        // missing.
        assertEquals("", prefs.getString("project_name", null));
        assertTrue(main.isFinishing());
        assertEquals(LandingPageActivity.class.getName(), ProjectSteps.nextStarted().getComponent().getClassName());
    }

    @Test
    public void exportWritesTheProjectToTheChosenDocument() throws Exception {
        MainActivity main = openImported(null);
        MenuFragment menu = openMenu(main);
        menu.getCachedView(R.id.menu_item_export).performClick();
        // Index 0 picks the first entry of the dialog that Export opens.
        pick((AlertDialog) ProjectSteps.nextDialog(null), 0);
        // The create-document request is taken from the for-result queue; its EXTRA_TITLE must be
        // the project's file name.
        Intent create = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("Outcrops.gpkg", create.getStringExtra(Intent.EXTRA_TITLE));
        File target = new File(app.getCacheDir(), "chosen.gpkg");
        // A file URI in the cache directory is returned as the RESULT_OK data of that same
        // request, which starts the write.
        shadowOf(main).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        // The file is written asynchronously, so the test polls until it has any content.
        ProjectSteps.waitFor(() -> target.length() > 0);
        // Fifteen bytes is the length of "SQLite format 3", the text every SQLite database file
        // begins with, so a match shows a database was written.
        byte[] header = new byte[15];
        try (FileInputStream in = new FileInputStream(target)) {
            in.read(header);
        }
        assertEquals("SQLite format 3", new String(header));
    }

    @Test
    public void shareHandsTheProjectFileToAnotherApp() throws Exception {
        MainActivity main = openImported(null);
        shadowOf(app).clearNextStartedActivities();
        openMenu(main).getCachedView(R.id.menu_item_share).performClick();
        pick((AlertDialog) ProjectSteps.nextDialog(null), 0);
        // Share must start a chooser whose EXTRA_INTENT is an ACTION_SEND; only the presence of a
        // stream extra is checked, not which file it names.
        Intent chooser = ProjectSteps.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void openingATooNewProjectOffersTheAppUpgrade() throws Exception {
        // Future is imported before Outcrops, so both appear in the open list.
        MainActivity main = openImported("Future");
        // Flags 0 is SQLiteDatabase.OPEN_READWRITE; the UPDATE has no WHERE, so every ProjectInfo
        // row gets ProjectVersion 3.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("Future").getPath(), null, 0);
        db.execSQL("UPDATE ProjectInfo SET ProjectVersion = ?", new Object[]{3});
        db.close();
        shadowOf(app).clearNextStartedActivities();
        openMenu(main).getCachedView(R.id.menu_item_open).performClick();
        AlertDialog list = (AlertDialog) ProjectSteps.nextDialog(null);
        // The list order is not fixed by the test, so entry texts are read back to find Future's
        // position by name.
        String[] names = new String[list.getListView().getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(list.getListView().getItemAtPosition(i));
        }
        MainScreen.answerDialog(() -> pick(list, Arrays.asList(names).indexOf("Future")));
        Intent store = ProjectSteps.nextStarted();
        // The started intent must carry the store details link for this app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    /** Imports Outcrops.gpkg (and a second project, if named) on the landing page, opens Outcrops. */
    private MainActivity openImported(String second) throws Exception {
        // A new landing activity is built and set up on each call.
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        if (second != null) {
            // The second project's result dialog is dismissed, so only the Outcrops dialog drives
            // the next step.
            ProjectSteps.importProject(landing, ProjectSteps.projectFile(second + ".gpkg")).dismiss();
        }
        Dialog done = ProjectSteps.importProject(landing, ProjectSteps.projectFile("Outcrops.gpkg"));
        // button1 is the positive button; pressing it leaves the intent that opens the project.
        done.findViewById(android.R.id.button1).performClick();
        Intent next = ProjectSteps.nextStarted();
        // Robolectric records started activities without launching them, so MainActivity is built
        // from that recorded intent here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainScreen.settle();
        return main;
    }

    /**
     * Clicks the menu button and returns the fragment added under the tag "bottom_menu"; if none
     * is shown the result is null.
     */
    private static MenuFragment openMenu(MainActivity main) {
        main.findViewById(R.id.menu_button).performClick();
        MainScreen.settle();
        return (MenuFragment) main.getSupportFragmentManager().findFragmentByTag("bottom_menu");
    }

    private static void pick(AlertDialog list, int index) {
        ListView items = list.getListView();
        // getChildAt counts only laid-out children, so index must be a row that is on screen; the
        // same index serves as position and id.
        items.performItemClick(items.getChildAt(index), index, index);
        MainScreen.settle();
    }
}
