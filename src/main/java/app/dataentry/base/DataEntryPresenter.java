/*
 * Drives a data-entry form for one item, from loading its parts to saving or discarding the edits.
 * loadItem stores the key and server id and starts background load tasks in parallel; the load
 * tasks call isComplete, and the one caller that gets true runs buildEntryViews. buildEntryViews
 * groups constrained entries between a structure tool header and footer. It gives each entry value
 * bindings and its stored value, and createEntry wraps it as an InputModel in entryWrappers.
 * expand validates every wrapper, scrolls to the first error and, when all pass, stops audio and
 * starts SaveLocationTask with the subclass's locations. cancel leaves the form and throws away an
 * unsaved recording.
 */
package app.dataentry.base;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.cache.AudioCacheMarker;
import app.audio.cache.RecorderCache;
import app.audio.recorder.AudioRecordingController;
import app.audio.recorder.RecorderState;
import app.constraints.EnabledBinding;
import app.constraints.ValueBinding;
import r1.b.a.u.a.converter.BaseTypeMapper;
import r1.b.a.u.a.converter.CalendarTypeMapper;
import r1.b.a.u.a.converter.ChoiceTypeMapper;
import r1.b.a.u.a.converter.DateListTypeMapper;
import r1.b.a.u.a.converter.ExtendedTypeMapper;
import r1.b.a.u.a.converter.ExtraTypeMapper;
import r1.b.a.u.a.converter.ListTypeMapper;
import r1.b.a.u.a.converter.ObjectTypeMapper;
import r1.b.a.u.a.converter.StringTypeMapper;
import r1.b.a.b.p.tasks.LoadAttributesTask;
import r1.b.a.b.p.tasks.LoadEntriesTask;
import r1.b.a.b.p.tasks.LoadFeaturesTask;
import r1.b.a.b.p.tasks.SaveLocationTask;
import app.form.input.InputModel;
import app.layer.task.EditUseCase;
import app.map.itemactions.ItemActionsCallbacks;
import app.map.util.MapDomainUtils;
import app.model.FieldGroup;
import app.model.FieldSpec;
import app.model.ParamValue;
import app.models.LayerDetails;
import app.parameters.FieldType2;
import app.parameters.ParameterName;
import app.solver.EnumTables;
import app.sync.ServiceContainer;
import app.tools.fragment.StructureToolMethod;
import app.tools.presenter.ToolAction;
import app.ui.lorvinia.ExpanderBase;
import app.ui.lorvinia.ExpanderEventListener;
import app.ui.validation.factory.CheckedRuleFactory;
import app.ui.validation.factory.DefaultRuleFactory;
import app.ui.validation.factory.RequiredRuleFactory;
import app.ui.validation.factory.RuleFactory;
import model.rule.Rule;
import model.value.TypedValue2;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;
import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;
import com.zenvezo.discovermobile.widget.itemdataentries.viewholders.AudioPickerViewHolder;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DataEntryPresenter<ItemType> extends ExpanderBase implements PicklistHost, ToolAction {

    /**
     * Key of the item being edited; loadItem passes it to every load task it starts.
     */
    public String itemKey;

    /**
     * Null for an item not yet on the server; isNewItem tests it, and only a non-null id starts
     * LoadAttributesTask.
     */
    public Long serverId;

    /**
     * Assigned through setItem; expand saves only while this is non-null.
     */
    public ItemType item;

    /**
     * Load-progress flags read by isComplete; volatile so a write made on another thread is seen
     * by the reader.
     */
    public volatile boolean hasStructure;
    public volatile boolean hasValues;
    public volatile boolean isNewRecord;
    /**
     * Set by the one load task that finds the presenter complete: it alone builds the entry views.
     */
    public boolean built;
    /**
     * Set by forms that show the alternate sheet title; false by default.
     */
    public boolean useAlternateLayout;

    /**
     * Field specs in display order; buildEntryViews reorders this list in place and inserts the
     * structure tool header and footer into it.
     */
    public List<FieldSpec> entries;
    public List<Rule> definitions;
    /**
     * Keyed by lower-cased field name, as built by indexDefinitionsByName and read by
     * definitionFor.
     */
    public Map<String, Rule> definitionsByName;

    public ServiceContainer dataModel;
    public ItemActionsCallbacks taskController;
    /**
     * One wrapper per entry in creation order, so a wrapper's index doubles as its adapter
     * position in expand.
     */
    public List<InputModel> entryWrappers;
    /**
     * Wrappers whose rule is constrained, a subset of entryWrappers filled by createEntry.
     */
    public List<InputModel> flaggedEntries;
    /**
     * Stored values keyed by the exact entry name (not lower-cased); buildEntryViews copies a
     * present value into the entry's default.
     */
    public Map<String, Object> values;
    /**
     * The last wrapper created whose definition has discoverCode and no picklist.
     */
    public InputModel focusedEntry;

    /**
     * When non-null, expand and cancel cast it to AudioPickerViewHolder to reach the recorder
     * layout.
     */
    public AudioCacheMarker audioPickerHolder;

    public synchronized boolean isComplete() {
        // This needs at least one entry, values and structure marked as loaded, and isNewRecord as
        // set by loadItem. The load tasks run in parallel and each asks once its part is in: the
        // first to find all parts in gets true, the others false, so the views are built once.
        boolean complete = !entries.isEmpty() && hasValues && hasStructure && isNewRecord && !built;
        // Latching built inside this synchronized method makes the check and the latch one step,
        // so two threads cannot both see true.
        built |= complete;
        return complete;
    }

    /**
     * Runs in two passes: the first regroups constrained entries, and the second builds bindings
     * and a wrapper for every entry, header and footer included.
     */
    public void buildEntryViews() {
        /* Group the constrained entries together, bracketed by a structure tool header and footer. */
        ArrayList locationIds = new ArrayList<Integer>();
        map.form.field.FieldType2 orientationType = null;

        // Records the index of each constrained entry and the first non-null parameterType among
        // them.
        for (FieldSpec entry : entries) {
            Rule defn = definitionFor(entry);
            if (defn.constrained) {
                if (orientationType == null && defn.parameterType != null) {
                    orientationType = defn.parameterType;
                }
                locationIds.add(entries.indexOf(entry));
            }
        }

        // Moves each later constrained entry to sit right after the first one. Example:
        // constrained at 1, 4 and 6; entry 4 moves to 2, then entry 6 moves to 3. Indices above
        // the one moved are unchanged, so the recorded positions stay valid.
        if (locationIds.size() > 0) {
            int index = (Integer) locationIds.get(0);
            for (int i = 1; i < locationIds.size(); i++) {
                int destIndex = (Integer) locationIds.get(i);
                FieldSpec entryAt = entries.get(destIndex);
                entries.remove(entryAt);
                entries.add(index + locationIds.indexOf(destIndex), entryAt);
            }

            // The header goes at the group start and shifts the group down by one, so the footer
            // index is start + size + 1. Example: group 1..3 becomes 2..4 and the footer lands at
            // 5.
            int groupStart = (Integer) locationIds.get(0);
            FieldSpec gspc = new FieldSpec(FieldType2.STRUCTURE_TOOL_HEADER, "");
            // UNK remains when no constrained entry had a parameterType, or when its ordinal is
            // neither 19 nor 20.
            StructureToolMethod method = StructureToolMethod.UNK;

            // Parameter type ordinals 19 and 20 select the structure tool method
            switch (orientationType == null ? -1 : orientationType.ordinal()) {
                case 20:
                    method = StructureToolMethod.RHR;
                    break;
                case 19:
                    method = StructureToolMethod.DIP_DIRECTION;
                    break;
            }

            // The header carries the chosen method as its default value.
            gspc.defaultValue = method;
            FieldSpec gspcEnd = new FieldSpec(FieldType2.STRUCTURE_TOOL_FOOTER, "");

            entries.add(groupStart, gspc);
            entries.add(groupStart + locationIds.size() + 1, gspcEnd);
        }

        for (FieldSpec entry : entries) {
            Rule defn = definitionFor(entry);
            // The picklist option is read from preferences for each entry and passed only to
            // ChoiceTypeMapper.
            String choice = dataModel.mapPreferences.getPicklistOption();
            List<TypedValue2> specialValues = defn.typedValues;
            List<ValueBinding<Object>> bindings = new ArrayList<>();

            List<BaseTypeMapper> typeMapper = new ArrayList();

            // Value mappers are chosen by the ordinal of the entry's data type
            switch (defn.dataType.ordinal()) {
                case 0:
                    typeMapper.add(new ChoiceTypeMapper(choice));
                    break;
                case 1:
                    typeMapper.add(new ListTypeMapper());
                    break;
                case 2:
                    typeMapper.add(new CalendarTypeMapper());
                    break;
                case 3:
                    typeMapper.add(new DateListTypeMapper());
                    break;
                case 4:
                    typeMapper.add(new ObjectTypeMapper());
                    break;
                case 5:
                case 6:
                    typeMapper.add(new ExtraTypeMapper());
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                    typeMapper.add(new StringTypeMapper());
                    break;
                case 11:
                    typeMapper.add(new ExtendedTypeMapper());
                    break;
                default:
                    break;
            }

            // A data type outside the switch leaves no mapper, so the entry gets no bindings from
            // its typed values; null typed values are skipped.
            if (!typeMapper.isEmpty()) {
                for (TypedValue2 each : specialValues) {
                    if (each == null) continue;
                    for (BaseTypeMapper base : typeMapper) {
                        List<ValueBinding<Object>> values = base.createModels(each);

                        // A parameter whose field type has one of the four listed labels also gets
                        // a disabled binding, placed before that mapper's own bindings.
                        if(each.type == ParameterName.PARAMETER){
                            if (each.value instanceof map.form.field.FieldType2 &&
                                    (((map.form.field.FieldType2) each.value).label.equals("GPS_DateTime") ||
                                    ((map.form.field.FieldType2) each.value).label.equals("CurrentDate") ||
                                    ((map.form.field.FieldType2) each.value).label.equals("CurrentTime") ||
                                    ((map.form.field.FieldType2) each.value).label.equals("CurrentDateTime"))) {
                                bindings.add((ValueBinding) new EnabledBinding(false));
                            }
                        }

                        if (!values.isEmpty()) {
                            bindings.addAll(values);
                        }

                    }
                }
            }

            // Only an entry with a stored value gets a new default; without one it keeps whatever
            // default it already had.
            if (values.keySet().contains(entry.name)) {
                Object currentValue = values.get(entry.name);

                boolean isLookupTable = Boolean.FALSE;
                // A definition counts as a lookup table if any rule pair is named LookupTable.
                Iterator<ParamValue> iterator = defn.rulePairs.iterator();

                while(iterator.hasNext()) {
                    ParamValue pair = iterator.next();
                    if ("LookupTable".equals(pair.name)) {
                        isLookupTable = Boolean.TRUE;
                        break;
                    }
                }

                if (isLookupTable) {
                    // With the Code option, a string value loses its bracketed label, e.g. "A1
                    // [Label]" becomes "A1".
                    if (dataModel.mapPreferences.getPicklistOption().equals("Code")) {
                        if (currentValue instanceof String) {
                            currentValue = currentValue.toString().split(" \\[")[0];
                        }
                    } else {
                        // Otherwise the description found in extras under the value's text is
                        // appended, e.g. "A1" with description "Label" becomes "A1 [Label]". A
                        // missing entry or an empty description leaves the value as it is.
                        LayerDetails details = null;
                        String label = "";

                        if (currentValue != null) {
                            details = defn.extras.get(currentValue.toString());
                        }

                        if (details != null) {
                            label = details.description;
                        }

                        if (!label.equals("")) {
                            currentValue = currentValue + " [" + label + "]";
                        }
                    }
                }

                entry.defaultValue = currentValue;
            }

            createEntry(entry, bindings, defn);
        }
    }

    /**
     * Lookup ignores case; a name with no definition gets a rule built from the spec on each call,
     * and that rule is not stored in the map.
     */
    public final Rule definitionFor(FieldSpec entry) {
        boolean isDefined = definitionsByName.keySet().contains(entry.name.toLowerCase());
        return isDefined ? definitionsByName.get(entry.name.toLowerCase()) : MapDomainUtils.createFieldModel(new FieldGroup(entry));
    }

    /**
     * When two definitions share a lower-cased name, the later one replaces the earlier.
     */
    public Map<String, Rule> indexDefinitionsByName(List<Rule> definitions) {
        Map<String, Rule> flaggedEntries = new HashMap<>();
        for (Rule definition : definitions) {
            flaggedEntries.put(definition.fieldName.toLowerCase(), definition);
        }
        return flaggedEntries;
    }

    public List<Rule> lookupDefinitions(String definitionKey) {
        return dataModel.structureFieldReader.buildStructures(definitionKey);
    }

    /**
     * Keeps the spec of every wrapper with a non-empty name, which drops the header and footer
     * built with empty names; values are not checked.
     */
    public final List<FieldSpec> collectFilledItems() {
        ArrayList<FieldSpec> filledItems = new ArrayList<>();
        Iterator<InputModel> iterator = entryWrappers.iterator();

        while(iterator.hasNext()) {
            InputModel entryWrapper = iterator.next();
            FieldSpec item = entryWrapper.fieldDefinition;
            if (!item.name.isEmpty()) {
                filledItems.add(item);
            }
        }

        return filledItems;
    }

    /**
     * The view is cast to PicklistCallback here; notifyEntriesChanged, expand and cancel cast
     * further to PicklistFragment, so the view must be one.
     */
    @Override
    public PicklistCallback getHost() {
        return (PicklistCallback)(ExpanderEventListener) getView();
    }

    public boolean hasItem() {
        return item != null;
    }

    /**
     * New means no server id; loadItem sets isNewRecord from the same test.
     */
    public final boolean isNewItem() {
        return serverId == null;
    }

    /**
     * Points handed to SaveLocationTask as an array when expand saves.
     */
    public abstract List<LatLng> getLocations();

    /**
     * Save hooks taking the locations and filled specs; only the variant for an existing item also
     * takes the server id.
     */
    public abstract Long updateItem(List<LatLng> locations, Long serverId, String key, List<FieldSpec> filledItems);

    public abstract Long createItem(List<LatLng> locations, String key, List<FieldSpec> filledItems);


    /**
     * Does nothing while detached; otherwise the whole adapter is refreshed and the expander is
     * reset.
     */
    public void notifyEntriesChanged() {
        if (!isDetached()) {
            PicklistFragment fragment = (PicklistFragment)getHost();
            RecyclerView.Adapter adapter = fragment.itemDataEntryAdapter;
            adapter.notifyDataSetChanged();
            hideAndReset();
        }
    }

    public void setItem(ItemType item) {
        this.item = item;
        // Shows the picture control; cancel pushes false to the same subject to hide it again.
        dataModel.fieldTypeResolver.pictureVisible.onNext(Boolean.TRUE);
    }

    /**
     * Validates every wrapper without stopping early, so each failing entry gets its message, but
     * only the first one is scrolled to. Saving needs no errors and a non-null item; otherwise the
     * save button is re-enabled.
     */
    @Override
    public void expand() {
        boolean hasErrors = false;

        for (InputModel entryWrapper : entryWrappers) {
            int errorsign = entryWrapper.validate();
            // 4 is the result for an entry without errors
            if (errorsign != 4) {
                // Remembers whether the row already showed an error, so only a newly failing row
                // is refreshed.
                boolean isCurrentError = entryWrapper.hasError;
                // A positive resource id gives a message formatted with the field name; otherwise
                // the wrapper's own info message is used.
                if (EnumTables.toResourceId(errorsign) > 0) {
                    Fragment host = (Fragment)this.getHost();
                    int messageId = EnumTables.toResourceId(errorsign);
                    entryWrapper.pendingError = String.format(host.getString(messageId), entryWrapper.fieldDefinition.name);
                } else {
                    entryWrapper.pendingError = entryWrapper.infoMessage;
                }

                entryWrapper.hasError = true;
                if (!isCurrentError) {
                    PicklistCallback host = this.getHost();
                    int entryPosition = entryWrappers.indexOf(entryWrapper);
                    ((PicklistFragment)host).refreshItemAt(entryPosition);
                }

                if (!hasErrors) {
                    // Scroll to the first entry with an error
                    int entryPosition = entryWrappers.indexOf(entryWrapper);
                    if (!isDetached()) {
                        if (isExpanded) {
                            hideAndReset();
                        }
                        PicklistFragment fragment = (PicklistFragment)this.getHost();
                        // If any view lookup below fails, location stays at zero and the scroll
                        // goes to the top.
                        int[] location = new int[2];
                        RecyclerView recyclerView = fragment.getRecyclerView();
                        if (recyclerView != null) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                View entryView = layoutManager.findViewByPosition(entryPosition - 2);
                                if (entryView != null) {
                                    entryView.getLocationInWindow(location);
                                }
                            }
                        }
                        NestedScrollView scrollView = (NestedScrollView)fragment.findCachedViewById(R.id.scroll_view_data_entry);
                        if (scrollView != null) {
                            scrollView.smoothScrollTo(0, location[1]);
                        }
                    }
                    hasErrors = true;
                }
            }
        }

        if (!hasErrors && this.item != null) {
            this.isCollapsed = false;
            ((ItemActionsConstraintLayout)((PicklistFragment)this.getHost()).findCachedViewById(R.id.save_item)).setEnabled(false);
            dataModel.analyticsModule.logEvent("android_feature_save_data_entry_changes", null);

            AudioCacheMarker holder = this.audioPickerHolder;
            if (holder != null) {
                AudioPickerLayout layout = ((AudioPickerViewHolder)holder).mInputLayout;
                // RecorderCache.recorders is cleared before any save, whatever the recorder state.
                RecorderCache.recorders.clear();
                RecorderState state = layout.state;
                RecorderState noAction = RecorderState.NO_ACTION;

                // Stop any recording or playback before saving
                if (state != noAction) {
                    // Marking the layout as saving stops cancel from deleting the recorded file.
                    layout.saving = true;
                    // Recording or paused recording is stopped through the layout; playing or
                    // paused playback releases the player and resets the controller, and any other
                    // state is left alone.
                    if (state != RecorderState.RECORDING && state != RecorderState.RECORDING_PAUSED) {
                        if (state == RecorderState.PLAYING || state == RecorderState.PLAYING_PAUSED) {
                            AudioRecordingController controller = layout.recordingController;
                            if (controller != null) {
                                MediaPlayer player = controller.player;
                                if (player != null) {
                                    player.release();
                                }
                                controller.player = null;
                                controller.state = noAction;
                                controller.stopProgressTimer();
                            }
                        }
                    } else {
                        layout.stopRecording();
                    }
                }
            }

            // Saving runs as a background task fed with the subclass's locations.
            new SaveLocationTask(this).execute(getLocations().toArray(new LatLng[0]));
        } else {
            ((ItemActionsConstraintLayout)((PicklistFragment)this.getHost()).findCachedViewById(R.id.save_item)).setEnabled(true);
        }
    }

    /**
     * A new item closes the item actions and an existing one returns to the item list; the picture
     * control is hidden and the host's subscription is disposed in both cases.
     */
    @Override
    public void cancel() {
        if (this.taskController != null) {
            if (this.isNewItem()) {
                this.taskController.close();
            } else {
                this.taskController.showItems();
            }
        }

        dataModel.fieldTypeResolver.pictureVisible.onNext(Boolean.FALSE);
        io.reactivex.rxjava3.disposables.Disposable adjustHeightTask = ((PicklistFragment)this.getHost()).subscription;
        adjustHeightTask.dispose();
        AudioCacheMarker holder = this.audioPickerHolder;
        if (holder == null) {
            return;
        }
        AudioPickerLayout layout = ((AudioPickerViewHolder)holder).mInputLayout;
        RecorderCache.recorders.clear();
        RecorderState state = layout.state;

        // Discard an unsaved recording
        if (state != RecorderState.NO_ACTION && !layout.saving) {
            if (state == RecorderState.RECORDING) {
                layout.stopRecording();
            } else if (state == RecorderState.PLAYING) {
                layout.stopPlayback();
            }

            // The state is read again after stopping; if it still shows recording, the input value
            // is cleared.
            RecorderState currentState = layout.state;
            if (currentState == RecorderState.RECORDING || currentState == RecorderState.RECORDING_PAUSED) {
                InputModel inputModel = layout.inputModel;

                if (inputModel != null) {
                    inputModel.setValue((Object)null);
                }
            }

            // The controller's output file is deleted if it exists, so an unsaved recording leaves
            // no file behind.
            AudioRecordingController controller = layout.recordingController;
            if (controller != null) {
                String filePath = controller.outputFilePath;
                if (filePath != null) {
                    if ((new File(filePath)).exists()) {
                        (new File(filePath)).delete();
                    }
                }
            }
        }

    }

    /**
     * The fields are set before any task starts. executeOnExecutor with the thread pool lets the
     * tasks run at the same time rather than one after another; LoadAttributesTask gets the id as
     * text plus the key.
     */
    public void loadItem(final Long serverId, String itemKey) {
        this.itemKey = itemKey;
        this.serverId = serverId;
        this.isNewRecord = serverId == null;
        (new LoadEntriesTask((DataEntryPresenter)this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{itemKey});
        (new LoadFeaturesTask((DataEntryPresenter)this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{itemKey});
        if (serverId != null) {
            (new LoadAttributesTask((DataEntryPresenter)this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{serverId.toString(), itemKey});
        }

    }

    public abstract EditUseCase createEntryManager();

    /**
     * Validation rules are built from definition.specialValues, while the value bindings come from
     * the typed values used in buildEntryViews.
     */
    public InputModel createEntry(FieldSpec entry, List<ValueBinding<Object>> models, Rule definition) {
        List<TypedValue2> specialValues = definition.specialValues;
        RuleFactory factory = null;
        // Validation rule factories are chosen by the ordinal of the entry's data type
        switch(definition.dataType.ordinal()) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
                factory = (RuleFactory)(new DefaultRuleFactory());
                break;
            case 1:
                factory = (RuleFactory)(new CheckedRuleFactory());
                break;
            case 2:
            case 3:
                factory = (RuleFactory)(new RequiredRuleFactory());
                break;
            // Other data types get no factory and so no validation rules; null special values and
            // null rules are skipped.
            default:
                break;
        }

        List<app.ui.validation.Rule<Object, View>> bindables = new ArrayList<>();
        if (factory != null) {
            for (TypedValue2 each : specialValues) {
                if (each == null) {
                    continue;
                }

                app.ui.validation.Rule<Object, View> rule = factory.createRule(each);
                if (rule != null) {
                    bindables.add(rule);
                }
            }
        }

        // The wrapper is told whether the item is new, using the same server-id test as isNewItem.
        InputModel entryWrapper = new InputModel(entry, models, bindables, isNewItem());
        // A picklist entry gets a selection listener; otherwise a discoverCode entry becomes
        // focusedEntry.
        if (definition.hasPickList()) {
            entryWrapper.valueListener = new OptionSelectListener(this, entryWrapper, definition);

        } else if (definition.discoverCode) {
            focusedEntry = entryWrapper;
        }

        // Appending keeps entryWrappers in the same order as entries, which the adapter positions
        // in expand rely on.
        entryWrappers.add(entryWrapper);
        if (definition.constrained) {
            flaggedEntries.add(entryWrapper);
        }

        return entryWrapper;
    }

    public DataEntryPresenter() {
        // The collections start empty so the load tasks and buildEntryViews can add to them
        // without null checks.
        this.definitions = new ArrayList();
        this.definitionsByName = new HashMap();
        this.entryWrappers = new ArrayList();
        this.flaggedEntries = new ArrayList();
        this.values = new HashMap<>();
    }

    {
        // This instance initializer runs before the constructor body, so entries and the load
        // flags are set before the constructor's own assignments.
        this.hasStructure = false;
        this.hasValues = false;
        this.isNewRecord = false;
        this.entries = new ArrayList();
    }
}
