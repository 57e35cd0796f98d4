/*
 * Coroutine body that writes a given text into the row's tv_elapsed_time view. invoke builds a
 * fresh instance bound to the supplied completion through create, then runs invokeSuspend with
 * Unit. invokeSuspend has no suspension point, so each run finishes in one step and returns Unit.
 */
package app.audio.recorder.item;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shows the given elapsed-time text on the holder's item view.
 */
@DebugMetadata(c = "com.zenvezo.discovermobile.sylemex_ui.adapters.dataentry.viewholders.AudioRecorderViewHolder$changeElapsedSecondsValue$1", f = "AudioRecorderViewHolder.kt", l = {}, m = "invokeSuspend")
public final class ElapsedSecondsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope p$;
        public final RecordingViewHolder holder;
        // Text handed on to every instance made by create, so each run shows the same string.
        public final String text;

        public ElapsedSecondsUpdater(RecordingViewHolder holder, String text, Continuation completion) {
           super(2, completion);
           this.holder = holder;
           this.text = text;
        }

        @Override
        public final Object invokeSuspend(Object result) {
           // Rethrows the failure if resumed with a failed result, before any view is touched.
           kotlin.ResultKt.throwOnFailure(result);
           RecyclerView.ViewHolder holder = this.holder;
           String text = this.text;
           int index = RecordingViewHolder.ZERO;
           View itemView = holder.itemView;
           Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
           TextView elapsedTime = (TextView) itemView.findViewById(R.id.tv_elapsed_time);
           Intrinsics.checkExpressionValueIsNotNull(elapsedTime, "itemView.tv_elapsed_time");
           // Android views may only be changed on the main thread, so this body must be launched
           // on a dispatcher that runs there.
           elapsedTime.setText(text);
           return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object event, Continuation<?> completion) {
           Intrinsics.checkParameterIsNotNull(completion, "completion");
           // Each create returns a new instance carrying the same holder and text, and p$ keeps
           // the scope passed in.
           ElapsedSecondsUpdater updater = new ElapsedSecondsUpdater(this.holder, this.text, completion);
           updater.p$ = (CoroutineScope) event;
           return (Continuation<Unit>) (Continuation) updater;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
           return ((ElapsedSecondsUpdater) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
}
