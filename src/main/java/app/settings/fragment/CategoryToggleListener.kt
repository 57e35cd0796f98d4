package app.settings.fragment

import android.view.View
import androidx.preference.PreferenceViewHolder
import com.zenvezo.discovermobile.activities.settings.CategoryPreference

/**
 * Opens or closes a settings group when its header is tapped. Opening a group closes the others
 * (subCategories), so one group is open at a time, and scrolls the list to the opened group.
 */
class CategoryToggleListener(
    private val category: CategoryPreference,
    private val holder: PreferenceViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val expand = !category.expanded
        if (expand) {
            for (other in category.subCategories) {
                if (other !== category && other.expanded) {
                    other.expanded = false
                    showChildren(other, false)
                }
            }
        }
        category.expanded = expand
        showChildren(category, expand)
        category.updateIcon(holder)
        if (expand) {
            val position = holder.adapterPosition
            category.recyclerView?.let { list ->
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    list.post { list.smoothScrollToPosition(position) }
                }
            }
        }
    }

    private fun showChildren(group: CategoryPreference, visible: Boolean) {
        for (i in 0 until group.preferenceCount) {
            group.getPreference(i).isVisible = visible
        }
    }
}
