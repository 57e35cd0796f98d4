package app.location.panel;

import com.google.android.gms.maps.model.LatLng;

import app.location.model.GpsLocation;

public final class LocationUpdateConsumer<T> implements u1.a.a.d.a {

    public final InfoPanelAdapter adapter;

    @Override
    public void a(Object o) {
        LatLng lng = (LatLng) o;
        InfoPanelAdapter adapter = this.adapter;
        adapter.pickedLocation = new GpsLocation(lng.h, lng.i, 0.0);
        GpsLocation reprojectedLocation = adapter.projectLocation(new GpsLocation(adapter.roundCoordinate(lng.h),
                adapter.roundCoordinate(lng.i), 0.0));
        adapter.rows.get(1).setFirstLabel(adapter.context.getString(2131690042));

        adapter.rows.get(1).setFirstValue(adapter.formatLongitude(reprojectedLocation.longitude));
        adapter.rows.get(1).setSecondLabel(adapter.context.getString(2131690043));
        adapter.rows.get(1).setSecondValue(adapter.formatLatitude(reprojectedLocation.latitude));
        adapter.notifyItemChanged(1);
    }

    public LocationUpdateConsumer(InfoPanelAdapter adapter) {
        this.adapter = adapter;
    }
}
