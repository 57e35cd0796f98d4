/*
 * Feeds a RecyclerView with three rows of location readouts and keeps the middle row in step with
 * a stream of map points. The constructor seeds the rows with placeholder text, writes the
 * starting point into row 1 after rounding and reprojecting it, and wires preference listeners,
 * two broadcast receivers and an Rx stream that works on the io scheduler and delivers on the main
 * thread. Attaching to a RecyclerView registers the receivers and subscribes the stream; detaching
 * goes through stopUpdates, which unregisters them and disposes the subscription. The point
 * helpers (projectLocation, roundCoordinate, formatLongitude, formatLatitude) are shared with
 * LocationUpdateConsumer, which rewrites row 1 for each point.
 */
package app.location.panel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.geo.projection.ProjectionService;
import app.location.format.CoordinateFormatter;
import app.location.gps.LocationController;
import app.location.model.GpsLocation;
import app.models.ProjectionModel;
import app.settings.map.MapPreferences;
import app.sync.ServiceContainer;
import app.units.DistanceUnit;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

import unnamed.MultiTask;
import com.zenvezo.discovermobile.R;

/**
 * Row positions are fixed by the constructor: 0 holds three pairs, 1 the projected point and 2 a
 * single pair, and LocationUpdateConsumer writes to index 1 by position, so reordering or
 * inserting rows changes which row it updates.
 */
public final class InfoPanelAdapter extends RecyclerView.Adapter {
    public final ArrayList<InfoRow> rows;
    public final io.reactivex.rxjava3.core.Observable<LatLng> locationStream;
    public final BroadcastReceiver gpsStatusReceiver;
    public final BroadcastReceiver settingsReceiver;
    public final LocationController locationHandler;
    public final Context context;
    /**
     * Raw point as received, neither rounded nor reprojected; centerOnMap holds the reprojected
     * copy after construction.
     */
    public GpsLocation pickedLocation;
    /**
     * Read through getLastGpsLocation, which throws while this is still null.
     */
    public GpsLocation lastGpsLocation;
    public String distanceUnit;
    public CoordinateFormatter latLngConverter;
    /**
     * Cached by projectLocation on first use; null means it has not been loaded yet.
     */
    public ProjectionModel projection;
    public GpsLocation centerOnMap;
    /**
     * Null until the first attach, and left set after disposal; the next attach overwrites it.
     */
    public io.reactivex.rxjava3.disposables.Disposable disposable;

    public InfoPanelAdapter(LocationController locationHandler, GpsLocation initialCenterOnMap, Context context) {
        this.locationHandler = locationHandler;
        this.centerOnMap = initialCenterOnMap;
        this.context = context;
        this.rows = new ArrayList<>();
        // Row 0 gets three label/value pairs, each value starting as the n_a text.
        String string = this.context.getString(R.string.x);
        String string2 = this.context.getString(R.string.n_a);
        String string3 = this.context.getString(R.string.y);
        String string4 = this.context.getString(R.string.n_a);
        String string5 = this.context.getString(R.string.z);
        String string6 = this.context.getString(R.string.n_a);
        this.rows.add(new InfoRow(string, string2, string3, string4, string5, string6));
        // Row 1 starts with every label empty and is filled further down; its third label stays
        // empty, so that pair is hidden when bound.
        this.rows.add(new InfoRow());
        String string7 = this.context.getString(R.string.horizontal);
        String string8 = this.context.getString(R.string.n_a);
        // The two-argument constructor leaves the second and third pairs empty, so only one pair
        // of this row is ever shown.
        this.rows.add(new InfoRow(string7, string8));
        MapPreferences settings = this.locationHandler.getUseCaseFactory().get().mapPreferences;
        // The converter must exist before formatLongitude and formatLatitude run below, since both
        // throw UninitializedPropertyAccessException while it is null.
        this.latLngConverter = new CoordinateFormatter(settings);
        // Must come before the next line, which replaces centerOnMap with its rounded, reprojected
        // copy and sets altitude to 0.0.
        this.pickedLocation = this.centerOnMap;
        this.centerOnMap = this.projectLocation(new GpsLocation(this.roundCoordinate(this.centerOnMap.latitude), this.roundCoordinate(this.centerOnMap.longitude), 0.0));
        this.rows.get(1).setFirstLabel(this.context.getString(R.string.x));
        // Longitude goes into the first pair and latitude into the second, the same layout
        // LocationUpdateConsumer writes later.
        this.rows.get(1).setFirstValue(this.formatLongitude(this.centerOnMap.longitude));
        this.rows.get(1).setSecondLabel(this.context.getString(R.string.y));
        this.rows.get(1).setSecondValue(this.formatLatitude(this.centerOnMap.latitude));
        MapPreferences coordinateSettings = this.locationHandler.getUseCaseFactory().get().mapPreferences;
        // The listener is a MultiTask tagged 5 that receives this adapter; getProjection is called
        // right after assignment.
        coordinateSettings.project.onUpdateListener = new MultiTask(5, this);
        coordinateSettings.getProjection();
        MapPreferences unitSettings = this.locationHandler.getUseCaseFactory().get().mapPreferences;
        MultiTask unitListener = new MultiTask(6, this);
        if (unitSettings.project.onStopListener != unitListener) {
            unitSettings.project.onStopListener = unitListener;
        }
        unitSettings.getPrecision();
        // Holds the feet or metres label text, not the unit itself.
        this.distanceUnit = getDistanceUnit();
        MapPreferences settingsUseCase = this.locationHandler.getUseCaseFactory().get().mapPreferences;
        this.latLngConverter = new CoordinateFormatter(settingsUseCase);
        this.gpsStatusReceiver = new LocationReceiver(this);
        this.settingsReceiver = new HorizontalDistanceReceiver(this);
        MapPreferences settings2 = this.locationHandler.getUseCaseFactory().get().mapPreferences;
        this.latLngConverter = new CoordinateFormatter(settings2);
        // The stream is only assembled here; nothing arrives until onAttachedToRecyclerView
        // subscribes. Delivery on the main thread matters because the consumer edits rows and
        // calls notifyItemChanged.
        io.reactivex.rxjava3.core.Observable<LatLng> stream = this.locationHandler.getUseCaseFactory().get().pointUseCase.points.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        this.locationStream = stream;
    }

