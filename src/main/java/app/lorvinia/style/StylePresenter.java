/*
 * Drives the style editing sheet. showStyleModel installs a tabs adapter on the host's pager, and
 * expand either rejects the edit or starts the update and hides the sheet. The presenter holds the
 * style model, its key and the service container that the validation task and the thematic check
 * read. The host is cast to StyleFragment, so any attached view must be one. On its rejection
 * path, expand reads the fragment's tabsAdapter and throws while it is unset, so showStyleModel
 * must run first.
 */
package app.lorvinia.style;

import android.content.Context;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout;
import com.google.android.material.tabs.TabLayout;

import app.ui.lorvinia.ExpanderBase;
import app.ui.lorvinia.ExpanderView;
import app.map.overlay.Annotation;
import app.map.overlay.BaseLayer;
import app.sync.ServiceContainer;
import app.navigation.TransportUtils;
import app.features.FeatureLoader;
import app.geopackage.query.ThematicReader;
import app.geopackage.query.ThematicTableCheck;

public final class StylePresenter extends ExpanderBase
    implements StylePresenterContract
{
  public BaseLayer styleModel;
  public String styleKey;
  /**
   * Created with the presenter and holding it only through a weak reference.
   */
  public final StyleValidationTask checkTask = new StyleValidationTask(this);

  public ServiceContainer mUseCaseFactory;

  @Override
  public void expand()
  {
    BaseLayer model = styleModel;
    // A null model counts as cleared, so needsTitle is true only for a present model whose
    // isCleared returns false.
    boolean needsTitle = !(model != null ? model.isCleared() : true);
    BaseLayer localBaseLayer = styleModel;
    Annotation annotation;
    String title;
    if (localBaseLayer != null && (annotation = localBaseLayer.annotation) != null) {
      title = annotation.title;
    } else {
      title = null;
    }
    // A set style without a title is not saved; the user is sent back to the default tab
    if (needsTitle && title == null)
    {
      // The host is looked up again before each of the three steps below, and each step is skipped
      // when it is null.
      StyleView localStyleView = getHost();
      if (localStyleView != null)
      {
        StyleFragment styleFragment = (StyleFragment)localStyleView;
        TabLayout tabLayout = (TabLayout)styleFragment.requireView().findViewById(R.id.tab_layout);
        StyleTabsAdapter localStyleTabsAdapter = styleFragment.tabsAdapter;
        if (localStyleTabsAdapter == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tabsAdapter");
          throw null;
        }
        // Base adapters return 1 and SingleStyleTabsAdapter returns -1, for which no tab is found
        // and none is selected.
        int defaultPosition = localStyleTabsAdapter.getDefaultPosition();
        TabLayout.Tab tab = tabLayout.getTabAt(defaultPosition);
        if (tab != null) {
          tab.select();
        }
      }
      localStyleView = getHost();
      if (localStyleView != null)
      {
        Context localContext = ((StyleFragment)localStyleView).getContext();
        TransportUtils.showErrorDialog(localContext, R.string.missing_theme_field_title, R.string.missing_theme_field_message);
      }
      localStyleView = getHost();
      if (localStyleView != null)
      {
        ItemActionsConstraintLayout localItemActionsConstraintLayout = (ItemActionsConstraintLayout)((StyleFragment)localStyleView).requireView().findViewById(R.id.save_item);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localItemActionsConstraintLayout, "save_item");
        localItemActionsConstraintLayout.setEnabled(true);
      }
      return;
    }
    // Saving path: the update task gets the model, then the hide animation runs at the fast
    // duration unless the presenter is detached.
    new StyleUpdateTask(this).execute(new BaseLayer[] { styleModel });
    setAnimationDuration(fastDuration);
    if (!isDetached()) {
      animateHide();
    }
  }

  /**
   * Shows the loaded style: on the main thread the pager gets the tabs adapter for the item's style
   * type, then the sheet opens.
   */
  public void showStyleModel()
  {
    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TabsAdapterAdjuster(this, null));
  }

  /**
   * Whether the current project's GeoPackage holds thematic styles. It opens the GeoPackage, so it
   * runs off the main thread; null means the project could not be opened.
   */
  public Boolean isGeoPackageThematicStyles()
  {
    // Reads mUseCaseFactory with no null check, so it must be set before the call; the check runs
    // on the GeoPackage named by the loader's settings.
    FeatureLoader featureLoader = mUseCaseFactory.featureLoader;
    ThematicReader reader = featureLoader.geoPackage;
    return (Boolean) reader.opener.openAndApply(featureLoader.settings.getName(), new ThematicTableCheck(reader));
  }

  @Override
  public void cancel()
  {
    // Hides the sheet without starting the update task that expand uses.
    animateHide();
  }

  @Override
  public void attach(ExpanderView expanderView)
  {
    // A null view throws before the base class attaches anything.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(expanderView, "view");
    super.attach(expanderView);
  }

  @Override
  public StyleView getHost()
  {
    // Returns null when getView does; any other view must implement StyleView or the cast throws.
    return (StyleView)getView();
  }
}
