/*
 * Turns a latitude or longitude in degrees into display text in the style picked by the map
 * precision setting, which EnumTables maps to a label. Each method matches that label against four
 * styles: five-decimal degrees, the same with a hemisphere letter, whole-second
 * degrees-minutes-seconds from Location.convert, and that with a letter. Any other label yields an
 * empty string.
 */
package app.location.format

import android.location.Location
import app.settings.map.MapPreferences
import app.solver.EnumTables

class CoordinateFormatter(@JvmField var settingsUseCase: MapPreferences) {

    fun formatLongitude(longitude: Double): String {
        return when (EnumTables.coordinateFormatLabel(settingsUseCase.getPrecision())) {
            "Decimal degrees" -> "%.5f".format(longitude)
            "Decimal degrees with cardinal points" ->"%.5f".format(longitude).run {
                // For a negative value, substring(1) drops the leading minus and the letter
                // carries the sign instead, so -122.41942 becomes "122.41942 W".
                if (longitude >= 0) "$this E" else "${substring(1)} W"
            }
            "Degrees minutes and seconds" -> Location.convert(longitude, Location.FORMAT_SECONDS).split(".")[0].split(":").run {
                "${get(0)}$DEGREES${get(1)}$MIN${(get(2))}$SEC"
            }
            "Degrees minutes and seconds with cardinal points" -> Location.convert(longitude, Location.FORMAT_SECONDS).split(".")[0].split(":").run {
                if (longitude >= 0.0) "${get(0)}${DEGREES}${get(1)}${MIN}${(get(2))}\" E"
                else "${get(0).substring(1)}${DEGREES}${get(1)}${MIN}${(get(2))}\" W"
            }
            else -> ""
        }
    }

    fun formatLatitude(latitude: Double): String {
        return when (EnumTables.coordinateFormatLabel(settingsUseCase.getPrecision())) {
            "Decimal degrees" -> "%.5f".format(latitude)
            "Decimal degrees with cardinal points" ->"%.5f".format(latitude).run {
                if (latitude >= 0) "$this N" else "${substring(1)} S"
            }
            "Degrees minutes and seconds" -> Location.convert(latitude, Location.FORMAT_SECONDS).split(".")[0].split(":").run {
                "${get(0)}$DEGREES${get(1)}$MIN${(get(2))}$SEC"
            }
            "Degrees minutes and seconds with cardinal points" -> Location.convert(latitude, Location.FORMAT_SECONDS).split(".")[0].split(":").run {
                if (latitude >= 0.0) "${get(0)}${DEGREES}${get(1)}${MIN}${(get(2))}\" N"
                else "${get(0).substring(1)}${DEGREES}${get(1)}${MIN}${(get(2))}\" S"
            }
            else -> ""
        }
    }

    companion object {
        private const val DEGREES = "\u00b0"
        private const val MIN = "'"
        private const val SEC = "\""
    }

}
