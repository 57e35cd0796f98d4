/*
 * Coroutine body that loads per-field UI rules for every attributes table of the project named by
 * the parent coroutine's modelKey and stores them in UiRuleRegistry.layerRules. The work is
 * skipped when the rules use case already records that project name, so repeated calls with one
 * key load once: a call with A loads, a second call with A returns at once, and a call with B
 * loads again. Table names are gathered while the GeoPackage is open, it is then closed, and only
 * after that are the rules built table by table.
 */
package app.layers.viewmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import mil.nga.geopackage.GeoPackageCore;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.contents.ContentsDataType;

import app.field.UiRuleRegistry;
import app.geopackage.picklist.ValidationRuleReader;
import app.layer.rules.FieldRuleLoader;
import app.layer.rules.repository.RulesRepository;

@DebugMetadata(c = "com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainViewModel$prepareModelsFor$1$deferred1$1", f = "SyleMexMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrepareRulesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create, and by invoke on the fresh instance it runs.
    public CoroutineScope scope;
    public final PrepareModelsCoroutine this$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        PrepareRulesLambda rulesLambda = new PrepareRulesLambda(this.this$0, continuation);
        rulesLambda.scope = (CoroutineScope) obj;
        return rulesLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FieldRuleLoader rulesUseCase = this.this$0.viewModel.useCaseFactory.getRulesUseCase();
        String str = this.this$0.modelKey;
        Objects.requireNonNull(rulesUseCase);
        Intrinsics.checkParameterIsNotNull(str, "projectName");
        // areEqual treats two nulls as equal, and a null recorded name never matches the non-null
        // key.
        if (!Intrinsics.areEqual(rulesUseCase.projectName, str)) {
            FieldRuleLoader loader = this.this$0.viewModel.useCaseFactory.getRulesUseCase();
            String str2 = this.this$0.modelKey;
            Objects.requireNonNull(loader);
            Intrinsics.checkParameterIsNotNull(str2, "projectName");
            Map<String, Map> hashMap = new HashMap<>();
            RulesRepository rulesRepository = loader.rulesRepository;
            GeoPackageCore geoPackageCore = null;
            if (rulesRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rulesRepository");
                throw null;
            }
            // The repository must be a ValidationRuleReader; any other implementation fails this
            // cast with ClassCastException.
            ValidationRuleReader validationRuleReader = (ValidationRuleReader) rulesRepository;
            Intrinsics.checkParameterIsNotNull(str2, "projectName");
            List<String> arrayList = new ArrayList<>();
            try {
                // An IllegalArgumentException from opening or listing is swallowed, so the run
                // carries on with the names gathered so far, possibly none.
                geoPackageCore = validationRuleReader.getGeoPackageManager().open(str2);
                Intrinsics.checkExpressionValueIsNotNull(geoPackageCore, "geoPackage");
                Iterator it = geoPackageCore.getContentsDao().getContents(ContentsDataType.ATTRIBUTES).iterator();
                while (it.hasNext()) {
                    Contents contents = (Contents) it.next();
                    Intrinsics.checkExpressionValueIsNotNull(contents, "content");
                    String tableName = contents.getTableName();
                    arrayList.add(tableName);
                }
            } catch (IllegalArgumentException unused) {
            } catch (Throwable th) {
                // Other failures close the GeoPackage and propagate unchanged.
                if (geoPackageCore != null) {
                    geoPackageCore.close();
                }
                throw sneakyThrow(th);
            }
            if (geoPackageCore != null) {
                geoPackageCore.close();
            }
            for (String str4 : arrayList) {
                // buildFieldRules runs after the close, once per table, with the project and table
                // names; a repeated table name overwrites the earlier entry.
                hashMap.put(str4, loader.buildFieldRules(str2, str4));
            }
            UiRuleRegistry uiRuleRegistry = UiRuleRegistry.INSTANCE;
            Intrinsics.checkParameterIsNotNull(hashMap, "rules");
            for (String layerName : hashMap.keySet()) {
                Map fieldRules = hashMap.get(layerName);
                // Tables whose field-rule map is null are left out, so any previous registry entry
                // for them stays in place.
                if (fieldRules != null) {
                    // Existing entries for the same layer name are replaced; entries for layers
                    // absent from this project are never removed.
                    UiRuleRegistry.layerRules.put(layerName, UiRuleRegistry.buildRules(fieldRules));
                }
            }
            // The key is recorded only once the rules are stored, so a run that throws is retried
            // by the next call with the same key.
            loader.projectName = str2;
        }
        return Boolean.TRUE;
    }

    public PrepareRulesLambda(PrepareModelsCoroutine prepareModelsCoroutine, Continuation continuation) {
        super(2, continuation);
        this.this$0 = prepareModelsCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        PrepareRulesLambda rulesLambda = new PrepareRulesLambda(this.this$0, continuation);
        rulesLambda.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) rulesLambda;
    }

    /**
     * Rethrows a checked exception from a body whose override can't declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is rethrown as it is; the return type
        // exists only for the throw sneakyThrow(th) form.
        throw (T) thrown;
    }
}
