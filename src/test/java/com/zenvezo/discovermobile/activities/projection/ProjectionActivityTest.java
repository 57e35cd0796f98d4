/*
 * Drives the projection picker the way a user would. It builds the activity, taps the WGS 84
 * category, then taps the UTM zone 33N member, and checks that the saved coordinate projections
 * now hold that member with EPSG code 32633. The second tap relies on the first: the member row is
 * looked up only after the category click and the looper run that follows it. clickRow forces the
 * list to lay out each position, and findText searches the bound row for the exact label.
 */
package com.zenvezo.discovermobile.activities.projection;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.models.ProjectionModel;

/** Picking a projection from the list saves it among the coordinate systems to choose from. */
@RunWith(RobolectricTestRunner.class)
public class ProjectionActivityTest {

    @Test
    public void pickedMemberIsSavedInSettings() {
        ProjectionActivity activity = Robolectric.buildActivity(ProjectionActivity.class).setup().get();

        clickRow(activity.findViewById(R.id.rv_category), "WGS 84");
        clickRow(activity.findViewById(R.id.rv_member), "UTM zone 33N [32633]");

        boolean saved = false;
        for (ProjectionModel model : activity.getProjectionPresenter().dataManager.mapPreferences.getCoordinateProjections()) {
            // The row label joins member and code as "UTM zone 33N [32633]", but the saved model
            // keeps them apart, so both fields are compared; |= keeps the flag true once any model
            // has matched.
            saved |= "32633".equals(model.getEpsgCode()) && "UTM zone 33N".equals(model.getMember());
        }
        assertTrue(saved);
    }

    /** Taps the row of the list that shows the text, scrolling to it first. */
    private static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Robolectric does not lay the list out by itself, so after each scroll it is measured
            // and laid out at a fixed 1000 by 3000. This makes position i get a bound holder that
            // findViewHolderForAdapterPosition can return.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 3000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                TextView row = findText(holder.itemView, text);
                if (row != null) {
                    row.performClick();
                    // Runs the work the click posted to the main looper, so the next list is
                    // filled before the caller goes on.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the argument, or
     * null if no view in the tree matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
