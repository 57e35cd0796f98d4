/*
 * Forwards external GPS error broadcasts to the presenter; null intents are ignored, and an
 * "error_msg" extra that is not a BrineTiaError makes the cast throw.
 */
package app.location.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.external.BluetoothError as BrineTiaError

class GpsErrorReceiver(val presenter: MainPresenter) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val error = intent.getSerializableExtra("error_msg") as BrineTiaError
        presenter.onBrineTiaError(error)
    }
}
