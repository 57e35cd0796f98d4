package app.audio.recorder.item;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;

import app.events.DismissEventLiveData;
import app.events.ErrorMessageEventLiveData;
import app.events.RefreshEventLiveData;
import app.events.ShowMessageEventLiveData;
import app.events.StringEventLiveData;
import app.media.player.PlaybackState;
import app.media.player.RecorderState;
import app.media.player.RecordingSession;
import app.photo.store.PhotoRegistry;
import app.photo.store.RequestRegistry;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;

import unnamed.DataEntryPermissionObserver;
import unnamed.RecordingNameObserver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * For tests of the media fields of table mode: the demo's attribute table sample_register, with a
 * media column its designer added, and the form of a new row.
 */
public final class TableForm {

    private TableForm() {
    }

    /** The demo project's GeoPackage. */
    public static GeoPackage project() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project");
    }

    /**
     * Table mode, once sample_register has a TEXT column with the given Parameter rule (Photo,
     * Audio), with the toolbar's add pressed: the form of a new row open.
     */
    public static ActivityController<SyleMexMainActivity> openNewRow(String column, String parameter) {
        MainScreen.openDemoProject();
        project().getConnection().getDb().execSQL("ALTER TABLE sample_register ADD COLUMN " + column + " TEXT");
        project().getConnection().getDb().getDb().execSQL("INSERT INTO ValidationRules (TableName, FieldName, RuleName, RuleValue)"
                + " VALUES (?, ?, ?, ?)", new Object[]{"sample_register", column, "Parameter", parameter});
        ActivityController<SyleMexMainActivity> controller = Robolectric.buildActivity(SyleMexMainActivity.class).setup();
        MainScreen.settle();
        controller.get().findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();
        for (LiveData<?> events : new LiveData<?>[]{ShowMessageEventLiveData.INSTANCE, DismissEventLiveData.INSTANCE,
                RefreshEventLiveData.INSTANCE, ErrorMessageEventLiveData.INSTANCE, StringEventLiveData.INSTANCE}) {
            dropOtherScreensObservers(events, controller.get());
        }
        return controller;
    }

    /**
     * Forms of earlier tests' table screens (never closed) stay subscribed to the app-wide LiveData
     * singletons through which the media fields post their requests, and take them first; only the
     * given screen's form keeps its subscriptions.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void dropOtherScreensObservers(LiveData<?> events, Activity screen) {
        try {
            Field field = LiveData.class.getDeclaredField("mObservers");
            field.setAccessible(true);
            List<Observer> others = new ArrayList<>();
            for (Iterator<Map.Entry> it = ((Iterable) field.get(events)).iterator(); it.hasNext(); ) {
                Observer observer = (Observer) it.next().getKey();
                Object owner = observer instanceof DataEntryPermissionObserver ? ((DataEntryPermissionObserver) observer).owner
                        : observer instanceof RecordingNameObserver ? ((RecordingNameObserver) observer).owner : null;
                if (owner instanceof Fragment && ((Fragment) owner).getActivity() != screen) {
                    others.add(observer);
                }
            }
            for (Observer observer : others) {
                ((LiveData) events).removeObserver(observer);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The activity the screen started last for a result with the given action, as the camera or
     * gallery app; starts of other screens that earlier tests left queued are passed over.
     */
    public static ShadowActivity.IntentForResult startedFor(Activity screen, String action) {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(started.intent.getAction())) {
                return started;
            }
        }
        throw new AssertionError("nothing started for " + action);
    }

    /** The form's row of the given holder class, scrolled into view. */
    public static <T extends RecyclerView.ViewHolder> T row(SyleMexMainActivity activity, Class<T> type) {
        RecyclerView list = activity.findViewById(R.id.item_data_entry_recycler_view);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        throw new AssertionError("no row " + type.getSimpleName());
    }

    /** The first view of the given class in the form. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The app keeps the pending media, recorder and player of table mode in statics; each test
     * starts without any.
     */
    public static void clearMediaRegistries() {
        PhotoRegistry.photoRequest = null;
        PhotoRegistry.storedPhotoRequests.clear();
        PhotoRegistry.rules.clear();
        PhotoRegistry.defaultRules.clear();
        PhotoRegistry.names.clear();
        RequestRegistry.audioRequest = null;
        RequestRegistry.storedAudioRequests.clear();
        RequestRegistry.rules.clear();
        RequestRegistry.defaultRules.clear();
        RequestRegistry.names.clear();
        RecordingSession.pendingKey = null;
        RecordingSession.currentMedia = null;
        RecorderState.recorder = null;
        RecorderState.outputUri = null;
        RecorderState.progressTimer = null;
        RecorderState.progressTask = null;
        RecorderState.updateIntervalSeconds = 3;
        PlaybackState.player = null;
        PlaybackState.progressTimer = null;
        PlaybackState.progressTask = null;
        PlaybackState.updateIntervalSeconds = 3;
    }
}
