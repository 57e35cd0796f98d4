/*
 * Coroutine body that resets recording progress. It sets RecorderState.tickCount to
 * RecordingViewHolder.ZERO, switches the row to its paused look and moves the audio seek bar back
 * to 0. invoke makes a new instance through create with the given completion and runs
 * invokeSuspend with Unit; with no suspension point it runs to the end in one step.
 */
package app.audio.recorder.item;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.media.player.RecorderState;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Resets the holder's progress and moves the seek bar back to the start.
 */

@DebugMetadata(c = "com.zenvezo.discovermobile.sylemex_ui.adapters.dataentry.viewholders.AudioRecorderViewHolder$recordingProgress$1", f = "AudioRecorderViewHolder.kt", l = {}, m = "invokeSuspend")
public final class RecordingProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope p$;
        public final RecordingViewHolder holder;

        public RecordingProgressUpdater(RecordingViewHolder holder, Continuation completion) {
           super(2, completion);
           this.holder = holder;
        }

        @Override
        public final Object invokeSuspend(Object result) {
           // A failed result is rethrown here, so none of the resets happen in that case.
           kotlin.ResultKt.throwOnFailure(result);
           RecordingViewHolder holder = this.holder;
           RecorderState.tickCount = RecordingViewHolder.ZERO;
           // showPaused runs before the seek bar is reset; both touch views, so this must run on
           // the Android main thread.
           holder.showPaused();
           View itemView = this.holder.itemView;
           Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
           AppCompatSeekBar seekBar = (AppCompatSeekBar) itemView.findViewById(R.id.audio_seek_bar);
           Intrinsics.checkExpressionValueIsNotNull(seekBar, "itemView.audio_seek_bar");
           seekBar.setProgress(0);
           return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object event, Continuation<?> completion) {
           Intrinsics.checkParameterIsNotNull(completion, "completion");
           // Each create puts the same holder into a new instance, and p$ records the scope passed
           // in.
           RecordingProgressUpdater updater = new RecordingProgressUpdater(this.holder, completion);
           updater.p$ = (CoroutineScope) event;
           return (Continuation<Unit>) (Continuation) updater;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
           return ((RecordingProgressUpdater) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
}