    /**
     * Static accessor with lateinit semantics: returns lastGpsLocation, or throws
     * UninitializedPropertyAccessException while it is null.
     */
    public static final GpsLocation getLastGpsLocation(InfoPanelAdapter infoPanelAdapter) {
        GpsLocation gpsLocation = infoPanelAdapter.lastGpsLocation;
        if (gpsLocation == null) {
            throw new UninitializedPropertyAccessException("lateinit property lastGpsLocation has not been initialized");
        }
        return gpsLocation;
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only InfoViewHolder instances.
        InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
        infoViewHolder.firstLabelView.setText(this.rows.get(position).firstLabel);
        infoViewHolder.firstValueView.setText(this.rows.get(position).firstValue);
        // An empty label hides both that label and its value. Visibility is set in both branches
        // because recycled holders keep the state of the row they showed before; row 2, for
        // example, has two empty labels, so its second and third pairs are GONE.
        if (Intrinsics.areEqual(this.rows.get(position).secondLabel, "")) {
            infoViewHolder.secondLabelView.setVisibility(View.GONE);
            infoViewHolder.secondValueView.setVisibility(View.GONE);
        } else {
            infoViewHolder.secondLabelView.setVisibility(View.VISIBLE);
            infoViewHolder.secondValueView.setVisibility(View.VISIBLE);
            infoViewHolder.secondLabelView.setText(this.rows.get(position).secondLabel);
            infoViewHolder.secondValueView.setText(this.rows.get(position).secondValue);
        }
        if (Intrinsics.areEqual(this.rows.get(position).thirdLabel, "")) {
            infoViewHolder.thirdLabelView.setVisibility(View.GONE);
            infoViewHolder.thirdValueView.setVisibility(View.GONE);
        } else {
            infoViewHolder.thirdLabelView.setVisibility(View.VISIBLE);
            infoViewHolder.thirdValueView.setVisibility(View.VISIBLE);
            infoViewHolder.thirdLabelView.setText(this.rows.get(position).thirdLabel);
            infoViewHolder.thirdValueView.setText(this.rows.get(position).thirdValue);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_panel_row, parent, false);
        return new InfoViewHolder(view);
    }

