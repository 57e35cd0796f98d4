/*
 * Coroutine body that cancels whatever an AudioPickerLayout is doing. It stops playback when the
 * layout is PLAYING and stops recording when it is RECORDING; for the paused and idle states no
 * stop call is made. In every case it then resets the layout's progress to 0. create builds a new
 * instance bound to the same layout for each launch, and the coroutine machinery then runs
 * invokeSuspend; invoke performs the same steps inline.
 */
package app.audio.recorder;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout$cancelCurrentAction$1", f = "AudioPickerLayout.kt", l = {}, m = "invokeSuspend")
public final class CancelCurrentActionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create; neither body reads this field.
    public CoroutineScope scope;
    public final AudioPickerLayout layout;

    // Arity 2 matches the scope and completion pair of Function2.
    public CancelCurrentActionContinuation(AudioPickerLayout layout, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.layout = layout;
    }

    // runs the cancellation directly instead of creating a new continuation first
    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(continuation, "completion");
        AudioPickerLayout layout = this.layout;
        continuation.getContext();
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // throwOnFailure on Unit never throws, so the steps below always run.
        kotlin.ResultKt.throwOnFailure(unit);
        // State is read once, so both branch tests use the same value.
        RecorderState state = layout.state;
        if (state == RecorderState.PLAYING) {
            layout.stopPlayback();
        } else if (state == RecorderState.RECORDING) {
            layout.stopRecording();
        }
        // Progress resets even when nothing was stopped, for example in a paused state.
        layout.progress = 0;
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // Rethrows if the coroutine resumed with a failure, in which case no stop call is made and
        // progress is kept.
        kotlin.ResultKt.throwOnFailure(result);

        // State is read again for each test, but at most one branch runs.
        if (this.layout.state == RecorderState.PLAYING)
            this.layout.stopPlayback();
        else if (this.layout.state == RecorderState.RECORDING) {
            this.layout.stopRecording();
        }

        this.layout.progress = 0;
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets its own instance bound to the same layout, so this lambda can be
        // started more than once.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
        CancelCurrentActionContinuation continuation = new CancelCurrentActionContinuation(this.layout, completion);
        continuation.scope = (CoroutineScope) scope;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) continuation;
    }
}
