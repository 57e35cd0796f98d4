/*
 * Ends a recording in one of two ways: discardRecording deletes the file and drops all recorder
 * state, while finishRecording stops the recorder, reads the recorded bytes from
 * RecorderState.outputUri onto currentMedia, may store a copy in RequestRegistry, and then calls
 * discardRecording. On normal return both leave the recorder, timer, task, pendingKey and
 * currentMedia null.
 */
package app.media.player;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.layer.item.MediaFile;
import app.photo.store.RequestRegistry;

import java.io.File;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import mil.nga.geopackage.io.GeoPackageIOUtils;

public abstract class RecordingSession {

    public static String pendingKey;
    public static MediaFile currentMedia;

    public static final void discardRecording() {
        MediaFile media = currentMedia;
        // The file is deleted before the recorder is stopped; missing media or a missing path
        // skips deletion.
        if (media != null) {
            String fullPath = media.getFullPath();
            if (fullPath != null) {
                if (new File(fullPath).exists()) {
                    new File(fullPath).delete();
                }
            }
        }

        MediaRecorder recorder = RecorderState.recorder;
        if (recorder != null) {
            // stop() throws when the recorder never captured valid data; the recorder is still
            // released, and the state is still cleared below.
            try {
                recorder.stop();
            } catch (Exception e) {
            }
            recorder.release();
        }

        RecorderState.recorder = null;
        // Timer and task are cancelled separately and then dropped, so a repeated call finds them
        // null and does nothing more.
        Timer timer = RecorderState.progressTimer;
        if (timer != null) {
            timer.cancel();
        }

        TimerTask task = RecorderState.progressTask;
        if (task != null) {
            task.cancel();
        }

        RecorderState.progressTask = null;
        RecorderState.progressTimer = null;
        pendingKey = null;
        currentMedia = null;
    }

    /**
     * Stops recording, has the media scanner index the file, and keeps its bytes on currentMedia.
     * If pendingKey is set and the recorder stopped without error, the media is also stored in
     * RequestRegistry.rules under that key.
     * Afterwards the file is deleted.
     */
    public static final void finishRecording(Context context) {
        try {
            MediaFile media = currentMedia;
            String mediaName;
            byte[] bytes;
            // Starts true, so a missing recorder counts as a clean stop and still allows the store
            // below.
            boolean stopped = true;
            // Without media or a path, nothing is stopped here; discardRecording at the end still
            // stops and releases any recorder.
            if (media != null && (mediaName = media.getFullPath()) != null) {
                MediaRecorder recorder = RecorderState.recorder;
                if (recorder != null) {
                    try {
                        recorder.stop();
                    } catch (Exception e) {
                        stopped = false;
                    }
                    recorder.release();
                }

                RecorderState.recorder = null;
                Timer timer = RecorderState.progressTimer;
                if (timer != null) {
                    timer.cancel();
                }

                TimerTask task = RecorderState.progressTask;
                if (task != null) {
                    task.cancel();
                }

                RecorderState.progressTask = null;
                RecorderState.progressTimer = null;
                // With null MIME types and a null callback, the scan is requested and not awaited.
                MediaScannerConnection.scanFile(context, new String[]{mediaName}, (String[])null, (MediaScannerConnection.OnScanCompletedListener)null);
                // Bytes come from the content URI, not from the path just scanned; with no URI or
                // no stream, the media gets an empty array.
                if (RecorderState.outputUri == null) {
                    bytes = new byte[0];
                } else {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri outputUri = RecorderState.outputUri;
                    InputStream stream = contentResolver.openInputStream(outputUri);
                    if (stream != null) {
                        // Reads the whole output, so the array holds exactly the bytes read.
                        bytes = GeoPackageIOUtils.streamBytes(stream);
                        stream.close();
                    } else {
                        bytes = new byte[0];
                    }
                }

                // Resets the progress interval back to 3, its initial value in RecorderState.
                RecorderState.updateIntervalSeconds = 3;
                Timer finishedTimer = RecorderState.progressTimer;
                if (finishedTimer != null) {
                    finishedTimer.cancel();
                }

                TimerTask finishedTask = RecorderState.progressTask;
                if (finishedTask != null) {
                    finishedTask.cancel();
                }

                RecorderState.progressTask = null;
                RecorderState.progressTimer = null;
            } else {
                bytes = new byte[0];
            }

            MediaFile recorded = currentMedia;
            if (recorded != null) {
                recorded.setMediaBytes$discovermobile(bytes);
            }

            String key = pendingKey;
            // A recording whose stop failed holds no valid audio and is not stored.
            if (key != null && stopped) {
                MediaFile mediaModel = currentMedia;
                if (mediaModel != null) {
                    // The stored copy gets RequestRegistry.label, the media's name and the bytes
                    // just attached.
                    RequestRegistry.rules.put(key, new MediaFile(RequestRegistry.label, mediaModel.getName(), mediaModel.getMediaBytes()));
                }
            }

            // Deletes the file and nulls currentMedia and pendingKey, so this class no longer
            // refers to the bytes; keep them through the registry copy or the MediaFile itself.
            discardRecording();
        } catch (Throwable thrown) {
            // Any failure, such as an IOException from opening the stream, propagates unwrapped
            // and skips discardRecording, leaving pendingKey and currentMedia set.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the stream calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
