/*
 * Static helpers for NMEA 0183 text. isSentenceOf recognizes a sentence by the three-letter type
 * after the talker id, and splitSentence breaks it into comma fields without the checksum.
 * parseDouble reads a numeric field and falls back to 0.0, and parseLocation turns GSA fields into
 * GpsGsaValues. NmeaParser uses them in the order recognize, split, parse.
 */
package app.brinetia;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.location.model.FixType;
import app.location.model.GpsGsaValues;
import app.navigation.TransportUtils;

public abstract class NmeaUtils {
    @SuppressLint({"ConstantLocale"})
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyHHmmss.SSS", Locale.getDefault());
    public static boolean gnGsaReceived = false;

    public static boolean isGsaSentence(String nmeaMessage) {
        return isSentenceOf(nmeaMessage, "GSA");
    }

    public static GpsGsaValues parseLocation(Context context, String[] sentenceParts) {
        int sentenceLength = sentenceParts.length;
        // Field 2 goes through Integer.parseInt, which throws NumberFormatException when it is
        // empty or not numeric.
        int fixType = Integer.parseInt(sentenceParts[2]);
        FixType fixTypeFromCode = TransportUtils.fixTypeFromCode(fixType);
        String fixTypeLabel = context.getString(fixTypeFromCode.labelResId);
        // The DOP values are counted from the end, with PDOP third from last, so the varying
        // number of satellite fields before them does not shift them. Missing or non-numeric
        // values become 0.0.
        Double pdop = parseDouble(sentenceParts, sentenceLength - 3);
        return new GpsGsaValues(fixType, fixTypeFromCode, fixTypeLabel, pdop.doubleValue(), parseDouble(sentenceParts, sentenceLength - 2).doubleValue(), parseDouble(sentenceParts, sentenceLength - 1).doubleValue());
    }

    public static Double parseDouble(String[] sentenceParts, int index) {
        try {
            return Double.valueOf(sentenceParts[index]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // Both an index past the end and non-numeric text give 0.0, so a caller cannot tell a
            // missing field from a real zero.
            return Double.valueOf(0.0d);
        }
    }

    public static String[] splitSentence(String sentence) {
        String[] split;
        // Text after the first * is the checksum and is dropped. String.split also drops trailing
        // empty fields, for example "a,b,,," gives 2 fields, which lowers the counts that callers
        // check.
        if (sentence.contains("*")) {
            split = sentence.split("\\*")[0].split(",");
        } else {
            split = sentence.split(",");
        }
        return split;
    }

    public static boolean isSentenceOf(String sentence, String sentenceId) {
        // The talker id is not checked, so "$GPGGA" and "$GNGGA" both match GGA; null text or text
        // without a comma is rejected first.
        if (sentence == null || !sentence.contains(",")) {
            return false;
        }
        // the sentence id sits at characters 3..5, e.g. "$GPGGA"
        if (sentence.length() < 6 || !sentence.startsWith("$") || !sentence.subSequence(3, 6).equals(sentenceId)) {
            return false;
        }
        return true;
    }
}
