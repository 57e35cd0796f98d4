/*
 * A switch whose summary string also sets its checked state.
 */
package com.zenvezo.discovermobile.activities.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.SwitchPreference

class SwitchPref(context: Context, attrs: AttributeSet) : SwitchPreference(context, attrs) {

    override fun setSummary(summary: CharSequence?) {

        val state = summary?.toString() ?: ""

        // Only a case-insensitive "true" checks the switch; null, empty or any other text unchecks
        // it.
        isChecked = state.toBoolean()

        super.setSummary(state)
    }
}
