/*
 * Forwards each sentence from the legacy GpsStatus NMEA callback to
 * LocalGpsListener.handleNmeaSentence, ignoring its timestamp.
 */
package app.location.nmea;

import android.location.GpsStatus;

public final class NmeaStatusAdapter implements GpsStatus.NmeaListener {
    public final LocalGpsListener owner;

    public NmeaStatusAdapter(LocalGpsListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onNmeaReceived(@SuppressWarnings("unused") long timestamp, String nmeaSentence) {
        owner.handleNmeaSentence(nmeaSentence);
    }

}
