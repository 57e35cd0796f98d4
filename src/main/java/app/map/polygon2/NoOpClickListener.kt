/*
 * Dialog click listener that ignores clicks, for buttons needing no action.
 */
package app.map.polygon2

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no op
    }
}
