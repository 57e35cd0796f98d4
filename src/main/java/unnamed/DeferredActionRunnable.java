/*
 * Runs one of twelve deferred UI actions, picked by caseId, against the object passed as target.
 * The actions close or lock the main drawer, scroll a settings category into view, finish an
 * activity, drive a blink animation, clear a map layer, restyle or remove a ground overlay, or
 * show a tooltip popup. The runnable keeps no state besides its two final fields, so posting the
 * same instance again repeats the same work. Each branch casts target without checking, so its
 * runtime type must match the case. Any caseId outside 0 to 11 throws a NullPointerException.
 */
package unnamed;

import android.view.Gravity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.base.DoubleBackExitActivity;
import app.map.BlinkAnimator;
import app.map.layer.LayerStyleTask;
import app.map.layer.MapLayer;
import app.settings.fragment.CategoryToggleListener;
import app.tooltip.Tooltip;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.activities.settings.CategoryPreference;
import com.zenvezo.discovermobile.widget.CustomDrawer;
import com.zenvezo.discovermobile.widget.drawer.LayerControlDrawer;
import com.google.android.gms.maps.model.GroundOverlay;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredActionRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public DeferredActionRunnable(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cases 0 and 1 reach the drawer through the MainActivity held by the task object and look
        // the views up by id on each run.
        switch (this.caseId) {
            case 0:
                ((CustomDrawer) ((MainActivity.DrawerCloseTask) this.target).mainActivity.getViewById(R.id.drawer_layout))
                        .closeDrawer((LayerControlDrawer) ((MainActivity.DrawerCloseTask) this.target).mainActivity.getViewById(R.id.nav_view), false);
                return;
            case 1:
                ((CustomDrawer) ((MainActivity.DrawerLockTask) this.target).mainActivity.getViewById(R.id.drawer_layout)).setDrawerLockMode(1);
                return;
            case 2:
                CategoryPreference categoryPreference = (CategoryPreference) this.target;
                // A collapsed category is left alone; only an expanded one is scrolled.
                if (categoryPreference.getExpanded()) {
                    int size = categoryPreference.getSubCategories().size();
                    // adapter position of this category: each preceding category plus its visible preferences
                    int i2 = 0;
                    // The loop stops at the first sub-category whose title equals this
                    // preference's title, so i2 counts only the rows above it. For example, two
                    // earlier categories with 3 and 0 visible preferences give i2 = (3 + 1) + (0 +
                    // 1) = 5.
                    for (int index = 0; index < size
                            && !Intrinsics.areEqual(categoryPreference.getSubCategories().get(index).getTitle(), categoryPreference.getTitle()); index++) {
                        ArrayList<Preference> arrayList = categoryPreference.getSubCategories().get(index).listPreference;
                        // A null list is reported as an uninitialized listPreference property
                        // rather than treated as empty.
                        if (arrayList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listPreference");
                            throw null;
                        }
                        int i;
                        if (arrayList.isEmpty()) {
                            i = 0;
                        } else {
                            Iterator<Preference> it = arrayList.iterator();
                            i = 0;
                            while (it.hasNext()) {
                                // Only visible preferences are counted. If the count wraps past
                                // Integer.MAX_VALUE to a negative value, an ArithmeticException is
                                // thrown.
                                if (it.next().isVisible() && ++i < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        i2 = i2 + i + 1;
                    }
                    // Stays {0, 0} when the recycler, its layout manager or the row view is
                    // missing, so the scroll below then moves by zero.
                    int[] iArr = {0, 0};
                    View view = null;
                    RecyclerView recyclerView = categoryPreference.getRecyclerView();
                    if (recyclerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            // Looks up the last row before this category, e.g. position 4 when i2
                            // is 5.
                            view = layoutManager.findViewByPosition(i2 - 1);
                        }
                        if (view != null) {
                            view.getLocationInWindow(iArr);
                        }
                    }
                    RecyclerView recyclerView2 = categoryPreference.getRecyclerView();
                    if (recyclerView2 != null) {
                        // Scrolls vertically by the row's y position in the window, e.g. 600
                        // pixels for a row drawn at y = 600. The x offset is always 0.
                        recyclerView2.smoothScrollBy(0, iArr[1]);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((DoubleBackExitActivity) this.target).finish();
                return;
            case 4:
                // Cases 4 and 6 apply the highlight or normal look with the same color and max
                // value, while cases 5 and 7 both only call refresh.
                BlinkAnimator blinkAnimator = (BlinkAnimator) this.target;
                blinkAnimator.applyHighlight(blinkAnimator.highlightColor, blinkAnimator.getMaxValue());
                return;
            case 5:
                ((BlinkAnimator) this.target).refresh();
                return;
            case 6:
                BlinkAnimator blinkAnimator2 = (BlinkAnimator) this.target;
                blinkAnimator2.applyNormal(blinkAnimator2.highlightColor, blinkAnimator2.getMaxValue());
                return;
            case 7:
                ((BlinkAnimator) this.target).refresh();
                return;
            case 8:
                ((MapLayer) this.target).clear();
                return;
            case 9:
                LayerStyleTask layerStyleTask = (LayerStyleTask) this.target;
                // Cases 9 and 10 do nothing when the task has no overlay object.
                GroundOverlay fillOverlay = layerStyleTask.getOverlayObject();
                if (fillOverlay != null) {
                    // The redrawn overlay gets the layer's transparency again.
                    fillOverlay.setTransparency(layerStyleTask.getOpacity());
                    return;
                }
                return;
            case 10:
                GroundOverlay fillOverlay2 = ((LayerStyleTask) this.target).getOverlayObject();
                if (fillOverlay2 != null) {
                    fillOverlay2.remove();
                    return;
                }
                return;
            case 11:
                ViewGroup viewGroup = ((Tooltip) this.target).parentView;
                // A null parentView throws a NullPointerException instead of logging. Only a
                // parent that exists but is not shown reaches the log branch.
                if (viewGroup == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (viewGroup.isShown()) {
                    // popupWindow and parentView must both be non-null here; otherwise
                    // Intrinsics.throwNpe throws.
                    PopupWindow popupWindow = ((Tooltip) this.target).popupWindow;
                    if (popupWindow != null) {
                        ViewGroup viewGroup2 = ((Tooltip) this.target).parentView;
                        if (viewGroup2 != null) {
                            int width = viewGroup2.getWidth();
                            ViewGroup viewGroup3 = ((Tooltip) this.target).parentView;
                            if (viewGroup3 != null) {
                                // The popup is offset from the window's top-left by the parent's
                                // width and height, e.g. (1080, 1920).
                                popupWindow.showAtLocation(viewGroup2, Gravity.NO_GRAVITY, width, viewGroup3.getHeight());
                                return;
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Log.e(Tooltip.TAG, "Tooltip cannot be shown, root view is invalid or has been closed.");
                    return;
                }
            default:
                throw null;
        }
    }
}
