/*
 * Parses a block of NMEA text line by line, updating the cached state in BrineTiaManager and
 * sending local broadcasts. A GSA line replaces dopInfo and broadcasts it together with an
 * HDOP-based accuracy. A GGA line is throttled by time, filtered by distance and then broadcast as
 * a location merged with the cached GSV and RMC values. GSV and RMC lines only update that cache,
 * so they reach listeners with the next accepted GGA; other sentence types are ignored.
 */
package app.location.external;

import android.content.Context;
import android.content.Intent;

import java.text.ParseException;
import java.util.List;

import app.brinetia.NmeaUtils;
import app.location.model.GpsGsaValues;
import app.location.model.GpsGsvValues;
import app.location.model.GpsLocation;
import app.location.model.GpsRmcValues;
import app.map.util.MapDomainUtils;
import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NmeaParser {
    public final BrineTiaManager manager;

    public NmeaParser(BrineTiaManager brineTiaManager) {
        this.manager = brineTiaManager;
    }

    public void parseNmea(String message) {
        // The message must not be null; an empty line fails every type check and is skipped.
        Intrinsics.checkParameterIsNotNull(message, "message");
        BrineTiaManager manager = this.manager;
        for (String nmeaMessage : StringsKt.split(message, new String[]{"\n"}, false, 0)) {
            boolean isGsa = NmeaUtils.isGsaSentence(nmeaMessage);
            // Reset on every line, so a value parsed from an earlier line can never be cached
            // again.
            GpsGsvValues gsvValues = null;
            GpsRmcValues rmcValues = null;
            if (isGsa) {
                String[] sentenceParts;
                if (!NmeaUtils.isGsaSentence(nmeaMessage)) {
                    sentenceParts = new String[0];
                } else {
                    sentenceParts = NmeaUtils.splitSentence(nmeaMessage);
                }
                // More than 4 fields are needed before parseLocation runs, and that method can
                // still throw when field 2 is not numeric.
                if (sentenceParts.length > 4) {
                    // Stored on the manager before the broadcast, because the accuracy below is
                    // read back from dopInfo.
                    GpsGsaValues gsaValues = manager.dopInfo = NmeaUtils.parseLocation(manager.context, sentenceParts);
                    Context context = manager.context;
                    Intent intent = new Intent("gsa_listener_action");
                    intent.putExtra("extra", gsaValues);
                    MapDomainUtils.sendLocalBroadcast(context, intent);
                    Context accuracyContext = manager.context;
                    GpsGsaValues dopInfo = manager.dopInfo;
                    if (dopInfo == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The accuracy is HDOP times accuracyScale; for example HDOP 1.2 with a scale
                    // of 5 gives 6.0, sent as a Float.
                    Float accuracy = (float) dopInfo.hdop * manager.accuracyScale;
                    Intent accuracyIntent = new Intent("gps_accuracy_listener_action");
                    accuracyIntent.putExtra("extra", accuracy);
                    MapDomainUtils.sendLocalBroadcast(accuracyContext, accuracyIntent);
                }
                continue;
            }
            if (NmeaUtils.isSentenceOf(nmeaMessage, "GGA")) {
                long currentTime = System.currentTimeMillis();
                // Throttle example: with minIntervalMs 1000, lastParseTime 10000 and a current
                // time of 10400, the gap of 400 is too small, so the line is skipped.
                if (currentTime - manager.lastParseTime < manager.minIntervalMs) {
                    continue;
                }
                // The time is recorded before the fields are checked, so a malformed GGA still
                // starts a new interval.
                manager.lastParseTime = currentTime;
                String[] sentenceParts;
                GpsLocation ggaLocation;
                // At least 10 fields are needed because the altitude sits at index 9.
                if (NmeaUtils.isSentenceOf(nmeaMessage, "GGA") && (sentenceParts = NmeaUtils.splitSentence(nmeaMessage)).length >= 10) {
                    double rawLatitude = NmeaUtils.parseDouble(sentenceParts, 2);
                    // Converts ddmm.mmmm to decimal degrees: 4807.038 % 100 = 7.038, divided by 60
                    // gives 0.1173, plus the 48 whole degrees gives 48.1173.
                    double latitude = rawLatitude % 100.0 / 60.0 + (int) (rawLatitude / 100.0);
                    // Taking the absolute value first makes the south result negative even if the
                    // raw field had a sign.
                    if (sentenceParts[3].equalsIgnoreCase("S")) {
                        latitude = -StrictMath.abs(latitude);
                    }
                    double rawLongitude = NmeaUtils.parseDouble(sentenceParts, 4);
                    // Longitude uses dddmm.mmmm in the same way: 1131.000 gives 11 + 31 / 60 =
                    // 11.5167, and W negates it.
                    double longitude = rawLongitude % 100.0 / 60.0 + (int) (rawLongitude / 100.0);
                    if (sentenceParts[5].equalsIgnoreCase("W")) {
                        longitude = -StrictMath.abs(longitude);
                    }
                    // A missing altitude becomes 0.0 through parseDouble.
                    double altitude = NmeaUtils.parseDouble(sentenceParts, 9);
                    ggaLocation = new GpsLocation(latitude, longitude, altitude);
                } else {
                    ggaLocation = null;
                }
                if (ggaLocation != null) {
                    Intrinsics.checkExpressionValueIsNotNull(ggaLocation, "NmeaMessageParser.getGga\u2026es(nmeaMessage) ?: return");
                    int shouldUpdate;
                    // The first fix is always accepted; a later fix must be at least minDistance
                    // from lastGga as measured by distanceToGps.
                    if (manager.hasLocation()) {
                        GpsLocation lastGga = manager.lastGga;
                        if (lastGga == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (!(ggaLocation.distanceToGps(lastGga) >= manager.minDistance)) {
                            shouldUpdate = 0;
                        } else {
                            shouldUpdate = 1;
                        }
                    } else {
                        shouldUpdate = 1;
                    }
                    if (shouldUpdate == 0) {
                        continue;
                    }
                    manager.lastGga = ggaLocation;
                    if (!manager.hasLocation()) {
                        continue;
                    }
                    GpsLocation lastGga = manager.lastGga;
                    if (lastGga == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Merges the fix with the most recent GSV and RMC; either may be null if no
                    // such sentence has been seen yet.
                    GpsLocation location = new GpsLocation(lastGga, manager.lastGsv, manager.lastRmc);
                    Context context = manager.context;
                    Intent intent = new Intent("location_listener_action");
                    intent.putExtra("extra", location);
                    MapDomainUtils.sendLocalBroadcast(context, intent);
                }
                continue;
            }
            if (NmeaUtils.isSentenceOf(nmeaMessage, "GSV")) {
                String[] sentenceParts;
                if (!NmeaUtils.isSentenceOf(nmeaMessage, "GSV")) {
                    sentenceParts = new String[0];
                } else {
                    sentenceParts = NmeaUtils.splitSentence(nmeaMessage);
                }
                // GSV needs more than 6 fields; field 6 is stored as the bearing.
                if (sentenceParts.length > 6) {
                    gsvValues = new GpsGsvValues();
                    Float bearing;
                    try {
                        bearing = Float.valueOf(sentenceParts[6]);
                    } catch (NumberFormatException e) {
                        // Non-numeric text or an empty field 6 gives a bearing of 0.
                        bearing = 0.0f;
                    }
                    gsvValues.bearing = bearing;
                }
                if (gsvValues != null) {
                    GpsGsvValues lastGsv = manager.lastGsv;
                    // The cache is replaced when nothing is cached yet or when the bearing differs
                    // from the cached one.
                    if ((lastGsv != null && lastGsv.bearing == gsvValues.bearing ? 0 : 1) != 0) {
                        manager.lastGsv = gsvValues;
                    }
                }
                continue;
            }
            if (NmeaUtils.isSentenceOf(nmeaMessage, "RMC")) {
                String[] sentenceParts;
                if (!NmeaUtils.isSentenceOf(nmeaMessage, "RMC")) {
                    sentenceParts = new String[0];
                } else {
                    sentenceParts = NmeaUtils.splitSentence(nmeaMessage);
                }
                // RMC needs more than 9 fields because the date sits at index 9.
                if (sentenceParts.length > 9) {
                    rmcValues = new GpsRmcValues();
                    String time = sentenceParts[1];
                    // The date goes first and the time second to match the ddMMyyHHmmss.SSS
                    // pattern of dateFormat.
                    String dateTime = TextUtils2.concat2(sentenceParts[9], time);
                    try {
                        rmcValues.time = NmeaUtils.dateFormat.parse(dateTime).getTime();
                    } catch (ParseException e) {
                        // an unparsable timestamp leaves the time unset
                    }
                    Float speedKnots;
                    try {
                        speedKnots = Float.valueOf(sentenceParts[7]);
                    } catch (NumberFormatException e) {
                        speedKnots = 0.0f;
                    }
                    // Knots times 4.63 / 9 gives metres per second; for example 10 knots becomes
                    // about 5.144.
                    rmcValues.speed = (float) (speedKnots.floatValue() * 4.63 / 9.0);
                }
                if (rmcValues != null) {
                    GpsRmcValues lastRmc = manager.lastRmc;
                    // The cache is replaced when nothing is cached yet or when the speed differs
                    // from the cached one.
                    if ((lastRmc != null && lastRmc.speed == rmcValues.speed ? 0 : 1) != 0) {
                        manager.lastRmc = rmcValues;
                    }
                }
            }
        }
    }
}
