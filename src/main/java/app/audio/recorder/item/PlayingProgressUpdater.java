/*
 * Coroutine body that ends playback. It stops and releases the shared player, cancels the progress
 * timer and its task, clears all three from PlaybackState, sets the play state and switches the
 * row to its stopped look. invoke builds a new instance through create and runs it with Unit; with
 * no suspension point it completes in one step.
 */
package app.audio.recorder.item;

import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

import app.media.player.PlaybackState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stops and releases the player, cancels the progress timer and updates the play state.
 */
@DebugMetadata(c = "com.zenvezo.discovermobile.sylemex_ui.adapters.dataentry.viewholders.AudioRecorderViewHolder$playingProgress$1", f = "AudioRecorderViewHolder.kt", l = {}, m = "invokeSuspend")
public final class PlayingProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope p$;
        public final RecordingViewHolder holder;

        public PlayingProgressUpdater(RecordingViewHolder holder, Continuation completion) {
            super(2, completion);
            this.holder = holder;
        }

        @Override
        public final Object invokeSuspend(Object result) {
           kotlin.ResultKt.throwOnFailure(result);
           RecordingViewHolder holder = this.holder;
           int index = RecordingViewHolder.ZERO;
           MediaPlayer player = PlaybackState.player;
           if (player != null) {
              // stop and release each catch their own exceptions, so a stop that throws in a
              // player state where it is not allowed still lets release run.
              try {
                 player.stop();
              } catch (Exception e) {
              }
              try {
                 player.release();
              } catch (Exception e) {
              }
           }
           // Clearing the player matters because RecordPlayClickListener refuses to start new
           // playback while PlaybackState.player is set.
           PlaybackState.player = null;

           Timer timer = PlaybackState.progressTimer;
           if (timer != null) {
              timer.cancel();
           }
           // A cancelled Timer cannot schedule again, so it is dropped here and the click listener
           // creates a new one on the next play.
           PlaybackState.progressTimer = null;

           TimerTask task = PlaybackState.progressTask;
           if (task != null) {
              task.cancel();
           }
           PlaybackState.progressTask = null;

           // 3 is the play state value that RecordPlayClickListener maps through
           // EnumTables.ordinalToIndex when the button is next pressed.
           PlaybackState.updateIntervalSeconds = 3;
           holder.showStopped();
           return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object event, Continuation<?> completion) {
           Intrinsics.checkParameterIsNotNull(completion, "completion");
           PlayingProgressUpdater updater = new PlayingProgressUpdater(this.holder, completion);
           updater.p$ = (CoroutineScope) event;
           return (Continuation<Unit>) (Continuation) updater;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
           return ((PlayingProgressUpdater) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
}
