/*
 * Checks the table screen's first-run tip. A long press on the logo and the answer to the dialog
 * it shows start the table activity; the test builds it from the recorded intent and lets the main
 * looper run. The current tooltip's popup must then be showing, and the default preferences must
 * hold dataset_switch_tooltip_shown as true.
 */
package app.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * First-run hint: switching to the table screen shows its dataset-switch tip and marks it
 * shown, so later visits skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatasetSwitchTooltipTest {

    @Test
    public void datasetSwitchTipIsShownAndRemembered() {
        MainActivity main = MainScreen.openDemoProject();
        MainScreen.answerDialog(() -> main.findViewById(R.id.logo).performLongClick());
        Intent next = ProjectSteps.nextStarted();
        assertEquals(SyleMexMainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds the activity from it
        // itself.
        SyleMexMainActivity tables = Robolectric.buildActivity(SyleMexMainActivity.class, next).setup().get();
        MainScreen.settle();
        Tooltip tip = TooltipManager.currentTooltip;
        assertTrue(tip.popupWindow.isShowing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tables);
        // The default is false, so the assertion passes only if the screen wrote true.
        assertTrue(prefs.getBoolean("dataset_switch_tooltip_shown", false));
    }
}
