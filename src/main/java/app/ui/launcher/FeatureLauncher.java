/*
 * Builds a StyleFragment for a map tool and layer name, packing them into its argument Bundle
 * under "feature_arg" and "layer_name_arg", and hands it to the ExpanderManager to open. The
 * controller must be assigned before openLayer runs, or the call throws an uninitialized-property
 * exception.
 */
package app.ui.launcher;

import android.os.Bundle;

import app.lorvinia.controller.ExpanderManager;
import app.lorvinia.style.StyleFragment;
import app.layer.type.MapTool;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens fragments through the shared fragment controller.
 */
public final class FeatureLauncher {
    public ExpanderManager sharedFragmentController;

    public final void openLayer(MapTool param1, String layerName) {
        ExpanderManager controller = this.sharedFragmentController;
        if (controller != null) {
            Intrinsics.checkParameterIsNotNull(param1, "param1");
            Intrinsics.checkParameterIsNotNull(layerName, "layerName");
            StyleFragment fragment = new StyleFragment();
            Bundle arguments = new Bundle();
            // putSerializable means the map tool travels in the Bundle in serialized form.
            arguments.putSerializable("feature_arg", param1);
            arguments.putString("layer_name_arg", layerName);
            fragment.setArguments(arguments);
            controller.openFragment(fragment);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedFragmentController");
        }
    }
}
