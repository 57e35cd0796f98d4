/*
 * Handles two buttons of a StructureToolActivity through its presenter's activityHost. Code 0 just
 * finishes the host. Code 1 returns the current compass and dip readings as a StructureValues
 * extra with RESULT_OK, finishes the host and logs a capture event. Any other code throws
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.tools.StructureValues;
import app.tools.fragment.AbstractToolFragment;
import app.tools.presenter.ActivityHost;
import app.tools.presenter.ToolController;
import app.sync.ServiceContainer;

import com.zenvezo.discovermobile.structuretools.activity.StructureToolActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StructureToolClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public StructureToolClickListener(int action, Object target) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        if (n != 0) {
            if (n != 1) {
                throw null;
            } else {
                ToolController toolController = ((StructureToolActivity) this.target).getStructureToolPresenter();
                // The host may be null; in that case no result is set.
                ActivityHost it = toolController.activityHost;
                if (it != null) {
                    // The host is cast to StructureToolActivity, so the result path needs the host
                    // to be that activity.
                    StructureToolActivity structureToolActivity = (StructureToolActivity) it;
                    Intent intent = new Intent();
                    AbstractToolFragment abstractToolFragment = structureToolActivity.structureToolBaseFragment;
                    if (abstractToolFragment != null) {
                        // The compass value and the dip value travel together under
                        // "STRUCTURE_TOOL_VALUES".
                        intent.putExtra("STRUCTURE_TOOL_VALUES", new StructureValues(abstractToolFragment.getCompassLayout().getValue(), abstractToolFragment.getDipLayout().getDipValue()));
                        // The result is set before the finish call below, which is what delivers
                        // it to the calling activity.
                        structureToolActivity.setResult(Activity.RESULT_OK, intent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("structureToolBaseFragment");
                        throw null;
                    }
                }

                // The host is read again. If it is null, nothing is finished, but the event is
                // still logged.
                it = toolController.activityHost;
                if (it != null) {
                    it.finish();
                }

                // useCaseFactory must be initialised, or the click throws after the activity has
                // already been finished.
                ServiceContainer serviceContainer = toolController.useCaseFactory;
                if (serviceContainer != null) {
                    String s = "android_feature_press_capture_tool";
                    serviceContainer.analyticsModule.logEvent(s, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                    throw null;
                }

            }
        } else {
            ActivityHost it = ((StructureToolActivity) this.target).getStructureToolPresenter().activityHost;
            // With no host, the close button does nothing.
            if (it != null) {
                it.finish();
                return;
            }
        }
    }
}
