/*
 * Coroutine body that opens the project GeoPackage named by the parent coroutine's modelKey, reads
 * the rows of every attributes table, and caches them in RuleCache.ruleMap keyed by table name. It
 * reaches the repository through the view model's mediaDataUseCase and that use case's project
 * field, throwing if either was never set. The GeoPackage is closed before the cache is touched,
 * and the body returns Boolean.TRUE when it finishes.
 */
package app.layers.viewmodel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.contents.ContentsDataType;

import app.geopackage.query.usage.AttributesDaoRunner;
import app.geopackage.tables.AttributesColumnLoader;
import app.geopackage.tables.EditableStatusRepository;
import app.layer.factory.ProjectBox;
import app.layer.item.LayerItemRow;
import app.layer.model.LayerModel;
import app.rules.RuleCache;

@DebugMetadata(c = "com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainViewModel$prepareModelsFor$1$deferred2$1", f = "SyleMexMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrepareLayersLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final PrepareModelsCoroutine this$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        // Each invoke runs a fresh instance created for the given completion, so the parent
        // coroutine is shared but scope belongs to one run.
        PrepareLayersLambda layersLambda = new PrepareLayersLambda(this.this$0, continuation);
        layersLambda.scope = (CoroutineScope) obj;
        return layersLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PrepareModelsCoroutine prepareModelsCoroutine = this.this$0;
        ProjectBox projectBox = prepareModelsCoroutine.viewModel.useCaseFactory.mediaDataUseCase;
        GeoPackage geoPackage = null;
        if (projectBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getEmptyLayersModelsUseCase");
            throw null;
        }
        String str = prepareModelsCoroutine.modelKey;
        Intrinsics.checkParameterIsNotNull(str, "projectName");
        EditableStatusRepository editableStatusRepository = projectBox.project;
        if (editableStatusRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layersRepository");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(str, "projectName");
        // Filled while the GeoPackage is open and read only after it is closed.
        List<LayerModel> layerModels = new ArrayList<>();
        try {
            // An IllegalArgumentException from open or any later read is swallowed: if the open
            // fails, the list stays empty and the body still returns TRUE with nothing cached; if
            // the third table fails, the first two are still cached.
            geoPackage = editableStatusRepository.geoPackageManager.open(str);
            Intrinsics.checkExpressionValueIsNotNull(geoPackage, "geoPackage");
            for (Contents contents : geoPackage.getContentsDao().getContents(ContentsDataType.ATTRIBUTES)) {
                Intrinsics.checkExpressionValueIsNotNull(contents, "content");
                String tableName = contents.getTableName();
                Intrinsics.checkExpressionValueIsNotNull(tableName, "tableName");
                // Each table's rows come from a column loader bound to the same repository, run
                // against the open GeoPackage.
                List rows = (List) AttributesDaoRunner.instance.withAttributesDao(geoPackage, tableName, new AttributesColumnLoader(editableStatusRepository));
                layerModels.add(new LayerModel(tableName, rows));
            }
        } catch (IllegalArgumentException unused) {
        } catch (Throwable th) {
            // Any other failure closes the GeoPackage and propagates unchanged.
            if (geoPackage != null) {
                geoPackage.close();
            }
            throw sneakyThrow(th);
        }
        if (geoPackage != null) {
            geoPackage.close();
        }
        // Entries are only put, never removed, so a table name seen for an earlier project keeps
        // its rows unless the current project has a table of the same name.
        for (LayerModel layerModel : layerModels) {
            RuleCache ruleCache = RuleCache.INSTANCE;
            String layerName = layerModel.layerName;
            List<LayerItemRow> rows = layerModel.layerItemRowList;
            Intrinsics.checkParameterIsNotNull(layerName, "layerName");
            Intrinsics.checkParameterIsNotNull(rows, "layerItemRowList");
            RuleCache.ruleMap.put(layerName, rows);
        }
        return Boolean.TRUE;
    }

    public PrepareLayersLambda(PrepareModelsCoroutine prepareModelsCoroutine, Continuation continuation) {
        super(2, continuation);
        this.this$0 = prepareModelsCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        PrepareLayersLambda layersLambda = new PrepareLayersLambda(this.this$0, continuation);
        layersLambda.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) layersLambda;
    }

    /**
     * Rethrows a checked exception from a body whose override can't declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
