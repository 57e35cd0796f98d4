/*
 * Handles clicks for many unrelated screens through one listener. The int action chooses a branch,
 * and target is cast to the type that branch expects, so the pair given at construction must
 * match. The branches cover several jobs: starting navigation to a searched feature, saving a
 * text-label field, copying a polygon into another layer and drawing it, recording and clearing
 * audio, photo capture, date and time pickers, posting selections to shared LiveData singletons,
 * and closing dialogs. Shared state lives in static registries such as RequestRegistry,
 * PhotoRegistry and PlaybackState, and in LiveData instances that other code observes. Required
 * fields that are still unset throw at once.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.model.FieldSpec;
import map.layer.model.shape.PolygonFeature;
import app.layer.edit.EditItem;
import app.polygon.entries.PolygonDataEntriesFragment;
import app.polygon.entries.PolygonDataEntriesListener;
import app.polygon.entries.PolygonDataEntriesPresenter;
import app.polygon.entries.PolygonDataEntriesPresenterImpl;
import app.polygon.entries.PolygonDataEntriesView;
import app.map.overlay.ColorLayer;
import app.layers.fieldpicker.FieldSelectorFragment;
import app.layers.layerlist.LayersSelectorFragment;
import app.fragment.dismiss.FragmentCloseHolder;
import app.fragment.dismiss.FragmentCloser;
import app.location.gps.LocationController;
import app.location.gps.MainPresenter;
import app.location.gps.MainView;
import app.location.gps.PresenterHolder;
import app.layer.ui.LayerCallback;
import app.layer.ui.LayerControlPresenter;
import app.map.MapDrawController;
import app.map.NamedLayerId;
import app.map.drawn.LayerElementKey;
import app.map.drawn.PolygonWrapper;
import app.ui.layercontrol.LayerOptions;
import app.events.ActionModeLiveData;
import app.events.DismissEventLiveData;
import app.events.Event;
import app.events.LayerSelectionLiveData;
import app.events.RefreshEventLiveData;
import app.events.SelectedItemLiveData;
import app.photo.store.AudioRequest;
import app.photo.store.PhotoRegistry;
import app.photo.store.RequestRegistry;
import app.ui.binding.ColumnHolder;
import app.audio.recorder.item.DateTimeEditHolder;
import app.audio.recorder.item.PhotoCaptureViewHolder;
import app.audio.recorder.item.RecordingViewHolder;
import app.audio.recorder.item.TimeSetListener2;
import app.audio.recorder.item.TimeItemViewHolder;
import app.media.player.PlaybackState;
import app.media.player.RecordingSession;
import app.sylemex.ui.field.picker.TimePickerFactory;
import app.dataentry.model.DataItemModel;
import app.layer.ui.layers.LayerChoiceHolder;
import app.layer.ui.list.RowNumberHolder;
import app.location.format.LayerConfig;
import app.layer.item.LayerItemRow;
import app.location.search.LocationSearchContract;
import app.location.search.LocationSearchFragment;
import app.location.search.LocationSearchPresenterImpl;
import app.geopackage.query.ColumnNameProvider;
import app.geopackage.query.ContextFeatureShapeFactory;
import app.geopackage.query.LayerColumnLister;
import app.geopackage.query.ShapeIdFinder;
import app.navigation.TransportUtils;
import app.tooltip.popup.TooltipPopupWindow;
import app.colorpicker.presenter.ColorPickerDialogFragment;
import app.colorpicker.presenter.SelectColorHolder;
import app.form.input.DatePickerInputLayout;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.manager.ManagerFragment;
import com.zenvezo.discovermobile.map.MapFragment;
import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.activities.photoviewer.PhotoViewerActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is fixed to one action and one target for its whole life, and onClick reads both
 * again on every click.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick, with valid values 0 to 21. Any other value reaches the default
     * branch and throws a NullPointerException.
     */
    public final int action;
    /**
     * Object that the chosen branch casts to its own type. A target that doesn't match the action
     * fails with ClassCastException on the first click, not at construction.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * The clicked view is never read, so the result depends only on action and target. Every
     * branch returns right after its own work.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean hasSelection;
        // Stays null unless action 13 finds both a model and its item row.
        String photoName = null;
        switch (this.action) {
            // Starts navigation to the feature chosen in location search. With no selection it
            // shows a message instead, and while the map reports navigation as active it does
            // nothing.
            case 0: {
                FragmentCloseHolder dataEntryView = (FragmentCloseHolder) this.target;
                FragmentCloser fragmentCloser = dataEntryView.closer;
                LocationSearchFragment searchFragment = fragmentCloser.fragment;
                // With no search fragment attached to the closer, the click does nothing at all.
                if (searchFragment != null) {
                    LocationSearchContract locationSearchPresenter = searchFragment.locationSearchPresenter;
                    if (locationSearchPresenter != null) {
                        LocationSearchPresenterImpl presenterImpl = (LocationSearchPresenterImpl) locationSearchPresenter;
                        Long id = presenterImpl.selectedId;
                        String layerName = presenterImpl.layerName;
                        PresenterHolder holder = dataEntryView.renderer;
                        // Both the id and the layer name must be present, so a search result with
                        // only one of them counts as no selection.
                        if (id == null || layerName == null) {
                            hasSelection = false;
                        } else {
                            hasSelection = true;
                        }
                        if (!hasSelection) {
                            MainView mainView = fragmentCloser.activity;
                            // The message needs the activity's context, so without an activity no
                            // message is shown.
                            if (mainView != null) {
                                MainActivity mainActivity = (MainActivity) mainView;
                                Toast.makeText(mainActivity.getApplicationContext(), R.string.search_select_value, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            MainView mainView2 = fragmentCloser.activity;
                            if (mainView2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            MapFragment mapFragment = ((MainActivity) mainView2).mapFragment;
                            if (mapFragment == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                throw null;
                            } else if (!mapFragment.navigationActive) {
                                if (id != null) {
                                    long longValue = id.longValue();
                                    if (layerName != null) {
                                        Objects.requireNonNull(holder);
                                        Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                                        MainPresenter mainPresenter = holder.presenter;
                                        // The key pairs the selected row id with its layer name,
                                        // for example id 42 in layer "Wells".
                                        LayerElementKey navigationElement = new LayerElementKey(longValue, layerName);
                                        Objects.requireNonNull(mainPresenter);
                                        Intrinsics.checkParameterIsNotNull(navigationElement, "navigationElement");
                                        // The target is stored before any permission check, so it
                                        // is already set even when navigation is not started here.
                                        mainPresenter.navigationElement = navigationElement;
                                        // If a navigation is already running in the presenter,
                                        // only its target changes and nothing new is started.
                                        if (!mainPresenter.isNavigating()) {
                                            LocationController locationHandler = mainPresenter.locationHandler;
                                            if (locationHandler == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
                                                throw null;
                                            }
                                            // When requestPermissionsIfNeeded returns true,
                                            // startNavigation is not called here, and 202 is the
                                            // request code passed along.
                                            if (!locationHandler.requestPermissionsIfNeeded(202)) {
                                                mainPresenter.startNavigation();
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("locationSearchPresenter");
                        throw null;
                    }
                }
                return;
            }
            // Closes the fragment through its closer, with no check of the search selection.
            case 1:
                ((FragmentCloseHolder) this.target).closer.closeFragment();
                return;
            // Closes the field picker without saving anything.
            case 2: {
                FieldSelectorFragment polygonFragment = (FieldSelectorFragment) this.target;
                polygonFragment.dismiss();
                return;
            }
            case 3: {
                FieldSelectorFragment polygonFragment2 = (FieldSelectorFragment) this.target;
                // Acts only when the chosen field differs from the current one. An unchanged
                // choice does nothing and dismiss is not called.
                if (!Intrinsics.areEqual(polygonFragment2.selectedField, polygonFragment2.pendingField)) {
                    String str2 = polygonFragment2.selectedField;
                    // Copying the choice into pendingField first makes a second click with the
                    // same choice a no-op through the check above.
                    polygonFragment2.pendingField = str2;
                    MainView mainView3 = polygonFragment2.listener;
                    String str3 = polygonFragment2.layerName;
                    MainActivity mainActivity2 = (MainActivity) mainView3;
                    Objects.requireNonNull(mainActivity2);
                    Intrinsics.checkParameterIsNotNull(str3, "layerName");
                    Intrinsics.checkParameterIsNotNull(str2, "selectedField");
                    MainPresenter mainPresenter2 = mainActivity2.mainPresenter;
                    if (mainPresenter2 != null) {
                        // Stores the chosen field as the text-label field of this layer before any
                        // UI changes.
                        mainPresenter2.saveTextModeField(str3, str2);
                        MainView mainView4 = polygonFragment2.listener;
                        String str4 = polygonFragment2.layerName;
                        MainActivity mainActivity3 = (MainActivity) mainView4;
                        Objects.requireNonNull(mainActivity3);
                        Intrinsics.checkParameterIsNotNull(str4, "layerName");
                        ManagerFragment managerFragment = mainActivity3.managerFragment;
                        if (managerFragment != null) {
                            Intrinsics.checkParameterIsNotNull(str4, "layerName");
                            LayerCallback layerCallback = managerFragment.managerPresenter;
                            if (layerCallback != null) {
                                LayerControlPresenter layerControlPresenter = (LayerControlPresenter) layerCallback;
                                // The order is: save the field, enable text labels for the layer,
                                // open it in the manager, highlight it on the map, then call dismiss.
                                layerControlPresenter.activateTextLabels(layerControlPresenter.findLayer(str4));
                                ManagerFragment managerFragment2 = mainActivity3.managerFragment;
                                if (managerFragment2 != null) {
                                    managerFragment2.openLayer(str4);
                                    MapFragment mapFragment2 = mainActivity3.mapFragment;
                                    if (mapFragment2 != null) {
                                        mapFragment2.highlightLayer(str4);
                                        polygonFragment2.dismiss();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("managerFragment");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("managerPresenter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("managerFragment");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                        throw null;
                    }
                }
                return;
            }
            // Closes the layer picker without copying.
            case 4: {
                LayersSelectorFragment layersSelectorFragment = (LayersSelectorFragment) this.target;
                layersSelectorFragment.dismiss();
                return;
            }
            // Copies the polygon being edited into the layer named by this picker, but only when
            // that layer is enabled in the manager's layer list.
            case 5: {
                LayersSelectorFragment polygonFragment3 = (LayersSelectorFragment) this.target;
                MainView mainView5 = polygonFragment3.listener;
                String str5 = polygonFragment3.layerName;
                MainActivity mainActivity4 = (MainActivity) mainView5;
                Objects.requireNonNull(mainActivity4);
                Intrinsics.checkParameterIsNotNull(str5, "layerName");
                ManagerFragment managerFragment3 = mainActivity4.managerFragment;
                if (managerFragment3 != null) {
                    LayerCallback layerCallback2 = managerFragment3.managerPresenter;
                    if (layerCallback2 != null) {
                        boolean layerEnabled;
                        // Finds the layer by exact, case-sensitive title, and the first match
                        // decides. A name missing from the list counts as disabled, so "roads"
                        // will not match a layer titled "Roads".
                        Iterator<LayerOptions> it = ((LayerControlPresenter) layerCallback2).layerList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                layerEnabled = false;
                                break;
                            }
                            LayerOptions layerOptions = it.next();
                            if (layerOptions.title.equals(str5)) {
                                layerEnabled = layerOptions.enabled;
                                break;
                            }
                        }
                        // A disabled layer only shows a message, and the dismiss call below is skipped,
                        // so this fragment stays as it is.
                        if (!layerEnabled) {
                            Toast.makeText(polygonFragment3.getContext(), R.string.copy_layer_not_editable, Toast.LENGTH_SHORT).show();
                        } else {
                            MainView mainView6 = polygonFragment3.listener;
                            String str6 = polygonFragment3.layerName;
                            MainActivity mainActivity5 = (MainActivity) mainView6;
                            Objects.requireNonNull(mainActivity5);
                            Intrinsics.checkParameterIsNotNull(str6, "layerName");
                            PolygonDataEntriesListener polygonDataEntriesListener = mainActivity5.layerRenderer;
                            // With no layerRenderer the copy is skipped without a message, but dismiss
                            // still runs below.
                            if (polygonDataEntriesListener != null) {
                                PolygonDataEntriesFragment entriesFragment = (PolygonDataEntriesFragment) polygonDataEntriesListener;
                                Intrinsics.checkParameterIsNotNull(str6, "layerName");
                                PolygonDataEntriesPresenter polygonDataEntriesPresenter = entriesFragment.presenter;
                                if (polygonDataEntriesPresenter != null) {
                                    PolygonDataEntriesPresenterImpl polygonDataEntriesPresenter2 = (PolygonDataEntriesPresenterImpl) polygonDataEntriesPresenter;
                                    // Without a current item nothing is written. A message is
                                    // shown and the flow still reaches dismiss.
                                    if (polygonDataEntriesPresenter2.item != null) {
                                        // The package name comes from the layer being edited, and
                                        // the column list is read for the destination layer str6.
                                        String geoPackage = polygonDataEntriesPresenter2.serviceContainer.editItem.layerInfo2.getName();
                                        EditItem editItem = polygonDataEntriesPresenter2.serviceContainer.editItem;
                                        List<LatLng> polygonPoints = polygonDataEntriesPresenter2.getLocations();
                                        List fields = (List) ((ColumnNameProvider) editItem.mapStore).opener.openAndApply(geoPackage, new LayerColumnLister(str6));
                                        Objects.requireNonNull(editItem.useCase);
                                        // The buffer field of the copied polygon starts at zero
                                        for (FieldSpec fieldSpec : (List<FieldSpec>) fields) {
                                            // Only the first field named exactly "buffer" changes,
                                            // and the loop stops there.
                                            if (fieldSpec.name.equals("buffer")) {
                                                fieldSpec.defaultValue = 0;
                                                break;
                                            }
                                        }
                                        ContextFeatureShapeFactory shapeFactory = editItem.useCase;
                                        // The new feature takes the polygon's current points, the
                                        // destination layer name and the adjusted field list.
                                        PolygonFeature featureToBeCreated = new PolygonFeature(polygonPoints, str6, fields);
                                        // The id returned for the stored feature is used below as
                                        // the map key of the drawn polygon.
                                        long featureId = (Long) shapeFactory.geoPackageOpener.openAndApply(geoPackage, new ShapeIdFinder(shapeFactory, featureToBeCreated));
                                        PolygonDataEntriesView entriesView = polygonDataEntriesPresenter2.getView();
                                        // getLocations is called again, and these points are the
                                        // ones drawn on the map.
                                        List<LatLng> points = polygonDataEntriesPresenter2.getLocations();
                                        Intrinsics.checkParameterIsNotNull(points, "points");
                                        Intrinsics.checkParameterIsNotNull(str6, "destinationLayerName");
                                        PolygonDataEntriesFragment polygonDataEntriesFragment = (PolygonDataEntriesFragment) entriesView;
                                        Objects.requireNonNull(polygonDataEntriesFragment);
                                        MainView entriesMainView = polygonDataEntriesFragment.actionsListener;
                                        // Without an actions listener nothing is drawn, but the
                                        // fragment is still hidden and the success message still
                                        // shows.
                                        if (entriesMainView != null) {
                                            MainActivity mainActivity6 = (MainActivity) entriesMainView;
                                            // A destination layer that the activity doesn't have
                                            // keeps the stored feature but draws nothing.
                                            if (mainActivity6.hasLayer(str6)) {
                                                MapFragment mapFragment3 = mainActivity6.mapFragment;
                                                if (mapFragment3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                                                    throw null;
                                                }
                                                MapDrawController drawController = mapFragment3.mapDrawController;
                                                Objects.requireNonNull(drawController);
                                                ColorLayer compositeLayer = (ColorLayer) drawController.layerStyles.get(str6);
                                                // The layer's order becomes the z-index, so the copy
                                                // stacks with that layer's other polygons.
                                                float layerOrder = drawController.getLayerOrder(str6);
                                                com.google.android.gms.maps.model.PolygonOptions polygonOptions = new com.google.android.gms.maps.model.PolygonOptions();
                                                polygonOptions.clickable(false);
                                                polygonOptions.addAll(points);
                                                polygonOptions.zIndex(layerOrder);
                                                // Without a style for the layer, the polygon keeps
                                                // the default stroke and fill of PolygonOptions.
                                                if (compositeLayer != null) {
                                                    polygonOptions.strokeColor(compositeLayer.getAlpha());
                                                    polygonOptions.fillColor(compositeLayer.getCombinedAlpha());
                                                    // The stroke pattern is looked up from the display
                                                    // name of the layer style.
                                                    LayerConfig linePattern = TransportUtils.iconStyleByName(compositeLayer.style.getDisplayName());
                                                    Intrinsics.checkExpressionValueIsNotNull(linePattern, "LineConverter.getPattern\u2026mbolDrawableResourceName)");
                                                    polygonOptions.strokePattern(linePattern.layers);
                                                    polygonOptions.strokeWidth(compositeLayer.getOpacity());
                                                }
                                                // The polygon is added to the map together with
                                                // geometry built for the destination layer.
                                                PolygonWrapper polygonWrapper = drawController.addPolygon(polygonOptions, drawController.buildLayerGeometry(str6, points));
                                                NamedLayerId layerItem = new NamedLayerId(featureId, str6);
                                                MapFragment mapView = (MapFragment) drawController.view;
                                                mapView.addPolygonLayer(polygonWrapper, layerItem);
                                                // Both maps are keyed by the wrapper's feature id,
                                                // so later lookups by that id find the layer name
                                                // and the polygon controller.
                                                mapView.polygonNames.put(polygonWrapper.getFeatureId(), layerItem);
                                                mapView.polygonPoints.put(polygonWrapper.getFeatureId(), polygonWrapper.polygonController);
                                            }
                                        }
                                        // The entry panel is hidden before the message appears,
                                        // and this happens whether or not the polygon was drawn.
                                        polygonDataEntriesFragment.hide();
                                        String string = polygonDataEntriesFragment.getResources().getString(R.string.polygon_copied_successfully);
                                        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.st\u2026ygon_copied_successfully)");
                                        Object[] objArr = new Object[1];
                                        Intrinsics.checkParameterIsNotNull(str6, "layerName");
                                        // The lowercased copy is used only for the suffix check,
                                        // and the name in the message keeps its own case.
                                        String lowerCase = str6.toLowerCase();
                                        Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
                                        // When the lowercased name passes this check, every
                                        // "_clipped", in any case, is removed from the name shown in the
                                        // message, so "Pit_clipped" is shown as "Pit". Only the
                                        // message text changes, because the feature was already
                                        // stored under the full name.
                                        if (kotlin.text.StringsKt.endsWith(lowerCase, "_clipped", false)) {
                                            Intrinsics.checkNotNullParameter("_clipped", "pattern");
                                            Pattern pattern = Pattern.compile("_clipped", Pattern.CASE_INSENSITIVE);
                                            Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                                            Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                                            Intrinsics.checkNotNullParameter(str6, "input");
                                            Intrinsics.checkNotNullParameter("", "replacement");
                                            str6 = pattern.matcher(str6).replaceAll("");
                                            Intrinsics.checkNotNullExpressionValue(str6, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        }
                                        objArr[0] = str6;
                                        // The resource string must take exactly one format
                                        // argument, the layer name shown to the user.
                                        String format = String.format(string, Arrays.copyOf(objArr, 1));
                                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                                        Toast.makeText(polygonDataEntriesFragment.getContext(), format, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // This message is the only result when nothing is being
                                        // edited, and nothing is stored or drawn.
                                        Toast.makeText(((PolygonDataEntriesFragment) polygonDataEntriesPresenter2.getView()).getContext(), R.string.polygon_copy_failed, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("polygonDataEntriesPresenter");
                                    throw null;
                                }
                            }
                            // Reached for every enabled layer, whether or not the copy succeeded.
                            polygonFragment3.dismiss();
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("managerPresenter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("managerFragment");
                throw null;
            }
            case 6: {
                // Ends the current recording, switches the item to its stopped look and moves the
                // seek bar back to the start.
                RecordingViewHolder holder2 = (RecordingViewHolder) this.target;
                RecordingSession.finishRecording(holder2.getItemContext());
                holder2.showStopped();
                View itemView = holder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                SeekBar seekBar = (AppCompatSeekBar) itemView.findViewById(R.id.audio_seek_bar);
                Intrinsics.checkExpressionValueIsNotNull(seekBar, "itemView.audio_seek_bar");
                seekBar.setProgress(0);
                return;
            }
            case 7: {
                // Discards this field's recording: it drops the pending request, moves any rule
                // name into names and tears down the shared player and its timers.
                RecordingViewHolder holder3 = (RecordingViewHolder) this.target;
                Objects.requireNonNull(holder3);
                RequestRegistry tempRecordingCollector = RequestRegistry.INSTANCE;
                String str8 = holder3.fieldName;
                if (str8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fieldName");
                    throw null;
                }
                RequestRegistry.storedAudioRequests.remove(str8);
                // If a rule exists for the field, it is removed and the field name is appended to
                // names, and the value from get is not used.
                if (RequestRegistry.rules.containsKey(str8)) {
                    RequestRegistry.rules.get(str8);
                    RequestRegistry.rules.remove(str8);
                    RequestRegistry.names.add(str8);
                }
                MediaPlayer mediaPlayer = PlaybackState.player;
                if (mediaPlayer != null) {
                    // stop and release sit in separate try blocks, so a failed stop, such as one
                    // from a player that isn't prepared, still lets release run.
                    try {
                        mediaPlayer.stop();
                    } catch (Exception e) {
                    }
                    try {
                        mediaPlayer.release();
                    } catch (Exception e) {
                    }
                }
                // The static player and timer fields are cleared even if they were already null,
                // so the next playback must create new ones.
                PlaybackState.player = null;
                Timer timer = PlaybackState.progressTimer;
                if (timer != null) {
                    timer.cancel();
                }
                PlaybackState.progressTimer = null;
                TimerTask timerTask = PlaybackState.progressTask;
                if (timerTask != null) {
                    timerTask.cancel();
                }
                PlaybackState.progressTask = null;
                holder3.showStartRecording();
                return;
            }
            case 8: {
                RecordingViewHolder audioRecorderHandler = (RecordingViewHolder) this.target;
                Context context2 = audioRecorderHandler.getItemContext();
                Intrinsics.checkParameterIsNotNull(context2, "context");
                boolean hasPermissions;
                // From API 29 only RECORD_AUDIO is checked, while older versions also check
                // WRITE_EXTERNAL_STORAGE. A result of 0 from checkSelfPermission counts as granted.
                if (Build.VERSION.SDK_INT >= 29) {
                    hasPermissions = androidx.core.content.ContextCompat.checkSelfPermission(context2, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
                } else {
                    hasPermissions = androidx.core.content.ContextCompat.checkSelfPermission(context2, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                            && androidx.core.content.ContextCompat.checkSelfPermission(context2, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                }
                // Without the permissions the request is stored and an event is posted
                if (!hasPermissions) {
                    RequestRegistry tempRecordingCollector2 = RequestRegistry.INSTANCE;
                    String str9 = audioRecorderHandler.fieldName;
                    if (str9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fieldName");
                        throw null;
                    }
                    // Only one pending audio request is kept in a single static field, so each
                    // such click replaces the previous one.
                    RequestRegistry.audioRequest = new AudioRequest(str9);
                    androidx.lifecycle.MutableLiveData refreshEvents = RefreshEventLiveData.INSTANCE;
                    Unit unit = Unit.INSTANCE;
                    // The event carries only Unit, and its observers decide what to do with the
                    // stored request.
                    refreshEvents.setValue(new Event<>(unit));
                } else {
                    audioRecorderHandler.startRecording();
                }
                // The analytics event is logged whether recording started or only a permission
                // request was stored.
                FirebaseAnalytics.getInstance(((RecordingViewHolder) this.target).getItemContext())
                        .logEvent("android_feature_usage_take_audio", null);
                return;
            }
            case 9:
                ((DateTimeEditHolder) this.target).createDatePickerDialog().show();
                return;
            case 10: {
                // Opens the photo viewer, passing the field name as the "field_name" extra, and an
                // unset field name throws before the activity starts.
                PhotoCaptureViewHolder holder4 = (PhotoCaptureViewHolder) this.target;
                Objects.requireNonNull(holder4);
                Context context3 = holder4.getItemContext();
                Intent intent = new Intent(context3, PhotoViewerActivity.class);
                String fieldName = holder4.fieldName;
                if (fieldName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fieldName");
                    throw null;
                }
                intent.putExtra("field_name", fieldName);
                Context itemContext2 = holder4.getItemContext();
                androidx.core.content.ContextCompat.startActivity(itemContext2, intent, null);
                return;
            }
            case 11:
                // Actions 11 and 12 differ only in the ResultAction value published with the field
                // name and in the analytics event name.
                PhotoCaptureViewHolder.publishFieldName((PhotoCaptureViewHolder) this.target, ResultAction.REPORT_TASK);
                FirebaseAnalytics.getInstance(((PhotoCaptureViewHolder) this.target).getItemContext())
                        .logEvent("android_feature_add_photo_from_gallery", null);
                return;
            case 12:
                PhotoCaptureViewHolder.publishFieldName((PhotoCaptureViewHolder) this.target, ResultAction.DEFAULT_TASK);
                FirebaseAnalytics.getInstance(((PhotoCaptureViewHolder) this.target).getItemContext())
                        .logEvent("android_feature_usage_take_photo", null);
                return;
            case 13: {
                // Removes the photo request for the item's row name. With no model or row, only
                // the add buttons are shown again.
                PhotoRegistry photoRegistry = PhotoRegistry.INSTANCE;
                DataItemModel dataItemModel = ((PhotoCaptureViewHolder) this.target).model;
                if (dataItemModel != null) {
                    LayerItemRow layerItemRow = dataItemModel.itemRow;
                    if (layerItemRow != null) {
                        photoName = layerItemRow.name;
                    }
                }
                if (photoName != null) {
                    PhotoRegistry.storedPhotoRequests.remove(photoName);
                    if (PhotoRegistry.rules.containsKey(photoName)) {
                        PhotoRegistry.rules.get(photoName);
                        PhotoRegistry.rules.remove(photoName);
                        PhotoRegistry.names.add(photoName);
                    }
                }
                ((PhotoCaptureViewHolder) this.target).showAddButtons();
                return;
            }
            case 14: {
                // Opens a time picker that starts from the holder's calendar, and its listener
                // writes the chosen time back to the same holder.
                TimeItemViewHolder haulHolder = (TimeItemViewHolder) this.target;
                TimePickerFactory factory = haulHolder.pickerFactory;
                Context itemContext5 = haulHolder.getItemContext();
                TimeItemViewHolder timeHolder = (TimeItemViewHolder) this.target;
                factory.createTimePickerDialog(itemContext5, new TimeSetListener2(timeHolder), timeHolder.calendar, null, null).show();
                return;
            }
            case 15:
                // Posts the row's adapter record as the selected item for observers of the shared
                // LiveData.
                SelectedItemLiveData.INSTANCE.setValue(((RowNumberHolder) this.target).adapterRecord);
                return;
            case 16: {
                LayerChoiceHolder holder5 = (LayerChoiceHolder) this.target;
                Objects.requireNonNull(holder5);
                // A layer choice is posted only while no action mode value is set, so taps during
                // an action mode are ignored.
                if (ActionModeLiveData.INSTANCE.getValue() == null) {
                    LayerSelectionLiveData.INSTANCE.setValue(holder5.layerInfo);
                }
                return;
            }
            case 17:
                // Posts the column holder's cell listener as the selected item.
                SelectedItemLiveData.INSTANCE.setValue(((ColumnHolder) this.target).cellListener);
                return;
            case 18:
                ((TooltipPopupWindow) this.target).dismiss();
                return;
            case 19: {
                ColorPickerDialogFragment dialog = (ColorPickerDialogFragment) this.target;
                // Stores the picked color as the override before closing, and action 20 later
                // reads this same override.
                dialog.colorStyleItem.override = dialog.selectedColor;
                dialog.dismiss();
                return;
            }
            case 20: {
                ColorPickerDialogFragment dialog2 = (ColorPickerDialogFragment) this.target;
                // The override may still be null if action 19 never ran for this style item.
                Integer selectedValue = dialog2.colorStyleItem.override;
                // With no selected value dismiss still runs, and the layout's color is left as it was.
                if (selectedValue != null) {
                    SelectColorHolder selectColorHolder = dialog2.colorSelectedListener;
                    Intrinsics.checkExpressionValueIsNotNull(selectedValue, "colorStyleItem.selectedValue");
                    int intValue = selectedValue;
                    selectColorHolder.layout.setColor(intValue);
                }
                dialog2.dismiss();
                return;
            }
            case 21: {
                DatePickerInputLayout layout = (DatePickerInputLayout) this.target;
                // Builds a new date picker for the layout on each click and stores it before
                // showing. If the getter returns null, nothing is shown.
                layout.setDatePicker(DatePickerInputLayout.datePickerOf(layout));
                DatePickerDialog datePicker = ((DatePickerInputLayout) this.target).getDatePicker();
                if (datePicker != null) {
                    datePicker.show();
                }
                return;
            }
            default:
                // Any unknown action ends here with a NullPointerException.
                throw null;
        }
    }
}
