/*
 * Shows a row that opens the structure tool screen for a form input. setInputLayoutModel stores
 * the input model, and it attaches the click listener and enables the row only when the model is
 * expanded. launchStructureTool hands structureToolPickerListener to the hosting MainActivity and
 * then starts StructureToolActivity for a result. The listener must therefore be assigned before
 * launching, and the host context must be a MainActivity.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.zenvezo.discovermobile.structuretools.activity.StructureToolActivity

import app.form.input.InputModel
import app.form.input.StructureToolClickListener
import app.audio.inputlayout.InputLayoutModel
import app.audio.inputlayout.InputLayoutModelListener
import app.tools.fragment.StructureToolMethod
import app.tools.presenter.ToolAction

class StructureToolSelectorLayout
    @JvmOverloads constructor(context: Context, attrs: AttributeSet
    ) : LinearLayout(context, attrs), InputLayoutModelListener {
    // Nothing here assigns it, so launchStructureTool throws UninitializedPropertyAccessException
    // unless a caller sets it first.
    lateinit var structureToolPickerListener: ToolAction
    @JvmField var inputValue: InputModel? = null

    private fun getActivity(): MainActivity {
        // The view's context is cast directly, so using this layout under any other context makes
        // both companion helpers throw ClassCastException.
        return context!! as MainActivity
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.structure_tool_selector_layout, this)
    }

    override fun setInputLayoutModel(inputLayoutModel: InputLayoutModel) {
        inputValue = inputLayoutModel.inputModel
        // A collapsed model adds no listener, but a listener left by an earlier expanded model
        // stays attached; the row is disabled below, so it does not fire.
        if (inputLayoutModel.expanded) {
            findViewById<LinearLayout>(R.id.structure_tool)
                .setOnClickListener(StructureToolClickListener(this))
        }
        val structureToolLayout = findViewById<LinearLayout>(R.id.structure_tool)
        structureToolLayout.isEnabled = inputLayoutModel.expanded
    }

    companion object {
        // True when the device lacks an accelerometer, a compass or a rotation vector sensor.
        @JvmStatic
        fun isSensorMissing(structureToolSelectorLayout: StructureToolSelectorLayout): Boolean {
            val context = structureToolSelectorLayout.context
            val packageManager = context.packageManager
            val sensorManager =
                structureToolSelectorLayout.getActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val hasAccelerometerFeature =
                packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
            val hasCompassFeature =
                packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)
            val rotationVectorSensor =
                sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            // Any single missing piece gives true. For example, a device with accelerometer and
            // compass features but no rotation vector sensor returns true.
            return !hasAccelerometerFeature || !hasCompassFeature || rotationVectorSensor == null
        }

        @JvmStatic
        fun launchStructureTool(
            structureToolSelectorLayout: StructureToolSelectorLayout,
            structureToolMethod: StructureToolMethod
        ) {
            // The listener is registered on the activity before the tool starts, because
            // startActivityForResult delivers the result to the activity and not to this view.
            structureToolSelectorLayout.getActivity().setStructureToolPickerListener(
                structureToolSelectorLayout.structureToolPickerListener
            )
            val intent = Intent(structureToolSelectorLayout.context, StructureToolActivity::class.java)
            val extras = Bundle().also {
                // The chosen tool method is sent as a Serializable extra under this key.
                it.putSerializable(
                    "STRUCTURE_TOOL_TYPE",
                    structureToolMethod
                )
            }
            intent.putExtras(extras)
            structureToolSelectorLayout.getActivity().startActivityForResult(
                intent,
                1003
            )
        }
    }
}
