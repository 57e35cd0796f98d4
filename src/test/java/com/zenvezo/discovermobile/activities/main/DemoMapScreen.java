package com.zenvezo.discovermobile.activities.main;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Like MainScreen.openDemoProject, but keeps the map screen's controller, for tests that take the
 * screen through pause and resume (as when the user comes back from the settings).
 */
final class DemoMapScreen {

    private DemoMapScreen() {
    }

    static ActivityController<MainActivity> open() {
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        landing.findViewById(R.id.demo_project).performClick();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, ProjectSteps.nextStarted()).setup();
        MainScreen.settle();
        return controller;
    }
}
