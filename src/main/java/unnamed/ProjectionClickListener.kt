/*
 * Handles clicks for several lists, with switch choosing the behaviour and holder and model cast
 * to the types that list uses. Case 0 toggles a projection entry written as "Name [code]" in both
 * the preferences and the activity's savedMembers. Case 1 moves the field selection. Cases 2 and 3
 * delegate to ProjectionViewHolder.selectIfChanged. Case 4 removes a projection in the dialog and
 * rebuilds its adapter.
 */
package unnamed

import android.view.View
import app.layers.fieldpicker.FieldAdapter.FieldViewHolder
import app.layers.projection.ProjectionAdapter
import app.layers.projection.ProjectionAdapter.ProjectionViewHolder
import app.members.MemberListAdapter.MemberViewHolder
import app.models.ProjectionModel
import app.sync.GeoConstants
import com.zenvezo.discovermobile.activities.projection.ProjectionActivity
import com.zenvezo.discovermobile.fragments.dialogfragments.projectionpreference.CoordinateProjectionDialog

class ProjectionClickListener(val switch: Int,
		val holder: Any, val model: Any) : View.OnClickListener {

	override fun onClick(v: View?) {
		when (switch) {
			0 -> {
				val holder = holder as MemberViewHolder
				val member = model as String
				// the WGS 84 entry cannot be toggled
				with(GeoConstants.wgs84) {
					// An entry counts as WGS 84 when it contains both the name and the EPSG code
					// of GeoConstants.wgs84.
					if (!(member!!.contains(this.member) && member!!.contains(epsgCode))) {
						holder.let {
							with(it.adapter) {
								// A hidden added icon means this click adds the projection,
								// otherwise it removes it.
								val addFromList = it.addedIcon.visibility != View.VISIBLE
								// The adapter records this holder as the click handler before the
								// holder is selected.
								clickHandler = it
								it.select()
								(it.adapter.selectionListener as ProjectionActivity).let {
									it.selectedMember = member
									// "Name [1234]" splits on " [" into "Name" and "1234]", and
									// dropping the last character gives "1234"; an entry without "
									// [" throws at index 1.
									val epsg = member.split(" \\[".toRegex())
											.toTypedArray()[1].substring(0, member.split(" \\[".toRegex())
											.toTypedArray()[1].length - 1)
									val projection = ProjectionModel(it.selectedCategory,
											member.split(" \\[".toRegex()).toTypedArray()[0], epsg)
									if (addFromList) it.projectionPresenter.dataManager.mapPreferences.addProjectionIfNotAdded(projection)
									else with(it.projectionPresenter) {
										// a removed projection that is still selected falls back to WGS 84
										if (projection == dataManager.mapPreferences.selectedProjection())
											// The selection is reset before the removal, so it
											// never points at a projection that is gone.
											dataManager.mapPreferences.saveSelectedProjection(GeoConstants.wgs84.toString())
										dataManager.mapPreferences.removeProjection(projection)
									}
									// savedMembers is toggled so that it mirrors the add or remove
									// just made to the preferences.
									if (!it.savedMembers.contains(projection)) it.savedMembers += projection
									else it.savedMembers -= projection
								}
							}
						}
					}
				}
			}

			1 -> {
				val holder = holder as FieldViewHolder
				val field = model as String
				// Clicking the field that is already selected does nothing; otherwise the old
				// holder is deselected before the new one is selected and the listener is told.
				if (field != (holder.bindingAdapter as app.layers.fieldpicker.FieldAdapter).selectedField) {
					with(holder.bindingAdapter as app.layers.fieldpicker.FieldAdapter) {
						selectedField = field
						selectedHolder?.deselect()
						selectedHolder = holder
						holder.select()
						listener.onFieldSelected(field)
					}
				}
			}

			2, 3 -> ProjectionViewHolder.selectIfChanged(holder as ProjectionViewHolder, model as ProjectionModel)

			4 -> {
				val holder = holder as ProjectionViewHolder
				val proj = model as ProjectionModel
				with(holder.bindingAdapter as ProjectionAdapter) {
					// If the removed projection is the selected one, the selection moves to the
					// first projection, and defaultHolder must be non-null for that.
					if (proj == selectedProjection) selectProjection(projections[0], defaultHolder
							?: throw NullPointerException())
					(removeListener as CoordinateProjectionDialog).let {
						it.settingsUseCase.removeProjection(proj)
						// The filtered list is kept on the dialog, and a new adapter is built from
						// it.
						it.projections = it.projections.filter { projection -> projection != proj }
						with(it) {
							recyclerView.adapter = ProjectionAdapter(projections, selectedField, it, it)
						}
					}
				}
			}
			else -> throw NullPointerException()
		}
	}
}
