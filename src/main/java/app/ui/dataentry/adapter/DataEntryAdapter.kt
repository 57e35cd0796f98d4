/*
 * Renders a data-entry form as a RecyclerView list with one row per entry held by the presenter.
 * getItemViewType maps each entry's field data type to an ItemDataEntryType code,
 * onCreateViewHolder turns that code back into a layout and holder, and onBindViewHolder gives
 * each holder an InputLayoutModel built from the presenter's entry wrappers. Audio rows also keep
 * their AudioRecordingController across recycling: detaching stores it in RecorderCache under the
 * adapter position, and attaching either restores it or creates one and sets up the audio controls
 * from the field's default value. The presenter is stored as PicklistHost and cast to
 * DataEntryPresenter at every use, so it must be one.
 */
package app.ui.dataentry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout
import ui.dataentry.adapter.ItemDataEntryType
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.AudioPickerViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemCheckBoxViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemDatePickerViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemDateTimePickerViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemDoubleIntervalViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemDoubleTextViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemIntegerIntervalViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemIntegerTextViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemMediumIntegerViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemPickListViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemTextViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.ItemTimePickerViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.PicturePickerViewHolder
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.StructureToolHeaderViewHolder

import app.dataentry.base.DataEntryPresenter as FormPresenter
import app.dataentry.base.PicklistHost
import app.ui.inputlayout.holder.BaseInputLayoutViewHolder
import app.ui.inputlayout.holder.ButterKnifeInputLayoutViewHolder
import app.ui.inputlayout.holder.PlainInputLayoutViewHolder
import app.audio.inputlayout.InputLayoutModel
import app.audio.recorder.AudioRecordingController
import app.audio.recorder.RecorderState
import app.audio.cache.RecorderCache
import app.models.NamedBytes

import unnamed.AudioPickerPrimaryClickListener
import unnamed.AudioPickerSecondaryClickListener

/**
 * The star projection lets the adapter reach presenter members without knowing the presenter's
 * type argument.
 */
private typealias DataEntryPresenter = FormPresenter<*>

/**
 * The presenter is mutable and is re-read and cast on every call, so swapping it takes effect on
 * the next layout pass; a PicklistHost that is not a DataEntryPresenter throws ClassCastException
 * in the first method that runs.
 */
