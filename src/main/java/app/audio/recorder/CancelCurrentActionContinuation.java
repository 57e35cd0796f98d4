package app.audio.recorder;

import com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout;

import w1.l.b.p;

import x1.a.b0;

/**
 * Coroutine body that stops whichever of playback or recording is active and resets progress to 0.
 */
@w1.j.n.a.e(c = "com.zenvezo.discovermobile.widget.itemcustomviews.audiocustomview.AudioPickerLayout$cancelCurrentAction$1", f = "AudioPickerLayout.kt", l = {}, m = "invokeSuspend")
public final class CancelCurrentActionContinuation extends w1.j.n.a.h implements p {
    public b0 scope;
    public final AudioPickerLayout layout;

    public CancelCurrentActionContinuation(AudioPickerLayout layout, w1.j.d completion) {
        super(2, completion);
        this.layout = layout;
    }

    // runs the cancellation directly instead of creating a new continuation first
    @Override
    public final Object d(Object scope, Object completion) {
        w1.j.d continuation = (w1.j.d) completion;
        w1.l.c.i.f(continuation, "completion");
        AudioPickerLayout layout = this.layout;
        continuation.getContext();
        b0 coroutineScope = (b0) scope;
        w1.h unit = w1.h.a;
        r1.f.a.b.c.p.e.y0(unit);
        // Only PLAYING and RECORDING need a stop; paused and idle states only get progress reset.
        // currentState is left unchanged.
        RecorderState state = layout.currentState;
        if (state == RecorderState.PLAYING) {
            layout.stopPlaying();
        } else if (state == RecorderState.RECORDING) {
            layout.stopRecording();
        }
        layout.currentProgress = 0;
        return unit;
    }

    @Override
    public final Object g(Object result) {

        r1.f.a.b.c.p.e.y0(result);

        if (this.layout.currentState == RecorderState.PLAYING)
            this.layout.stopPlaying();
        else if (this.layout.currentState == RecorderState.RECORDING) {
            this.layout.stopRecording();
        }

        this.layout.currentProgress = 0;
        return w1.h.a;
    }

    @Override
    public final w1.j.d<w1.h> f(Object scope, w1.j.d<?> completion) {
        w1.l.c.i.f(completion, "completion");
        // Each start gets a fresh instance bound to the same layout and completion; the scope is
        // stored on that instance.
        CancelCurrentActionContinuation continuation = new CancelCurrentActionContinuation(this.layout, completion);
        continuation.scope = (b0) scope;
        return (w1.j.d<w1.h>) (w1.j.d) continuation;
    }
}