    /**
     * The panel's pager takes this adapter: from then on its rows follow the fixes, their accuracy
     * and the map centre.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.locationHandler.registerLocationReceiver(this.gpsStatusReceiver);
        this.locationHandler.registerLocalReceiver(this.settingsReceiver, "gps_accuracy_listener_action");
        this.disposable = this.locationStream.subscribe(new LocationUpdateConsumer(this));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Releases both receivers and the stream subscription; rows stop updating until the
        // adapter is attached again.
        this.stopUpdates();
    }

    public final GpsLocation projectLocation(GpsLocation gpsLocation) {
        // The projection is loaded once and cached. If getProjection returns null the field stays
        // null, the load is retried on the next call, and reproject receives a null EPSG code.
        if (this.projection == null) {
            MapPreferences settingsUseCase = this.locationHandler.getUseCaseFactory().get().mapPreferences;
            this.projection = settingsUseCase.getProjection();
        }
        GpsLocation projected = ProjectionService.getInstance().reproject(gpsLocation, this.projection != null ? this.projection.getEpsgCode() : null);
        return projected;
    }

    /**
     * The split is by magnitude, with both bounds inclusive. Values within ±180 make a string
     * round trip and come back as the same double; larger magnitudes are cut to two decimals, e.g.
     * 512345.678 becomes "512345.68", which parses to 512345.68.
     */
    public final double roundCoordinate(double value) {
        double rounded;
        // comma decimal separators are replaced before parsing
        if (!(value > 180) && !(value < -180)) {
            String string = String.valueOf(value);
            rounded = Double.parseDouble(kotlin.text.StringsKt.replace(string, ",", ".", false));
        } else {
            String string3 = new DecimalFormat("#.00").format(value);
            rounded = Double.parseDouble(kotlin.text.StringsKt.replace(string3, ",", ".", false));
        }
        return rounded;
    }

    /**
     * A magnitude up to 180 is treated as degrees and formatted by the CoordinateFormatter.
     * Anything beyond cannot be a degree value, so it is printed with grouping and two decimals,
     * e.g. 512345.678 as "512,345.68" in an English locale.
     */
    public final String formatLongitude(double value) {
        String formatted;
        if (!(value > 180) && !(value < -180)) {
            CoordinateFormatter formatter = this.latLngConverter;
            if (formatter != null) {
                formatted = formatter.formatLongitude(value);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property latLngConverter has not been initialized");
            }
        } else {
            formatted = new DecimalFormat("#,###.00").format(value);
        }
        return formatted;
    }

    /**
     * Same split as formatLongitude, including the ±180 bound, with the converter's latitude form
     * for in-range values.
     */
    public final String formatLatitude(double value) {
        String formatted;
        if (!(value > 180) && !(value < -180)) {
            CoordinateFormatter formatter = this.latLngConverter;
            if (formatter != null) {
                formatted = formatter.formatLatitude(value);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property latLngConverter has not been initialized");
            }
        } else {
            formatted = new DecimalFormat("#,###.00").format(value);
        }
        return formatted;
    }

    public final String getDistanceUnit() {
        // isImperial selects the feet text; every other format gets the metres text.
        DistanceUnit distanceUnit = this.locationHandler.getUseCaseFactory().get().mapPreferences.getFormat();
        return distanceUnit.isImperial() ? this.context.getString(R.string.feet_unit) : this.context.getString(R.string.meters_unit);
    }

    /**
     * Callable even if the adapter was never attached: a null disposable skips disposal, and an
     * already disposed one is not disposed again.
     */
    public final void stopUpdates() {
        this.locationHandler.unregisterLocalReceiver(this.settingsReceiver);
        this.locationHandler.unregisterLocalReceiver(this.gpsStatusReceiver);
        if (this.disposable != null) {
            io.reactivex.rxjava3.disposables.Disposable current = this.disposable;
            Boolean disposed = current != null ? current.isDisposed() : null;
            if (disposed == null) {
                throw new NullPointerException();
            }
            if (!disposed) {
                io.reactivex.rxjava3.disposables.Disposable disposable = this.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Looks up the six TextViews of item_info_panel_row once per holder, so onBindViewHolder only
     * sets text and visibility.
     */
    public final class InfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView firstLabelView;
        public final TextView firstValueView;
        public final TextView secondLabelView;
        public final TextView secondValueView;
        public final TextView thirdLabelView;
        public final TextView thirdValueView;

        public InfoViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.first_label);
            this.firstLabelView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.first_value);
            this.firstValueView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.second_label);
            this.secondLabelView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.second_value);
            this.secondValueView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.third_label);
            this.thirdLabelView = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.third_value);
            this.thirdValueView = (TextView) findViewById6;
        }
    }
}
