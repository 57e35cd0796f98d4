/*
 * Tests an audio field in a new row's form. The first tap asks for the microphone; startRecording
 * grants it through onRequestPermissionsResult and returns the row once RecorderState.recorder is
 * set. One test serves fixed bytes as the recording's output, saves, and checks that the Audio
 * table holds them under the name stored in the row. The other test cancels the real timer and
 * runs one RecordingProgressTask at the bar's last tick to check the pause and the reset of the
 * count. Static media state is cleared before and after each test.
 */
package app.audio.recorder.item;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.view.View;
import android.widget.SeekBar;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;

import app.media.player.RecorderState;
import app.media.player.RecordingProgressTask;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RecordingViewHolderTest {

    private ActivityController<SyleMexMainActivity> controller;

    @Before
    public void noPendingMedia() {
        TableForm.clearMediaRegistries();
    }

    @After
    public void closeTableMode() {
        // Null when startRecording failed before opening the form.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Cleared again after teardown so the recorder and timers this test created do not reach
        // the next test.
        TableForm.clearMediaRegistries();
    }

    /**
     * The first tap on a row's audio field asks for the microphone; once allowed, the field
     * records, and the saved recording is stored with the row.
     */
    @Test
    public void aRecordingIsStoredWithTheRow() {
        RecordingViewHolder row = startRecording();
        SyleMexMainActivity activity = controller.get();
        // What the microphone wrote into the recording's media entry.
        shadowOf(activity.getContentResolver()).registerInputStream(RecorderState.outputUri,
                new ByteArrayInputStream(new byte[]{9, 8, 7}));
        // Pressed only after the stream is registered, so the app finds bytes at outputUri when it
        // reads the recording.
        row.itemView.findViewById(R.id.save_recording).performClick();
        MainScreen.settle();
        int stored = TableForm.project().getConnection().count("sample_register");
        activity.findViewById(R.id.right_button).performClick();
        // Polls until the table's row count changes, that is, until the save has inserted the new
        // row.
        ProjectSteps.waitFor(() -> TableForm.project().getConnection().count("sample_register") != stored);
        MainScreen.settle();

        try (Cursor rows = TableForm.project().getConnection().getDb()
                .rawQuery("SELECT voice_note FROM sample_register ORDER BY rowid DESC LIMIT 1", null);
             Cursor notes = TableForm.project().getConnection().getDb()
                .rawQuery("SELECT Name, Data FROM Audio", null)) {
            assertTrue(rows.moveToFirst());
            assertTrue(notes.moveToFirst());
            assertEquals(rows.getString(0), notes.getString(0));
            // A byte-for-byte match shows the blob is stored exactly as read from outputUri.
            assertArrayEquals(new byte[]{9, 8, 7}, notes.getBlob(1));
        }
    }

    /** At the longest recording the field pauses, and the count starts again with the bar. */
    @Test
    public void theLongestRecordingPausesAndItsCountStartsAgain() {
        RecordingViewHolder row = startRecording();
        // The test gives the seconds' ticks itself.
        RecorderState.progressTimer.cancel();
        SeekBar bar = row.itemView.findViewById(R.id.audio_seek_bar);
        // One tick short of the bar's maximum, so the run below is the one that reaches the
        // longest recording.
        RecorderState.tickCount = bar.getMax() - 1;
        RecorderState.lastUpdateMillis = 0;
        // Runs the task directly on the test thread against this row.
        new RecordingProgressTask(row).run();
        MainScreen.settle();

        // Bar and count both back at zero, and the save button shown, mean the field paused and
        // its count started again.
        assertEquals(0, bar.getProgress());
        assertEquals(0, RecorderState.tickCount);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.save_recording).getVisibility());
    }

    /** The row's audio field tapped, the microphone allowed: the field records. */
    private RecordingViewHolder startRecording() {
        // TableForm adds a voice_note TEXT column with the Parameter rule "Audio" and opens a new
        // row's form.
        controller = TableForm.openNewRow("voice_note", "Audio");
        SyleMexMainActivity activity = controller.get();

        TableForm.row(activity, RecordingViewHolder.class).itemView.findViewById(R.id.recording_title_layout).performClick();
        MainScreen.settle();
        // The tap must have raised a permission request, and that request must include
        // RECORD_AUDIO.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        // Both steps are needed: the shadow grant makes later permission checks pass, and
        // Robolectric does not call onRequestPermissionsResult by itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Every requested permission is answered PERMISSION_GRANTED, as if the user allowed them
        // all.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        MainScreen.settle();

        RecordingViewHolder row = TableForm.row(activity, RecordingViewHolder.class);
        // A non-null recorder is the sign that the field is now recording.
        assertNotNull(RecorderState.recorder);
        return row;
    }
}
