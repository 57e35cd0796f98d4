package com.zenvezo.discovermobile.activities.settings

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference

class EmptySupportedListPreference(context: Context, attrs: AttributeSet) : ListPreference(context, attrs) {

    var emptyDialogShown = false
    var dialog: Dialog? = null
    var emptyListListener: EmptyListListener? = null

    /**
     * The summary doubles as the stored value: setting one writes the other, and a null summary
     * sets a null value.
     */
    override fun setSummary(summary: CharSequence?) {
        super.setSummary(summary)
        value = summary?.toString()
    }

    /**
     * The dialog opens only when both entries and entryValues are non-empty. Otherwise the
     * listener, if set, is notified and nothing opens.
     */
    override fun onClick() {
        if (!entries.isNullOrEmpty() && !entryValues.isNullOrEmpty()) {
            //if the list is filled, show it
            super.onClick()

        } else {
            //nothing to show, let the listener handle the empty list
            emptyListListener?.onListEmpty()
        }
    }

    /**
     * Drops the empty-list listener, so the list opens normally once it has entries again.
     */
    fun resetEmptyState() {
        emptyListListener = null
    }

    interface EmptyListListener {
        fun onListEmpty()
    }
}
