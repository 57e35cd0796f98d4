package com.zenvezo.discovermobile.fragments.dialogfragments.projectionpreference

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.preference.DialogPreference
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layers.projection.ProjectionAdapter
import app.layers.projection.ProjectionSelectedListener
import app.layers.projection.RemoveProjectionListener
import app.models.ProjectionModel
import app.settings.map.MapPreferences
import com.zenvezo.discovermobile.R
import unnamed.ProjectionDialogClickListener

/**
 * The coordinate projection setting. Its summary shows the selected projection; tapping it opens
 * a dialog listing the saved projections to choose from or remove, with a button that opens
 * ProjectionActivity to add more (its result reopens this dialog through SettingsFragment).
 * SettingsFragment hands it the saved projections with setValues on every resume.
 */
class CoordinateProjectionDialog(context: Context, attrs: AttributeSet?) : DialogPreference(context, attrs),
    ProjectionSelectedListener, RemoveProjectionListener {

    /** The context the dialog was opened from. */
    @JvmField var hostContext: Context? = null
    /** Starts ProjectionActivity for its result. */
    @JvmField var settingsActivity: FragmentActivity? = null
    /** The open dialog, or null before the first one. */
    @JvmField var dialog: Dialog? = null
    /** The projection chosen in the list. */
    @JvmField var selectedProjection: ProjectionModel? = null

    var projections: List<ProjectionModel> = emptyList()
    lateinit var selectedField: ProjectionModel
    lateinit var settingsUseCase: MapPreferences
    lateinit var recyclerView: RecyclerView

    /**
     * The saved projections (first the default one), the selected projection and where they are
     * stored.
     */
    fun setValues(values: List<ProjectionModel>, selected: ProjectionModel, settingsUseCase: MapPreferences) {
        projections = values
        selectedField = selected
        selectedProjection = selected
        this.settingsUseCase = settingsUseCase
    }

    /**
     * Opens the projection dialog for the given preference over the given activity.
     */
    fun initialize(preference: CoordinateProjectionDialog, activity: FragmentActivity) {
        hostContext = activity
        settingsActivity = activity
        val content = LayoutInflater.from(activity).inflate(R.layout.dialog_coordinate_projection, null)
        recyclerView = content.findViewById(R.id.rv_projections)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = ProjectionAdapter(projections, selectedProjection ?: selectedField, preference, preference)
        content.findViewById<View>(R.id.add_button).setOnClickListener(ProjectionDialogClickListener(0, this))
        content.findViewById<View>(R.id.btn_ok).setOnClickListener(ProjectionDialogClickListener(1, this))
        dialog = AlertDialog.Builder(activity)
            .setView(content)
            .show()
    }

    /**
     * Makes the projection with the given label ("member (category) [code]") the one coordinates
     * are shown in, and shows it as the summary.
     */
    fun selectProjection(label: String) {
        summary = label
        settingsUseCase.selectDevice(label)
    }
}
