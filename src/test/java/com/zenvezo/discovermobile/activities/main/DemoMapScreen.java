package com.zenvezo.discovermobile.activities.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Like MainScreen.openDemoProject, but keeps the map screen's controller, for tests that take the
 * screen through pause and resume (as when the user comes back from the settings).
 */
final class DemoMapScreen {

    private DemoMapScreen() {
    }

    static ActivityController<MainActivity> open() {
        Application application = RuntimeEnvironment.getApplication();
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        landing.findViewById(R.id.demo_project).performClick();
        MainScreen.settle();
        Intent next = shadowOf(application).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainScreen.settle();
        return controller;
    }
}
