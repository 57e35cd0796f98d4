/*
 * Long-pressing the project name on the demo map screen, with its dialog answered, starts a second
 * screen. The screen's class is loaded from the intent's class name and must be
 * SyleMexMainActivity, a DoubleBackExitActivity. Once its tooltip is dismissed, the first back
 * press only shows the exit toast and the second finishes the screen.
 */
package com.zenvezo.discovermobile.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.activity.base.DoubleBackExitActivity;
import app.tooltip.TooltipManager;

/** Long-press on the project name switches to the table screen; back twice leaves it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySwitchTest {

    @Test
    public void longPressSwitchesToTheTableScreenWhichBackTwiceLeaves() throws Exception {
        MainActivity main = MainScreen.openDemoProject();
        // Clears the queued intents, so nextStarted returns the one the long press starts and not
        // one left from opening the demo.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainScreen.answerDialog(() -> main.findViewById(R.id.project_name).performLongClick());
        Intent next = ProjectSteps.nextStarted();
        @SuppressWarnings("unchecked")
        Class<? extends DoubleBackExitActivity> type =
                (Class<? extends DoubleBackExitActivity>) Class.forName(next.getComponent().getClassName());
        assertEquals("SyleMexMainActivity", type.getSimpleName());

        DoubleBackExitActivity table = Robolectric.buildActivity(type, next).setup().get();
        MainScreen.settle();
        // The table screen's first-start tooltip takes back presses until it is dismissed.
        TooltipManager.currentTooltip.popupWindow.getContentView().findViewById(R.id.dismiss_button).performClick();
        // The first back press shows the toast named by getMessageResId and keeps the screen open.
        table.onBackPressed();
        assertEquals(RuntimeEnvironment.getApplication().getString(table.getMessageResId()),
                ShadowToast.getTextOfLatestToast());
        assertFalse(table.isFinishing());
        // The second press finishes the screen; settling first lets any posted work run before
        // isFinishing is read.
        table.onBackPressed();
        MainScreen.settle();
        assertTrue(table.isFinishing());
    }
}
