/*
 * Android screen for choosing a coordinate projection: first a category, then a projection within
 * it. onResume parses a bundled asset into the shared model's category map, shows the categories
 * and attaches the search buttons and text watchers; onPause detaches them again. Picking a
 * category (onFieldSelected) builds the member labels and loads saved projections from
 * preferences. The two TextWatchers refilter either list on every keystroke. Back and home both
 * end the activity with RESULT_OK and a showDialog extra.
 */
package com.zenvezo.discovermobile.activities.projection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import app.geo.projection.ProjectionService as CoordinateProjection
import app.layers.fieldpicker.FieldAdapter
import app.layers.fieldpicker.FieldSelectedListener
import app.members.MemberListAdapter
import app.members.MemberPickerState
import app.members.SelectedValueListener
import app.members.SelectionCallback
import app.models.ProjectionModel
import com.zenvezo.discovermobile.R
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.TreeMap
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import unnamed.ProjectionClickListener2

class ProjectionActivity : DaggerAppCompatActivity(), SelectionCallback, FieldSelectedListener,
    SelectedValueListener {

    /**
     * Must be assigned before onResume runs, since it is read there first; an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var projectionPresenter: MemberPickerState
    /**
     * Empty means no category chosen. It is passed to FieldAdapter and used in closeCategorySearch
     * to scroll back to the chosen row.
     */
    var selectedCategory = ""
    var selectedMember = ""
    /**
     * Always the full, unfiltered category list; filtered results go straight to showCategories
     * and never replace this field.
     */
    private var categories: List<String> = ArrayList()
    private var members: List<String> = ArrayList()
    var savedMembers: List<ProjectionModel> = ArrayList()
    /**
     * Kept so onPause removes the same watcher instances that onResume added.
     */
    private var categoryWatcher: CategoryTextWatcher? = null
    private var memberWatcher: MemberTextWatcher? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // The views of activity_projection, looked up by id.
    private val rv_category: RecyclerView get() = findViewById(R.id.rv_category)
    /**
     * Like the other view properties here, each read runs findViewById again, so none is valid
     * before setContentView in onCreate.
     */
    private val rv_member: RecyclerView get() = findViewById(R.id.rv_member)
    private val search_category: View get() = findViewById(R.id.search_category)
    private val close_category_search: View get() = findViewById(R.id.close_category_search)
    private val search_member: View get() = findViewById(R.id.search_member)
    private val close_member_search: View get() = findViewById(R.id.close_member_search)
    private val category_edit_text: EditText get() = findViewById(R.id.category_edit_text)
    private val member_edit_text: EditText get() = findViewById(R.id.member_edit_text)
    private val category_header: View get() = findViewById(R.id.category_header)
    private val category_header_search: View get() = findViewById(R.id.category_header_search)
    private val member_header: View get() = findViewById(R.id.member_header)
    private val member_header_search: View get() = findViewById(R.id.member_header_search)
    private val no_categories_found: TextView get() = findViewById(R.id.no_categories_found)
    private val no_members_found: TextView get() = findViewById(R.id.no_members_found)
    private val no_members_label: TextView get() = findViewById(R.id.no_members_label)

    /** The view with the given id in this activity (what Java callers used the synthetic view cache for). */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede any view property access, because every lookup above searches this layout.
        setContentView(R.layout.activity_projection)
    }

    override fun onResume() {
        super.onResume()

        // Re-set on each resume; onFieldSelected reads the activity back through this reference
        // and stops if it has been cleared.
        projectionPresenter.viewWeakReference = WeakReference(this)

        val model = CoordinateProjection.getInstance()

        projectionPresenter.coordinateProjection = model

        //read all categories and members
        try {
            val inputStream = assets.open("proj4_projections.txt")
            val `in` = DataInputStream(inputStream)
            val br = BufferedReader(InputStreamReader(`in`))
            //read all epsg for each projection
            var categoryName = ""
            var projectionName = ""
            try {
            while (true) {
                val line = br.readLine() ?: break
                // Skipping lines shorter than two characters also keeps substring(2) below from
                // failing on a one-character line.
                if (line.length < 2) continue
                when {
                    // Heading such as "# Alpha / Beta": splitting on " / " gives ["# Alpha",
                    // "Beta"], and substring(2) drops "# ", so the category is "Alpha" and the
                    // projection is "Beta". Any further " / " parts are ignored. The containsKey
                    // check keeps an existing map when a category repeats or onResume runs again
                    // on the same model.
                    line.startsWith("#") && line.contains(" / ") -> {
                        val splitLine = line.split(" / ").toTypedArray()
                        categoryName = splitLine[0].substring(2)
                        projectionName = splitLine[1]
                        if (!model.categories.containsKey(categoryName)) model.categories[categoryName] =
                            TreeMap()
                    }
                    // A heading without " / " goes under "Other category". No map is created here,
                    // so its entries are kept only if that category already exists.
                    line.startsWith("#") -> {
                        categoryName = "Other category"
                        projectionName = line.substring(2)
                    }
                    line.startsWith("<") -> {
                        // Splitting "<abc> rest" on angle brackets gives ["", "abc", " rest"], so
                        // index 1 is the text inside the first brackets. With ?.put, a code line
                        // whose current category has no map, including one before any heading, is
                        // dropped.
                        val epsm = line.split("[<>]".toRegex()).toTypedArray()[1]
                        model.categories[categoryName]?.put(projectionName, epsm)
                    }
                }
            }
            } finally {
            //close the file and streams
            br.close()
            `in`.close()
            inputStream.close()
            }
        } catch (ignored: IOException) {
        }

        //show the content
        val mapPickedByModel = model.categories.keys.toList()

        // If reading the asset threw IOException, the list is whatever the model already held,
        // possibly empty.
        categories = mapPickedByModel
        rv_category.layoutManager =  GridLayoutManager(applicationContext, 1)

        // layout resource for the list items
        rv_category.adapter = FieldAdapter(categories, selectedCategory, this,
            R.layout.projection_selector)

        // Each of the four search buttons gets its own index, 0 through 3, together with this
        // activity; onPause clears all four.
        search_category.setOnClickListener(ProjectionClickListener2(0, this))
        close_category_search.setOnClickListener(ProjectionClickListener2(1, this))
        search_member.setOnClickListener(ProjectionClickListener2(2, this))
        close_member_search.setOnClickListener(ProjectionClickListener2(3, this))

        // Fresh watchers are made on each resume because onPause nulls the fields after removing
        // them.
        categoryWatcher = CategoryTextWatcher()
        memberWatcher = MemberTextWatcher()
        category_edit_text.addTextChangedListener(categoryWatcher)
        member_edit_text.addTextChangedListener(memberWatcher)
    }

    override fun onFieldSelected(fieldName: String) {
        selectedCategory = fieldName

        // An empty name is ignored, leaving the member list as it was.
        if (selectedCategory != "") {
            // Resets any member search text and focus before the member list is replaced.
            closeMemberSearch()
            val categoryName = selectedCategory
            val projPresenterCallback = projectionPresenter.viewWeakReference
            val activity = projPresenterCallback.get()
            if (activity == null) return

            val model = projectionPresenter.coordinateProjection
            val projectionModels = model.categories[categoryName]

            val resultList = ArrayList<String>()
            projectionModels?.let {
                for (item in it) {
                    // Labels take the form "name [code]", the same shape formatMemberLabels
                    // produces for saved entries.
                    resultList.add(item.key + " [" + item.value + "]")
                }
            }

            val savedProjections = projectionPresenter.dataManager.mapPreferences.
                    coordinateProjections.also {
                // Keeps the first stored entry pinned at the top while the rest are sorted by
                // ProjectionModel's natural order: [C, A, B] becomes [C, A, B], and [C, B, A]
                // becomes [C, A, B]. The list is changed in place. `!!` throws if the preference
                // list is null, and removeAt throws if it is empty.
                val defaultProjection = it!!.removeAt(DEFAULT_INDEX)
                it.sort()
                it.add(0, defaultProjection)
            }

            (activity as ProjectionActivity).run {
                no_members_label.visibility = View.GONE
                members = resultList
                savedMembers = savedProjections

                rv_member.layoutManager = GridLayoutManager(applicationContext, 1)

                // The adapter gets the category's projection labels and the formatted saved labels
                // as separate lists.
                rv_member.adapter = MemberListAdapter(members, formatMemberLabels(savedMembers),
                    selectedMember, this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes everything onResume attached, so a resumed activity never holds two sets of
        // listeners.
        search_category.setOnClickListener(null)
        close_category_search.setOnClickListener(null)
        search_member.setOnClickListener(null)
        close_member_search.setOnClickListener(null)

        category_edit_text.removeTextChangedListener(categoryWatcher)
        member_edit_text.removeTextChangedListener(memberWatcher)

        categoryWatcher = null
        memberWatcher = null
    }

    private fun hideKeyboard() {
        // Uses the content view's window token, so the keyboard is hidden whichever view has
        // focus.
        val view: View = findViewById(android.R.id.content)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun formatMemberLabels(savedMembers: List<ProjectionModel>): List<String> {

        return savedMembers.map {
            it.member + " [" + it.epsgCode +
                    "]"
        }
    }

    /**
     * Builds a new layout manager and adapter on every call; the watchers call it on each
     * keystroke.
     */
    private fun showCategories(categories: List<String>) {
        rv_category.layoutManager = GridLayoutManager(applicationContext, 1)

        // layout resource for the list items
        rv_category.adapter = FieldAdapter(categories, selectedCategory, this,
            R.layout.projection_selector)
    }

    private fun showMembers(members: List<String>, savedMembers: List<ProjectionModel>) {
        rv_member.layoutManager = GridLayoutManager(applicationContext, 1)
        rv_member.adapter = MemberListAdapter(members, formatMemberLabels(savedMembers),
            selectedMember, this)
    }

    /**
     * Back and the home button both return RESULT_OK with showDialog set to true.
     */
    override fun onBackPressed() {
        val result = Intent()
        result.putExtra("showDialog", true)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val result = Intent()
                result.putExtra("showDialog", true)
                setResult(Activity.RESULT_OK, result)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun closeCategorySearch() {
        category_edit_text.clearFocus()

        // Reset focusability to automatic on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // FOCUSABLE_AUTO exists only from API 26, hence the version check.
            category_edit_text.focusable = View.FOCUSABLE_AUTO
        }

        category_header_search.visibility = View.GONE
        category_header.visibility = View.VISIBLE

        // Clearing the text fires CategoryTextWatcher, which restores the full list. That happens
        // before the scroll below, so the index found in categories matches the displayed rows.
        category_edit_text.text.clear()

        val index = categories.indexOf(selectedCategory)

        if (index >= 0) {
            rv_category.scrollToPosition(index)
        }

        hideKeyboard()
    }

    fun closeMemberSearch() {
        member_edit_text.clearFocus()

        // Reset focusability to automatic on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            member_edit_text.focusable = View.FOCUSABLE_AUTO
        }

        member_header_search.visibility = View.GONE
        member_header.visibility = View.VISIBLE

        member_edit_text.text.clear()

        // If selectedMember is not in members, indexOf returns -1 and no scroll happens.
        val index = members.indexOf(selectedMember)

        if (index >= 0) {
            rv_member.scrollToPosition(index)
        }

        hideKeyboard()
    }

    fun showKeyboard() {
        // Does nothing when no view has focus, because showSoftInput needs a target view.
        val view = this.currentFocus

        view?.let {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(it, 0)
        }
    }

    /**
     * Filters on the edit text's current content rather than the callback arguments. Matching is
     * case-insensitive substring: with ["Europe", "Asia"], typing "EU" shows only "Europe".
     */
    private inner class CategoryTextWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            // An empty field shows every category again and hides the not-found label.
            if (category_edit_text.text.isEmpty()) {
                this@ProjectionActivity.showCategories(categories)
                no_categories_found.visibility = View.GONE
            } else {
                categories.filter { it ->
                    it.contains(category_edit_text.text, true)
                }.let {
                    // Toggle the visibility of the empty label
                    no_categories_found.visibility = if (it.isEmpty()) View.VISIBLE
                    else View.GONE
                    showCategories(it)
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }

    private inner class MemberTextWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            if (member_edit_text.text.isEmpty()) {
                this@ProjectionActivity.showMembers(members, savedMembers)
                no_members_found.visibility = View.GONE
            } else if (!members.isEmpty()) {

                members.filter { member: String ->
                    member.contains(member_edit_text.text, true)
                }.let { filteredList ->
                    showMembers(filteredList, savedMembers)

                    no_members_found.visibility = if (filteredList.isEmpty()) View.VISIBLE
                    else View.GONE
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }
}
