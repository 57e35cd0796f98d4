/*
 * Checks in the background whether the presenter's style is applied to too many features, and if
 * so posts event 1 on the app event bus. The limit is 5 features for a patterned style and 40
 * otherwise, both counted for the single style key. A presenter that was collected or has no host
 * leads to no event.
 */
package app.lorvinia.style;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import app.map.overlay.BaseLayer;
import app.sync.ServiceContainer;
import app.ui.common.events.AppEventBus;

public final class StyleValidationTask
  extends AsyncTask<Void, Void, Boolean>
{
  public final WeakReference<StylePresenter> presenterRef;

  public StyleValidationTask(StylePresenter stylePresenter)
  {
    super();
    presenterRef = new WeakReference<>(stylePresenter);
  }

  @Override
  public Boolean doInBackground(Void... voids)
  {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(voids, "params");
    StylePresenter localStylePresenter = presenterRef.get();
    boolean bool1 = false;
    if (localStylePresenter != null)
    {
      // countFeatures receives a one-element list holding the presenter's key.
      List styleKeys = kotlin.collections.CollectionsKt.listOf(localStylePresenter.styleKey);
      BaseLayer localObject = localStylePresenter.styleModel;
      if (localObject == null) {
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
      }
      boolean bool2 = localObject.hasPattern();
      boolean bool3 = false;
      // Patterned styles allow fewer items than plain ones
      if (bool2)
      {
        ServiceContainer useCaseFactory = localStylePresenter.mUseCaseFactory;
        if (useCaseFactory == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUseCaseFactory");
          throw null;
        }
        // Worked example: a patterned style on 10 features exceeds 5 and yields true, while a
        // plain style on 10 features stays under 40 and yields false.
        if (useCaseFactory.geofenceRepository.countFeatures(styleKeys) > 5) {
          bool3 = true;
        }
      }
      ServiceContainer useCaseFactory = localStylePresenter.mUseCaseFactory;
      if (useCaseFactory == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUseCaseFactory");
        throw null;
      }
      // Runs for every style, so a patterned style is counted twice; 41 features trip this check
      // for either kind.
      boolean bool4 = useCaseFactory.geofenceRepository.countFeatures(styleKeys) > 40;
      if ((bool3) || (bool4)) {
        bool1 = true;
      }
    }
    return Boolean.valueOf(bool1);
  }

  @Override
  public void onPostExecute(Boolean result)
  {
    // Runs on the main thread; result is never null, because doInBackground always returns a
    // value.
    if (result)
    {
      StylePresenter localObject1 = presenterRef.get();
      if ((localObject1 != null) && (localObject1.getHost() != null)) {
        AppEventBus.getInstance().post(1);
      }
    }
  }
}
