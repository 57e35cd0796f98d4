/*
 * Forwards each NMEA message from the API 24+ callback to LocalGpsListener.handleNmeaSentence,
 * dropping the timestamp.
 */
package app.location.nmea;

import android.location.OnNmeaMessageListener;

public final class NmeaMessageAdapter implements OnNmeaMessageListener {
    public final LocalGpsListener owner;

    public NmeaMessageAdapter(LocalGpsListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onNmeaMessage(String s, @SuppressWarnings( "unused" ) long l) {
        owner.handleNmeaSentence(s);
    }
}
