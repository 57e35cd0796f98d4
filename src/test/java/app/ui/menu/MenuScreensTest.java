/*
 * Drives the main screen's menu. clickMenuItem opens the demo project, presses the menu button,
 * finds the fragment tagged bottom_menu, clicks one item and returns the next activity intent the
 * app recorded. Each test checks the intent's target class, builds that activity from the intent
 * and checks one effect: the about page's HTML loaded, the help manual copied to the cache, or a
 * settings toggle written to the default preferences.
 */
package app.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.about.AboutActivity;
import com.zenvezo.discovermobile.activities.help.HelpActivity;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.activities.settings.SettingsActivity;

import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's menu (toolbar menu button) and the screens its items open: settings,
 * about and help.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    private static Intent clickMenuItem(int itemId) {
        MainActivity main = MainScreen.openDemoProject();
        main.findViewById(R.id.menu_button).performClick();
        MainScreen.settle();
        // assertNotNull fails here if no fragment was added under the bottom_menu tag, before
        // getView is called on it.
        Fragment menu = main.getSupportFragmentManager().findFragmentByTag("bottom_menu");
        assertNotNull(menu);
        menu.getView().findViewById(itemId).performClick();
        MainScreen.settle();
        // Robolectric records started activities instead of launching them; this gives null if the
        // click started none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutItemShowsTheAboutPage() {
        Intent intent = clickMenuItem(R.id.menu_item_about);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        WebView web = about.findViewById(R.id.about_webview);
        // This is the data passed in the WebView's last loadDataWithBaseURL call.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertEquals(about.getString(R.string.about_page_html), html);
        // The page must be more than 20 characters long, so an empty or near-empty string resource
        // fails.
        assertTrue(html.length() > 20);
    }

    /** The PDF is rendered natively (no renderer here): the manual is copied out for it. */
    @Test
    public void helpItemOpensTheManual() throws Exception {
        Intent intent = clickMenuItem(R.id.menu_item_help);
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        MainScreen.settle();
        // The copy is expected in the activity's cache directory under the asset's own name.
        File copy = new File(help.getCacheDir(), "helppage.pdf");
        try (InputStream asset = help.getAssets().open("helppage.pdf")) {
            // The asset stream's available() is compared with the copied file's length, so the
            // sizes must be equal.
            assertEquals(asset.available(), copy.length());
        }
    }

    @Test
    public void settingsItemStoresAChangedPreference() {
        Intent intent = clickMenuItem(R.id.menu_item_settings);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        MainScreen.settle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // Both reads default to true, so an absent key reads the same way before and after the
        // click.
        boolean before = prefs.getBoolean("compass_tool_visibility", true);
        // One click on the compass preference must flip the stored value, e.g. true becomes false.
        settings.mSettingsFragment.compassPreference.performClick();
        assertEquals(!before, prefs.getBoolean("compass_tool_visibility", true));
    }
}
