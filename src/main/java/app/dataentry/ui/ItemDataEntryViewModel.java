/*
 * Holds the data-entry screen's use cases and two event streams, save status and a refresh
 * trigger. Each stream is exposed as a LiveData field that points at the same object as its
 * mutable counterpart. selectLayer launches rule loading for a layer on the IO dispatcher. It then
 * posts a true save event both to the shared BooleanEventLiveData and to this model's save status,
 * and finally reseeds the layer's items at the given position.
 */
package app.dataentry.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.events.BooleanEventLiveData;
import app.events.Event;
import app.usecase.UseCaseHolder;

import kotlinx.coroutines.Dispatchers;

public final class ItemDataEntryViewModel extends ViewModel {
  public final UseCaseHolder useCaseFactory;

  public final MutableLiveData<Event<Boolean>> saveStatus;

  public final LiveData<Event<Boolean>> saveStatusLive;

  public final MutableLiveData<Event<Unit>> refreshTrigger;

  public final LiveData<Event<Unit>> refreshTriggerLive;

  public final void selectLayer(final String currentLayer, final int position) {
    final CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
    // launch returns at once, so the two posts and the reseed below can run before the layer's
    // rules have been stored.
    kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateRulesForLayerAction(this, currentLayer, null));
    final Boolean saved = Boolean.TRUE;
    BooleanEventLiveData.INSTANCE.postValue(new Event<>(saved));
    this.saveStatus.postValue(new Event<>(saved));

    this.useCaseFactory.getLayerItemsUseCase().reseedLayerItems(position);
  }

  public ItemDataEntryViewModel(final UseCaseHolder useCaseFactory) {
    super();
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
    this.useCaseFactory = useCaseFactory;
    this.saveStatus = new MutableLiveData<Event<Boolean>>();
    this.saveStatusLive = this.saveStatus;
    this.refreshTrigger = new MutableLiveData<Event<Unit>>();
    this.refreshTriggerLive = this.refreshTrigger;
  }
}