class DataEntryAdapter(var presenter: PicklistHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The count comes from entries, while binding reads entryWrappers, which is why
        // onBindViewHolder checks the wrapper list size before indexing.
        return (presenter as DataEntryPresenter).entries.size
    }

    // Every row reports UNK until the presenter has both values and structure, so rows laid out
    // before data arrives get the unknown-input layout.
    override fun getItemViewType(position: Int): Int {
        var viewType = ItemDataEntryType.UNK

        if (((presenter as DataEntryPresenter).hasValues) &&
            (presenter as DataEntryPresenter).hasStructure) {
            // The field definition is resolved per row from the entry at this position; it decides
            // the widget.
            val definition = (presenter as DataEntryPresenter).definitionFor((presenter as DataEntryPresenter)
                .entries[position])
            // Chosen by the ordinal of the field's data type
            viewType =
                when (definition.dataType.ordinal) {
                // Ordinal 0 is the only data type that is split further: with a pick list it
                // becomes a PICK_LIST row, otherwise a plain TEXT_VIEW.
                0 ->
                    if (definition.hasPickList()) {
                        ItemDataEntryType.PICK_LIST
                    } else {
                        ItemDataEntryType.TEXT_VIEW
                    }
                1 -> ItemDataEntryType.DATE_PICKER
                2 -> ItemDataEntryType.DATE_TIME_PICKER
                3 -> ItemDataEntryType.TIME_PICKER
                4 -> ItemDataEntryType.DOUBLE_TEXT_VIEW
                5 -> ItemDataEntryType.INTEGER_INTERVAL
                6 -> ItemDataEntryType.DOUBLE_INTERVAL
                // Three different data type ordinals share the same integer text row.
                7, 8, 9 -> ItemDataEntryType.INTEGER_TEXT_VIEW
                10 -> ItemDataEntryType.MEDIUM_INTEGER_TEXT_VIEW
                11 -> ItemDataEntryType.CHECK_BOX
                12 -> ItemDataEntryType.PICTURE_PICKER
                13 -> ItemDataEntryType.AUDIO_PICKER
                14 -> ItemDataEntryType.STRUCTURE_TOOL_HEADER
                15 -> ItemDataEntryType.STRUCTURE_TOOL_FOOTER
                else -> ItemDataEntryType.UNK
            }
        }
        // The enum's code is returned rather than its ordinal; onCreateViewHolder searches the
        // enum values for a matching code to recover the type.
        return viewType.code
    }

    // Binding reuses the holder's existing layout model object and only replaces its contents.
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // The cast throws if a holder is not a BaseInputLayoutViewHolder.
        val holder = viewHolder as BaseInputLayoutViewHolder

        // A selected holder is left untouched, so rebinding does not overwrite a row the user is
        // working in; binding is also skipped before values and structure exist, and when the
        // position is past the end of entryWrappers.
        if (!holder.selected && (presenter as DataEntryPresenter).hasValues
            && (presenter as DataEntryPresenter).hasStructure
            && (presenter as DataEntryPresenter).entryWrappers.size > position) {

            val mInputModel =
                ((presenter as DataEntryPresenter).entryWrappers)[position]
            var pictureName: String? = null
            // Only picture rows get a name: the layer is looked up by the current project's name
            // and its name is used. Other rows pass null.
            if (holder is PicturePickerViewHolder) {
                pictureName = ((presenter as DataEntryPresenter).dataModel.intPreferenceReader.prefs.getLayer((presenter as DataEntryPresenter)
                    .dataModel.intPreferenceReader.project.getName())
                    .name)
            }

            var audioName: String? = null
            // Audio rows use the same layer lookup but take its summary instead of its name.
            if (holder is AudioPickerViewHolder) {
                audioName = (presenter as DataEntryPresenter).dataModel.intPreferenceReader.prefs.getLayer(
                    (presenter as DataEntryPresenter).dataModel.intPreferenceReader.project.getName())
                    .summary
            }

            // Combines the presenter's new-item and pending flags with this row's wrapper and the
            // optional picture and audio names.
            val mInputLayoutModel = InputLayoutModel(
                (presenter as DataEntryPresenter).isNewItem(),
                (presenter as DataEntryPresenter).isPending,
                mInputModel,
                pictureName,
                audioName)

            holder.inputLayoutModel.setInputLayoutModel(mInputLayoutModel)
        }


    }

    // Only audio rows do work here; every other holder type passes through unchanged.
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as BaseInputLayoutViewHolder
        if (holder is AudioPickerViewHolder) {
            // The adapter position is the key into RecorderCache, matching the key used when the
            // view was detached.
            val position = holder.getAdapterPosition()
            val view = holder.mInputLayout
            // A cached controller means this row was detached earlier; a missing one means the row
            // is shown for the first time or was never cached.
            var recordingController = RecorderCache.recorders[position]

            if (recordingController == null) {
                // A fresh controller is bound to this layout as its listener and to the layout's
                // context.
                recordingController =
                    AudioRecordingController(view, view.context)
                view.recordingController = recordingController
                val helper = view.helper
                // Without a helper the controller is attached but no controls are set up.
                if (helper != null) {
                    // 1: no audio, 2: audio not exported, 3: recorded audio to play back
                    val index = if (helper.inputModel?.fieldDefinition?.defaultValue != ""
                                && helper.inputModel?.fieldDefinition?.defaultValue != null) {
                        val defaultAudio = helper.inputModel!!.fieldDefinition.defaultValue
                        val notExported = if (defaultAudio is NamedBytes) {
                            defaultAudio.fileName != ""
                                    && (defaultAudio.data.isEmpty() || defaultAudio.data.size == 1)
                        } else {
                            true
                        }
                        if (notExported) 2
                        else 3
                    } else {
                        1
                    }

                    // The chosen index is kept on the helper so the layout's own logic can see
                    // which state it is in.
                    helper.index = index

                    when (index) {
                        1 -> {
                            val listener = helper.listener as AudioPickerLayout?
                            listener!!.showRecordingTitle()
                        }
                        // Not-exported state: the title container is hidden and its text set to
                        // the not-exported message, and the separate not-exported panel is shown.
                        2 -> {
                            val listener = helper.listener as AudioPickerLayout?
                            val recordingTitleContainer =
                                listener!!.findViewById<LinearLayout>(R.id.recording_title_layout)
                            recordingTitleContainer.visibility = View.GONE
                            val recordingTitle =
                                listener.findViewById<TextView>(R.id.tv_recording_title)
                            recordingTitle.setText(listener.getResources()
                                .getString(R.string.recording_not_exported))
                            val notExportedContainer =
                                listener.findViewById<LinearLayout>(R.id.audio_not_exported_layout)
                            notExportedContainer.visibility = View.VISIBLE
                        }
                        // Playback state: the title is hidden, the play icon and playback-side
                        // click listeners are installed, the recording panel is shown without a
                        // save button, and the default audio is loaded into the layout's
                        // controller.
                        3 -> {
                            val listener = helper.listener as AudioPickerLayout?
                            val recordingTitleContainer =
                                listener!!.findViewById<LinearLayout>(R.id.recording_title_layout)
                            recordingTitleContainer.visibility = View.GONE

                            // The icon is only swapped when resources are available; the click
                            // listeners below are installed either way.
                            if (listener.getResources() != null) {
                                listener.findViewById<AppCompatImageView>(R.id.play_pause_recording)
                                    .setImageDrawable(listener.getResources()
                                        .getDrawable(R.drawable.ic_play_arrow_24px, null))
                            }
                            // Listener index 0 is wired to the play/pause button and index 1 to
                            // the remove button.
                            listener.findViewById<AppCompatImageView>(R.id.play_pause_recording)
                                .setOnClickListener(AudioPickerPrimaryClickListener(0, listener))
                            listener.findViewById<AppCompatImageView>(R.id.ic_remove_recording)
                                .setOnClickListener(AudioPickerPrimaryClickListener(1, listener))
                            val recordingLayout =
                                listener.findViewById<LinearLayout>(R.id.recording_layout)
                            recordingLayout.visibility = View.VISIBLE
                            val saveButton = listener.findViewById<AppCompatImageView>(R.id.ic_save_recording)
                            saveButton.visibility = View.GONE

                            val mInputModel = listener.inputModel
                            val defaultAudio = mInputModel?.fieldDefinition?.defaultValue
                            // Only NamedBytes defaults can be loaded; for any other default the
                            // controller is left empty.
                            if (defaultAudio is NamedBytes) {
                                val controller = listener.recordingController
                                controller?.loadAudio(defaultAudio)
                            }
                        }
                    }
                }
            } else {
                // A reused controller may come from a different view instance after recycling, so
                // its listener and context are pointed at the current layout before anything else
                // uses it.
                recordingController.listener = view
                recordingController.context = view.context
                view.recordingController = recordingController
                val helper = view.helper
                if (helper != null) {
                    val state = recordingController.state
                    // Only an in-progress recording restores its controls; any other cached state
                    // leaves the layout as it was inflated and bound.
                    if (state == RecorderState.RECORDING) {
                        val listener = helper.listener as AudioPickerLayout?

                        val recordingTitleContainer =
                            listener!!.findViewById<LinearLayout>(R.id.recording_title_layout)
                        recordingTitleContainer.visibility = View.GONE

                        // While recording, the button shows pause and gets the recording-side
                        // listeners (index 0 for pause, 1 for remove), and the save button is
                        // shown.
                        listener.findViewById<AppCompatImageView>(R.id.play_pause_recording)
                            .setImageDrawable(
                                listener.getResources()
                                    .getDrawable(R.drawable.ic_pause_24px, null))
                        listener.findViewById<AppCompatImageView>(R.id.play_pause_recording)
                            .setOnClickListener(AudioPickerSecondaryClickListener(0, listener))
                        listener.findViewById<AppCompatImageView>(R.id.ic_remove_recording)
                            .setOnClickListener(AudioPickerSecondaryClickListener(1, listener))
                        val recordingLayout =
                            listener.findViewById<LinearLayout>(R.id.recording_layout)
                        recordingLayout.visibility = View.VISIBLE
                        val saveButton = listener.findViewById<AppCompatImageView>(R.id.ic_save_recording)
                        saveButton.visibility = View.VISIBLE
                        // Pushes the controller's current progress to its listener, which is now
                        // this layout, so the progress display resumes where it left off.
                        val controller = listener.recordingController
                        if (controller != null) {
                            controller.listener.setRecordingProgress(controller.progress)
                        }
                    }
                }
            }
        }
    }

    // Stores the audio row's controller so a later attach at the same position can pick it up; put
    // replaces any controller already stored for that position.
    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as BaseInputLayoutViewHolder
        if (holder is AudioPickerViewHolder) {
            val position = holder.getAdapterPosition()
            val view = holder.mInputLayout
            val controller = view.recordingController
            // A layout that never got a controller leaves the cache unchanged.
            if (controller != null) {
                RecorderCache.recorders.put(position, controller)
            }
        }
    }

    // Converts the code from getItemViewType back to an enum value; a code that matches no value
    // becomes UNK and falls to the unknown-input layout in the else branch.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: BaseInputLayoutViewHolder
        val inflater = LayoutInflater.from(viewGroup.context)

        val validViewTypes = ItemDataEntryType.values()
        val viewTypeNumber = validViewTypes.firstOrNull { type -> type.code == viewType }
                                                    ?: ItemDataEntryType.UNK

        when (viewTypeNumber) {
            // Each branch inflates its own row layout without attaching it to the parent, which
            // RecyclerView does itself.
            ItemDataEntryType.INTEGER_INTERVAL -> {
                val viewRoot = inflater.inflate(
                    R.layout.item_integer_interval_input,
                    viewGroup,
                    false)
                viewHolder =
                    ItemIntegerIntervalViewHolder(
                        viewRoot)
            }
            ItemDataEntryType.INTEGER_TEXT_VIEW -> {
                val viewRoot = inflater.inflate(R.layout.item_integer_text_input, viewGroup, false)
                viewHolder = ItemIntegerTextViewHolder(viewRoot)
            }
            // Medium integers reuse the integer text layout and differ only in the holder class.
            ItemDataEntryType.MEDIUM_INTEGER_TEXT_VIEW -> {
                val viewRoot = inflater.inflate(R.layout.item_integer_text_input, viewGroup, false)
                viewHolder = ItemMediumIntegerViewHolder(viewRoot)
            }
            ItemDataEntryType.DOUBLE_INTERVAL -> {
                val viewRoot = inflater.inflate(
                    R.layout.item_double_interval_input,
                    viewGroup,
                    false)
                viewHolder =
                    ItemDoubleIntervalViewHolder(viewRoot)
            }
            ItemDataEntryType.DOUBLE_TEXT_VIEW -> {
                val viewRoot = inflater.inflate(R.layout.item_double_text_input, viewGroup, false)
                viewHolder = ItemDoubleTextViewHolder(viewRoot)
            }
            ItemDataEntryType.TEXT_VIEW -> {
                val viewRoot = inflater.inflate(R.layout.item_text_input, viewGroup, false)
                viewHolder =
                    ItemTextViewHolder(viewRoot)
            }
            ItemDataEntryType.PICK_LIST -> {
                val viewRoot = inflater.inflate(R.layout.item_pick_list_input, viewGroup, false)
                viewHolder = ItemPickListViewHolder(viewRoot)
            }
            ItemDataEntryType.CHECK_BOX -> {
                val viewRoot = inflater.inflate(R.layout.item_check_box_input, viewGroup, false)
                viewHolder = ItemCheckBoxViewHolder(viewRoot)
            }
            ItemDataEntryType.TIME_PICKER -> {
                val viewRoot = inflater.inflate(R.layout.item_time_picker_input, viewGroup, false)
                viewHolder = ItemTimePickerViewHolder(viewRoot)
            }
            ItemDataEntryType.DATE_TIME_PICKER -> {
                val viewRoot = inflater.inflate(
                    R.layout.item_date_time_picker_input,
                    viewGroup,
                    false)
                viewHolder =
                    ItemDateTimePickerViewHolder(viewRoot)
            }
            ItemDataEntryType.DATE_PICKER -> {
                val viewRoot = inflater.inflate(
                    R.layout.item_date_picker_input,
                    viewGroup,
                    false)
                viewHolder =
                    ItemDatePickerViewHolder(viewRoot)
            }
            ItemDataEntryType.PICTURE_PICKER -> {
                val viewRoot = inflater.inflate(
                    R.layout.item_picture_picker_input,
                    viewGroup,
                    false)
                viewHolder =
                    PicturePickerViewHolder(viewRoot)
            }
            ItemDataEntryType.AUDIO_PICKER -> {
                val viewRoot = inflater.inflate(
                    R.layout.item_audio_picker_input,
                    viewGroup,
                    false)
                viewHolder =
                    AudioPickerViewHolder(viewRoot)
            }
            ItemDataEntryType.STRUCTURE_TOOL_HEADER -> {
                val viewRoot = inflater.inflate(
                    R.layout.item_structure_tool_header,
                    viewGroup,
                    false)
                viewHolder =
                    StructureToolHeaderViewHolder(viewRoot)
            }
            // The footer has no dedicated holder class and uses the generic ButterKnife
            // input-layout holder.
            ItemDataEntryType.STRUCTURE_TOOL_FOOTER -> {
                val viewRoot = inflater.inflate(
                    R.layout.item_structure_tool_footer,
                    viewGroup,
                    false)
                viewHolder =
                    ButterKnifeInputLayoutViewHolder(viewRoot)
            }
            else -> {
                val viewRoot = inflater.inflate(
                    R.layout.item_unknown_input,
                    viewGroup,
                    false)
                viewHolder =
                    PlainInputLayoutViewHolder(viewRoot)
            }
        }


        // The presenter keeps only the most recently created audio holder, so with several audio
        // rows earlier ones are replaced. A header holder's layout instead gets the presenter as
        // its structure tool picker listener.
        if (viewHolder is AudioPickerViewHolder) {
            (presenter as DataEntryPresenter).audioPickerHolder = viewHolder
        } else if(viewHolder is StructureToolHeaderViewHolder) {
            (viewHolder as StructureToolHeaderViewHolder).mInputLayout.structureToolPickerListener = presenter as DataEntryPresenter
        }

        return viewHolder
    }
}
