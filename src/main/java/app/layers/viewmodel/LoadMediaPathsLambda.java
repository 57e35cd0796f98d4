/*
 * Coroutine body that takes one key string, held in this$0$1, and asks the view model's layer-row
 * and audio use cases for their default layer names, storing them in the static labels of
 * PhotoRegistry and RequestRegistry. Both invoke and invokeSuspend run the same steps without
 * suspending, and both read the two use cases from the view model's UseCaseHolder. The photo label
 * is written before the audio use case is checked, so a missing audio use case throws after the
 * photo label has already changed.
 */
package app.layers.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.photo.layer.BaseMediaUseCase;
import app.photo.store.PhotoRegistry;
import app.photo.store.RequestRegistry;

@DebugMetadata(c = "com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainViewModel$prepareModelsFor$2", f = "SyleMexMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadMediaPathsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; invoke runs the body on this instance and leaves it unset.
    public CoroutineScope scope;
    public final LayerSummaryViewModel this$0;
    public final String this$0$1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        LayerSummaryViewModel syleMexMainViewModel = this.this$0;
        String str = this.this$0$1;
        continuation.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        PhotoRegistry photoRegistry = PhotoRegistry.INSTANCE;
        BaseMediaUseCase baseMediaUseCase = syleMexMainViewModel.useCaseFactory.layerRowUseCase;
        // Each null branch throws UninitializedPropertyAccessException, naming photoUseCase and
        // audioUseCase respectively.
        if (baseMediaUseCase != null) {
            String photoLabel = baseMediaUseCase.getDefaultLayerName(str);
            Intrinsics.checkParameterIsNotNull(photoLabel, "<set-?>");
            PhotoRegistry.label = photoLabel;
            RequestRegistry requestRegistry = RequestRegistry.INSTANCE;
            BaseMediaUseCase baseMediaUseCase2 = syleMexMainViewModel.useCaseFactory.audioUseCase;
            if (baseMediaUseCase2 != null) {
                String audioLabel = baseMediaUseCase2.getDefaultLayerName(str);
                Intrinsics.checkParameterIsNotNull(audioLabel, "<set-?>");
                RequestRegistry.label = audioLabel;
                return unit;
            }
            Intrinsics.throwUninitializedPropertyAccessException("audioUseCase");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PhotoRegistry photoRegistry = PhotoRegistry.INSTANCE;
        BaseMediaUseCase baseMediaUseCase = this.this$0.useCaseFactory.layerRowUseCase;
        if (baseMediaUseCase != null) {
            String photoLabel = baseMediaUseCase.getDefaultLayerName(this.this$0$1);
            Intrinsics.checkParameterIsNotNull(photoLabel, "<set-?>");
            PhotoRegistry.label = photoLabel;
            RequestRegistry requestRegistry = RequestRegistry.INSTANCE;
            BaseMediaUseCase baseMediaUseCase2 = this.this$0.useCaseFactory.audioUseCase;
            if (baseMediaUseCase2 != null) {
                String audioLabel = baseMediaUseCase2.getDefaultLayerName(this.this$0$1);
                Intrinsics.checkParameterIsNotNull(audioLabel, "<set-?>");
                RequestRegistry.label = audioLabel;
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("audioUseCase");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoUseCase");
        throw null;
    }

    // Holds the view model whose use cases supply the names and the key string passed to
    // getDefaultLayerName; arity 2 matches Function2.
    public LoadMediaPathsLambda(LayerSummaryViewModel syleMexMainViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = syleMexMainViewModel;
        this.this$0$1 = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        LoadMediaPathsLambda mediaPathsLambda = new LoadMediaPathsLambda(this.this$0, this.this$0$1, continuation);
        mediaPathsLambda.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) mediaPathsLambda;
    }
}
