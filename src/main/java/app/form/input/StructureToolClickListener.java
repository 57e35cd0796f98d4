/*
 * Click handler that opens the structure tool from a StructureToolSelectorLayout. When the layout
 * reports missing sensors, a long toast is shown. Otherwise an analytics event is logged, and the
 * tool is launched only if the field's default value is a StructureToolMethod.
 */
package app.form.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.model.FieldSpec;
import app.tools.fragment.StructureToolMethod;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.StructureToolSelectorLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class StructureToolClickListener implements View.OnClickListener {
    public final StructureToolSelectorLayout layout;

    public final void onClick(View view) {
        if(StructureToolSelectorLayout.isSensorMissing(this.layout)) {
            Toast.makeText(this.layout.getContext(), R.string.structure_tool_sensors_missing, Toast.LENGTH_LONG).show();
        } else {
            FirebaseAnalytics.getInstance(this.layout.getContext()).logEvent("android_feature_open_structure_tool", null);
            InputModel inputModel = this.layout.inputValue;
            Object value = null;
            if (inputModel != null) {
                FieldSpec fieldSpec = inputModel.fieldDefinition;
                if (fieldSpec != null) {
                    value = fieldSpec.defaultValue;
                }
            }
            // The analytics event has already been logged at this point, even when the value is
            // not a StructureToolMethod and nothing opens.
            if(!(value instanceof StructureToolMethod)) {
                return;
            }

            LinearLayout structureTool = (LinearLayout)this.layout.findViewById(R.id.structure_tool);
            // The structure_tool row is made unclickable before the launch, and a
            // StructureToolRunnable for the layout is posted to run 500 ms later.
            structureTool.setClickable(false);
            this.layout.getHandler().postDelayed(new StructureToolRunnable(this.layout), 500L);
            StructureToolSelectorLayout.launchStructureTool(this.layout, (StructureToolMethod) value);
        }
    }

    public StructureToolClickListener(StructureToolSelectorLayout layout) {
        this.layout = layout;
    }
}
