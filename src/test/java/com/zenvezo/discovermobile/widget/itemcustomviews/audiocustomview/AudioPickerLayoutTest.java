package com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.view.View;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.audio.recorder.RecorderState;
import app.map.util.PointForm;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AudioPickerLayoutTest {

    /** An audio note recorded in a point's audio field is stored with the point. */
    @Test
    public void aRecordedNoteIsStoredWithThePoint() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = PointForm.open("voice_note", "Audio");
        record(main);
        PointForm.save(main);
        assertStored((String) PointForm.lastRow().getValue("voice_note"));
    }

    /** On a stored point, an audio note recorded in its form is stored by Update. */
    @Test
    public void aRecordedNoteIsStoredByAStoredPointsUpdate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = PointForm.openStored(2, "voice_note", "Audio");
        record(main);
        PointForm.save(main);
        assertStored((String) PointForm.structures().queryForIdRow(2).getValue("voice_note"));
    }

    /** A note recorded and saved in the form's audio field. */
    private static void record(MainActivity main) {
        // The stand-in media player plays any recording as one of 2 seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioPickerLayout audio = PointForm.find(PointForm.view(main), AudioPickerLayout.class);

        audio.findViewById(R.id.recording_title_layout).performClick();
        MainScreen.settle();
        assertEquals(RecorderState.RECORDING, audio.state);
        // What the microphone wrote into the recording's media entry.
        shadowOf(main.getContentResolver()).registerInputStream(audio.recordingController.audioUri,
                new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5}));
        audio.findViewById(R.id.ic_save_recording).performClick();
        MainScreen.settle();
        assertEquals(View.VISIBLE, audio.findViewById(R.id.ic_remove_recording).getVisibility());
    }

    /** The point's audio field names the one stored note, which holds the recording. */
    private static void assertStored(String stored) {
        try (Cursor notes = PointForm.project().getConnection().getDb()
                .rawQuery("SELECT Name, Data FROM Audio", null)) {
            assertTrue(notes.moveToFirst());
            assertEquals(stored, notes.getString(0));
            assertEquals(5, notes.getBlob(1).length);
            assertEquals(3, notes.getBlob(1)[2]);
        }
    }
}
