/*
 * Builds the object tree MainActivity depends on, directly and in one pass. The centre is a new
 * MainPresenter: each of its controller fields gets a freshly created helper, and several helpers
 * are wired from the graph's expanderManager and locationController providers. A MapToggleFragment
 * is also created and injected by hand inside this method and nested into the presenter. Only at
 * the end are the presenter, the location handler and the navigator placed on the activity. Each
 * provider value is fetched with its own get() call, so whether helpers share an instance depends
 * on how those providers are bound.
 */
package app.di.factory;

import app.location.fragment.FragmentAttacher;
import app.location.state.ControllerHolder;
import app.location.map.MapLayerController;
import app.map.pathdraw.NavigationPanelBinder;
import app.gps.error.LocationReceivers;
import app.path.created.PathTrackingState;
import app.map.point.PointLayerController;
import app.map.polygon.PolygonLayerController;
import app.ui.state.FeatureHolder;
import app.ui.launcher.FeatureLauncher;
import app.fragment.dismiss.FragmentCloser;
import app.map.toggle.MapToggleController;
import app.location.gps.LocationController;
import app.location.gps.MainPresenter;
import app.ui.lorvinia.ExpanderPresenterBase;
import app.map.copy.ItemHolder;
import app.map.util.MapDomainUtils;
import app.map.toggle2.MapToggleFragment;
import app.map.toggle2.MapTypePresenter;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.util.Objects;

public final class MainActivityMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent graph;

    public MainActivityMembersInjector(AppComponent appComponent, MainActivity mainActivity) {
        this.graph = appComponent;
    }

    @Override
    public void inject(Object obj) {
        MainActivity expanderFragment = (MainActivity) obj;
        // An activity is not a DaggerFragment, so the injector is assigned to its field directly
        // instead of through a MembersInjector helper.
        expanderFragment.injector = this.graph.createInjector();
        Objects.requireNonNull(this.graph);
        MainPresenter mainPresenter = new MainPresenter();
        mainPresenter.sharedLorviNia = this.graph.expanderManager.get();
        MapToggleController mapToggleController = new MapToggleController();
        // This fragment is built and injected here rather than through an injector factory. The
        // steps below fill its presenter and mapTogglePresenter before it is attached to the
        // controller.
        MapToggleFragment mapToggleFragment = new MapToggleFragment();
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(mapToggleFragment, this.graph.createInjector());
        ExpanderPresenterBase expanderPresenterBase = new ExpanderPresenterBase();
        MapDomainUtils.createHandler(this.graph.dataModule);
        mapToggleFragment.presenter = expanderPresenterBase;
        MapTypePresenter mapTogglePresenter = new MapTypePresenter();
        MapDomainUtils.createHandler(this.graph.dataModule);
        // MapTypePresenter takes its settings from appRepository.
        mapTogglePresenter.settings = this.graph.appRepository.get();
        mapToggleFragment.mapTogglePresenter = mapTogglePresenter;
        // The chain runs MapTypePresenter into MapToggleFragment into MapToggleController into
        // MainPresenter, each level assigned only after the one below is filled.
        mapToggleController.mapToggle = mapToggleFragment;
        mainPresenter.mapToggleController = mapToggleController;
        MapLayerController mapLayerController = new MapLayerController();
        // MapLayerController, PointLayerController and PolygonLayerController are wired the same
        // way: sharedFragmentController comes from expanderManager and locationHandler from
        // locationController.
        mapLayerController.sharedFragmentController = this.graph.expanderManager.get();
        mapLayerController.locationHandler = this.graph.locationController.get();
        mainPresenter.lineController = mapLayerController;
        PathTrackingState pathTrackingState = new PathTrackingState();
        // expanderManager fills many roles across these helpers, including sharedLorviNia,
        // pathTracker, controller and layer, always through a separate get() call.
        pathTrackingState.pathTracker = this.graph.expanderManager.get();
        mainPresenter.pathController = pathTrackingState;
        PointLayerController pointLayerController = new PointLayerController();
        pointLayerController.sharedFragmentController = this.graph.expanderManager.get();
        pointLayerController.locationHandler = this.graph.locationController.get();
        mainPresenter.pointController = pointLayerController;
        PolygonLayerController polygonLayerController = new PolygonLayerController();
        polygonLayerController.sharedFragmentController = this.graph.expanderManager.get();
        polygonLayerController.locationHandler = this.graph.locationController.get();
        mainPresenter.polygonController = polygonLayerController;
        // NavigationPanelBinder, FeatureHolder, LocationReceivers and FragmentCloser get no fields
        // from the graph here; each is just created and assigned.
        NavigationPanelBinder navigationPanelBinder = new NavigationPanelBinder();
        mainPresenter.navigationController = navigationPanelBinder;
        FeatureHolder featureHolder = new FeatureHolder();
        mainPresenter.rulerController = featureHolder;
        LocationReceivers locationReceivers = new LocationReceivers();
        mainPresenter.nmeaMessagesReceiver = locationReceivers;
        FeatureLauncher featureLauncher = new FeatureLauncher();
        featureLauncher.sharedFragmentController = this.graph.expanderManager.get();
        mainPresenter.mapScaleController = featureLauncher;
        FragmentAttacher fragmentAttacher = new FragmentAttacher();
        fragmentAttacher.sharedFragmentController = this.graph.expanderManager.get();
        mainPresenter.compassController = fragmentAttacher;
        FragmentCloser fragmentCloser = new FragmentCloser();
        mainPresenter.locationSearchController = fragmentCloser;
        ControllerHolder controllerHolder = new ControllerHolder();
        // The controller comes from expanderManager.
        controllerHolder.controller = this.graph.expanderManager.get();
        // fetched from the provider, the value itself is not used
        LocationController locationController = this.graph.locationController.get();
        // controllerHolder is placed on the presenter only after its controller is set.
        mainPresenter.geofenceController = controllerHolder;
        ItemHolder itemHolder = new ItemHolder();
        itemHolder.layer = this.graph.expanderManager.get();
        mainPresenter.layerFragment = itemHolder;
        // useCaseFactory, syleMexUseCaseFactory and locationHandler come from three different
        // providers.
        mainPresenter.useCaseFactory = this.graph.appRepository.get();
        mainPresenter.syleMexUseCaseFactory = this.graph.useCaseHolder.get();
        mainPresenter.locationHandler = this.graph.locationController.get();
        // The presenter reaches the activity only after every field above has been assigned.
        expanderFragment.mainPresenter = mainPresenter;
        // The activity and its presenter each take locationHandler from locationController, in
        // separate calls.
        expanderFragment.locationHandler = this.graph.locationController.get();
        expanderFragment.activityNavigation = this.graph.activityNavigator.get();
    }
}
