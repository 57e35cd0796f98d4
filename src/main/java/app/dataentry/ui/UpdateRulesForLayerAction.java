/*
 * Loads the field rules of one layer of the current project through the rules use case and
 * converts them with UiRuleRegistry.buildRules. The result is stored in the shared
 * UiRuleRegistry.layerRules map under the layer name. invokeSuspend does this as the coroutine
 * body. invoke repeats the same steps directly on this instance after reading the completion's
 * context, without going through create. Both paths read the project name from settings when they
 * run, not when the action is built.
 */
package app.dataentry.ui;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.field.UiRuleRegistry;
import app.layer.rules.FieldRuleLoader;

@DebugMetadata(c = "com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryViewModel$updateRulesForLayer$1", f = "ItemDataEntryViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateRulesForLayerAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public CoroutineScope scope;

  public final ItemDataEntryViewModel viewModel;

  // Key under which the rules are stored; selectLayer passes its currentLayer argument here.
  public final String layerName;

  @Override
  public final Object invokeSuspend(final Object result) {
    // Rethrows if the coroutine was resumed with a failure, so no rules are loaded on that path.
    kotlin.ResultKt.throwOnFailure(result);
    final String layerUpdates = this.viewModel.useCaseFactory.getSettingsUseCase().getProjectName();
    final FieldRuleLoader rulesUseCase = this.viewModel.useCaseFactory.getRulesUseCase();
    final String currentLayer = this.layerName;
    Objects.requireNonNull(rulesUseCase);
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerUpdates, "projectName");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(currentLayer, "layerName");
    // buildFieldRules takes the project name read just above, so the rules follow whichever
    // project settings report when the coroutine runs.
    final Map fieldRules = rulesUseCase.buildFieldRules(layerUpdates, currentLayer);

    final UiRuleRegistry instance = UiRuleRegistry.INSTANCE;
    final String layerName = this.layerName;
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fieldRules, "rules");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
    // put replaces any earlier entry for this layer, so after several selectLayer calls the map
    // holds the rules from the last load that finished.
    UiRuleRegistry.layerRules.put(layerName, UiRuleRegistry.buildRules(fieldRules));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(final Object o, final Object o1) {
    final Continuation completion = (Continuation) o1;
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
    final ItemDataEntryViewModel viewModel = this.viewModel;
    final String layerName = this.layerName;
    completion.getContext();
    final CoroutineScope coroutineScope = (CoroutineScope) o;
    Unit it = Unit.INSTANCE;
    // The value checked is always Unit, so this check cannot throw here.
    kotlin.ResultKt.throwOnFailure(it);
    final String layerUpdates = viewModel.useCaseFactory.getSettingsUseCase().getProjectName();
    final FieldRuleLoader rulesUseCase = viewModel.useCaseFactory.getRulesUseCase();
    Objects.requireNonNull(rulesUseCase);
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerUpdates, "projectName");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
    final Map layerUpdates2 = rulesUseCase.buildFieldRules(layerUpdates, layerName);

    final UiRuleRegistry instance = UiRuleRegistry.INSTANCE;
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerUpdates2, "rules");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layerName, "layerName");
    UiRuleRegistry.layerRules.put(layerName, UiRuleRegistry.buildRules(layerUpdates2));
    return it;
  }

  // Arity 2 matches the scope and continuation passed to invoke; selectLayer builds this with a
  // null completion, and create makes a copy that carries the continuation it is given.
  public UpdateRulesForLayerAction(final ItemDataEntryViewModel viewModel, final String layerName, final Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.layerName = layerName;
  }

  @Override
  public final Continuation<Unit> create(final Object o, final Continuation<?> completion) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completion, "completion");
    // The copy keeps the same view model and layer name and records the given receiver as its
    // scope.
    final UpdateRulesForLayerAction action = new UpdateRulesForLayerAction(this.viewModel, this.layerName, completion);
    action.scope = (CoroutineScope) o;
    return (Continuation<Unit>) (Continuation) action;
  }
}
