/*
 * Updates info-panel row 2 with a horizontal distance from a broadcast, refreshing only that row.
 */
package app.location.panel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvezo.discovermobile.sylemex_ui.R

internal class HorizontalDistanceReceiver(private val display: InfoPanelAdapter) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        val distance = intent.getSerializableExtra("extra") as Float

        // Zero or negative distances leave the row unchanged.
        if (distance > 0) {
            display.distanceUnit = display.getDistanceUnit()
            display.rows[2].setFirstLabel(context!!.getString(R.string.horizontal))
            // Truncates toward zero, so 12.9 shows as 12 followed by the unit.
            display.rows[2].setFirstValue(distance.toInt().toString() + display.distanceUnit)

            display.notifyItemChanged(2)
        }
    }
}
