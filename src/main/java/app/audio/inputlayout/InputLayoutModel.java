/*
 * Bundles a required input model with enabled and expanded flags and two untyped optional values;
 * only expanded can change after construction.
 */
package app.audio.inputlayout;

import app.form.input.InputModel;

public final class InputLayoutModel {

    public final boolean enabled;
    public boolean expanded;

    public final InputModel inputModel;

    public final Object payload;

    public final Object extra;

    /**
     * Short form: enabled and expanded both start true and payload and extra start null; a null
     * inputModel fails the Kotlin parameter check before any field is set.
     */
    public InputLayoutModel(InputModel inputModel)  {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputModel, "inputModel");
        this.enabled = true;
        this.expanded = true;
        this.inputModel = inputModel;
        this.payload = null;
        this.extra = null;
    }

    public InputLayoutModel(boolean enabled, boolean expanded, InputModel inputModel, Object payload, Object extra) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputModel, "inputModel");
        this.enabled = enabled;
        this.expanded = expanded;
        this.inputModel = inputModel;
        this.payload = payload;
        this.extra = extra;
    }

}
