/*
 * Turns a settings category into a collapsible group header. Each bind sets an up or down arrow
 * from expanded and picks a group icon by matching the title against string resources. It also
 * gives each child preference a row layout chosen by its type and records the children in
 * listPreference. A click on the header goes to a CategoryToggleListener built from this category
 * and the holder just bound. updateIcon redraws the arrow from expanded, so it can be called again
 * after expanded changes.
 */
package com.zenvezo.discovermobile.activities.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.settings.fragment.CategoryToggleListener
import com.zenvezo.discovermobile.R

class CategoryPreference(context: Context, attrs: AttributeSet) : PreferenceCategory(context, attrs) {

    /**
     * Refilled by onBindViewHolder with the current children in index order; it is lateinit, so
     * reading it before the first bind throws.
     */
    lateinit var listPreference: ArrayList<Preference>
    var subCategories: List<CategoryPreference> = mutableListOf()
    /**
     * Read by updateIcon: true shows the up arrow, and false, the starting value, shows the down
     * arrow.
     */
    var expanded: Boolean = false
    var recyclerView: RecyclerView? = null

    init {
        // Preference.onBindViewHolder gives the header (the layout's root) this view id, which the
        // toggle below looks up.
        setViewId(R.id.preference_group_toggle)
    }

    /**
     * A null holder, or a layout without the arrow view, makes the null-checked calls do nothing.
     */
    fun updateIcon(holder: PreferenceViewHolder?) {
        val arrowView = holder?.findViewById(R.id.group_list_toggle) as ImageView?
        if (expanded) arrowView?.setImageResource(R.drawable.py_menu_arrow_up)
        else arrowView?.setImageResource(R.drawable.py_menu_arrow_down)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        updateIcon(holder)

        // The header draws no divider above or below itself.
        holder.isDividerAllowedAbove = false
        holder.isDividerAllowedBelow = false

        //set the correct icon matching the current group
        val groupIcon = holder.findViewById(R.id.custom_icon) as ImageView?
        when (title) {
            // The title is compared with each localized group title in turn; a title that matches
            // none leaves the icon view unchanged.
            context.getString(R.string.group_title_general) -> {
                groupIcon?.setImageResource(R.drawable.py_settings)
            }
            context.getString(R.string.group_title_map) -> {
                groupIcon?.setImageResource(R.drawable.py_map)
            }
            context.getString(R.string.group_title_player_tracking) -> {
                groupIcon?.setImageResource(R.drawable.py_tracking)
            }
            context.getString(R.string.group_title_share) -> {
                groupIcon?.setImageResource(R.drawable.py_share)
            }
            context.getString(R.string.group_title_survey) -> {
                groupIcon?.setImageResource(R.drawable.py_calculate_up)
            }
            context.getString(R.string.group_title_unit) -> {
                groupIcon?.setImageResource(R.drawable.planyard_icon_unit_calculator)
            }
            context.getString(R.string.group_title_feeds) -> {
                groupIcon?.setImageResource(R.drawable.py_feed)
            }
            context.getString(R.string.group_title_hints) -> {
                groupIcon?.setImageResource(R.drawable.py_hint)
            }
        }

        //tag the toggle icon with the group title
        val categoryIcon = holder.findViewById(R.id.group_list_toggle) as ImageView
        // Unlike updateIcon, this lookup uses a non-null cast, so the header layout must contain
        // group_list_toggle or the bind throws.
        categoryIcon.tag = title

        // Rebuilt on every bind, so children added or removed since the last bind are reflected
        // here.
        listPreference = arrayListOf()

        //pick the layout of each child preference
        val listSize = preferenceCount
        for (i in 0 until listSize) {
            val preference = getPreference(i)

            // Every SwitchPref child gets the switch row, and the one keyed
            // p_userLocationIndicator gets its divided variant; any other preference type gets the
            // plain subtitle row.
            if (preference is SwitchPref) {
                if (preference.key == context.getString(R.string.p_userLocationIndicator)) {
                    preference.setLayoutResource(R.layout.pref_setting_subtitle_switch_category_divided)
                } else {
                    preference.setLayoutResource(R.layout.pref_setting_subtitle_switch_category)
                }

            } else {
                preference.setLayoutResource(R.layout.pref_setting_subtitle_category)
            }

            //collect the child preferences of this category
            listPreference.add(preference)
        }

        // This finds the header root by the id set in init; if it is missing, the nullable cast
        // skips attaching the listener.
        val groupToggle = holder.findViewById(R.id.preference_group_toggle) as RelativeLayout?

        groupToggle?.setOnClickListener(CategoryToggleListener(this, holder))
    }
}
