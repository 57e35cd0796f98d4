package app.dataentry.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.block.d0;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.events.BooleanEventLiveData;
import app.events.Event;
import app.usecase.UseCaseHolder;

import kotlinx.coroutines.Dispatchers;

public final class ItemDataEntryViewModel extends ViewModel {
  public final UseCaseHolder useCaseFactory;

  /**
   * saveStatusLive is the same object, exposed under the read-only LiveData type.
   */
  public final d0<Event<Boolean>> saveStatus;

  public final LiveData<Event<Boolean>> saveStatusLive;

  public final d0<Event<Unit>> refreshTrigger;

  public final LiveData<Event<Unit>> refreshTriggerLive;

  /**
   * Called after a successful save. It posts TRUE to both the shared BooleanEventLiveData and this
   * model's saveStatus, then reseeds the layer items at the given position.
   */
  public final void selectLayer(final String currentLayer, final int position) {
    final CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
    kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateRulesForLayerAction(this, currentLayer, null));
    final Boolean saved = Boolean.TRUE;
    BooleanEventLiveData.INSTANCE.postValue(new Event<>(saved));
    this.saveStatus.j(new Event<>(saved));

    this.useCaseFactory.getLayerItemsUseCase().reseedLayerItems(position);
  }

  public ItemDataEntryViewModel(final UseCaseHolder useCaseFactory) {
    super();
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
    this.useCaseFactory = useCaseFactory;
    this.saveStatus = new d0<Event<Boolean>>();
    this.saveStatusLive = this.saveStatus;
    this.refreshTrigger = new d0<Event<Unit>>();
    this.refreshTriggerLive = this.refreshTrigger;
  }
}
