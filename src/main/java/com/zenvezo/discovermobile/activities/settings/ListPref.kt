/*
 * The summary is given a stored value and displays the matching entry label.
 */
package com.zenvezo.discovermobile.activities.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference

class ListPref(context: Context, attrs: AttributeSet) : ListPreference(context, attrs) {

    override fun setSummary(summary: CharSequence?) {

        // With entryValues ["m","ft"] and entries ["Meters","Feet"], "ft" shows "Feet" and sets
        // value. A null or unknown value gives -1, which leaves the summary empty and value
        // unchanged.
        val index = findIndexOfValue(summary?.toString())
        val text = if (index >= 0) entries[index] else ""

        super.setSummary(text)
        if (index >= 0) value = entryValues[index].toString()
    }
}
