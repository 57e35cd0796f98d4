/*
 * Static helpers that build strings, format messages, write SharedPreferences values, show a
 * single map layer and do small arithmetic, each wrapping one or two library or app calls. Methods
 * taking a StringBuilder append to the caller's builder and return its whole content, not just the
 * appended part. Each Checks call is given the message string passed in next to the value it
 * checks.
 */
package app.util.text;

import android.content.SharedPreferences;
import android.util.JsonReader;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import mil.nga.geopackage.GeoPackageCore;

import org.xmlpull.v1.XmlPullParser;

import app.common.logging.MessageSink;
import app.util.collections.CoroutineUtils;
import app.geopackage.query.GeoPackageOpener;
import app.geopackage.query.LayerColumnLister;
import app.core.lang.check.Checks;
import app.core.text.StringMatcher;
import app.map.NamedLayerId;

public abstract class TextUtils2
{

    public static StringBuilder newBuilderFrom(String initial)
    {
        return new StringBuilder().append(initial);
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b)
    {
        return sb.append(a).append(b).toString();
    }

    public static String appendDouble(StringBuilder sb, double a, String b)
    {
        return sb.append(a).append(b).toString();
    }

    /**
     * Only pattern, message6 and str2 shape the result: the pattern is compiled on every call and
     * replaces each match in message6 with str2. input, input2 and message5 are only null-checked.
     * Because str2 goes to replaceAll, a $ or backslash in it is read as a group reference or
     * escape.
     */
    public static String replaceWithPattern(String input, String message, String pattern, String message2, String message3, String input2, String message4, String message5, String str, String message6, String str2, String message7)
    {
        Checks.checkNotNullParameter(input, message);
        Pattern p = Pattern.compile(pattern);
        Checks.checkNotNullExpressionValue(p, message2);
        Checks.checkNotNullParameter(p, message3);
        Checks.checkNotNullParameter(input2, message4);
        Checks.checkNotNullParameter(message5, str);
        String message8 = p.matcher(message6).replaceAll(str2);
        Checks.checkNotNullExpressionValue(message8, message7);
        return message8;
    }

    /**
     * A null obj becomes the text "null" through string concatenation.
     */
    public static String concatObject(String prefix, Object obj)
    {
        return prefix + obj;
    }

    public static StringBuilder concat2Builder(String a, String c)
    {
        return new StringBuilder().append(a).append(c);
    }

    public static StringBuilder concat3Builder(String a, String b, String c)
    {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String concat3(String a, String b, String c)
    {
        return a + b + c;
    }

    public static Object invokeWithArg(String event, GeoPackageOpener self, String message7)
    {
        return self.openAndApply(message7, new LayerColumnLister(event));
    }

    /**
     * When the key is absent, a new empty HashSet is returned, so the result is never null for a
     * missing key.
     */
    public static Set getStringSetPref(SharedPreferences settings, String key)
    {
        Set namedLayers = settings.getStringSet(key, new HashSet<>());
        return namedLayers;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background; the
     * three put helpers each open their own editor.
     */
    public static void putIntPref(SharedPreferences settings, String key, int i)
    {
        final SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putInt(key, i);
        prefEditor.apply();
    }

    public static void putStringPref(SharedPreferences settings, String key, String value)
    {
        final SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putString(key, value);
        prefEditor.apply();
    }

    public static void putBooleanPref(SharedPreferences settings, String key, boolean value)
    {
        final SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putBoolean(key, value);
        prefEditor.apply();
    }

    /**
     * Replaces the fragment's layers with a one-element list, then notifies the activity, so the
     * activity sees the new list when it is told.
     */
    public static void updateMapFragment(NamedLayerId layer, MapFragment mapFragment, MainActivity mainActivity)
    {
        List<NamedLayerId> layers = CoroutineUtils.listOf(layer);
        mapFragment.setLayers(layers);
        mainActivity.onLayersChanged();
    }

    public static String appendInt(StringBuilder sb, int a, String text)
    {
        return sb.append(a).append(text).toString();
    }

    public static void sendConcatenated(String tableName, String schemaName, MessageSink self)
    {
        self.send(tableName + schemaName);
    }

    public static String appendGeoPackageName(GeoPackageCore self, StringBuilder builder)
    {
        return builder.append(self.getName()).toString();
    }

    /**
     * toLowerCase uses the default locale, and the lowered text is what StringMatcher sees. unused
     * and flags are passed through unchanged.
     */
    public static boolean matchLowercase(String input, String message, String message2, String regex, boolean unused, int flags)
    {
        Checks.checkParameterIsNotNull(input, message);
        String lowerCase = input.toLowerCase();
        Checks.checkExpressionValueIsNotNull(lowerCase, message2);
        return StringMatcher.matches(lowerCase, regex, unused, flags);
    }

    /**
     * maximum acts as a multiplier, not a bound; for example, value 5, minimum 2, maximum 3 and
     * base 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static double scaleOffset(double value, double minimum, double maximum, double base)
    {
        return ((value - minimum) * maximum) + base;
    }

    public static float scaleOffsetFloat(float sum, float value, float ratio, float base)
    {
        return ((sum - value) * ratio) + base;
    }

    public static void logFragment(StringBuilder sb, Fragment setRetainInstance, String tag)
    {
        Log.d(tag, sb.append(setRetainInstance).toString());
    }

    /**
     * indexFromEnd counts from 1; in a list of 4, 1 gives index 3. A value of 0 asks for index
     * size, which is past the end.
     */
    public static Object getFromEnd(List list, int indexFromEnd)
    {
        return list.get(list.size() - indexFromEnd);
    }

    // the hashCode call is left over from a switch on the name
    public static String nextJsonName(JsonReader reader) throws IOException
    {
        // nextName throws IllegalStateException when the next token is not a property name, so the
        // reader must be positioned on one.
        String name = reader.nextName();
        name.hashCode();
        return name;
    }

    public static String concat2(String prefix, String suffix)
    {
        return prefix + suffix;
    }

    public static String appendClassName(Class cls, StringBuilder builder, String text)
    {
        return builder.append(cls.getName()).append(text).toString();
    }

    /**
     * a is taken in radians.
     */
    public static double sinScaleOffset(double a, double b, double offset)
    {
        return Math.sin(a) * b + offset;
    }

    public static String concat4Str(String text, String prefix, String schemaName, String suffix)
    {
        return text + prefix + schemaName + suffix;
    }

    public static String appendSimpleClassName(Class cls, StringBuilder sb, String text)
    {
        return sb.append(cls.getSimpleName()).append(text).toString();
    }

    public static String appendPositionDescription(XmlPullParser setInput, StringBuilder sb, String text)
    {
        return sb.append(setInput.getPositionDescription()).append(text).toString();
    }

    /**
     * The appended text starts with a space. A missing adapter or layout manager shows as "null".
     */
    public static String appendViewText(RecyclerView self, StringBuilder builder)
    {
        return builder.append(" " + self + ", adapter:" + self.getAdapter() + ", layout:" + self.getLayoutManager() + ", context:" + self.getContext()).toString();
    }

    public static String concatInt(String prefix, int value)
    {
        return prefix + value;
    }

    /**
     * Only the first objects2 arguments are formatted; for example, {"a","b","c"} with 2 and
     * "%s-%s" gives "a-b". A count above the array length pads with nulls, and a negative count
     * throws. formatAndCheckD differs only in the Checks method it calls.
     */
    public static String formatAndCheckB(Object[] objects, int objects2, String format, String message3)
    {
        String message = String.format(format, Arrays.copyOf(objects, objects2));
        Checks.checkExpressionValueIsNotNull(message, message3);
        return message;
    }

    public static String formatAndCheckD(Object[] objects, int objects2, String format, String message3)
    {
        String message = String.format(format, Arrays.copyOf(objects, objects2));
        Checks.checkNotNullExpressionValue(message, message3);
        return message;
    }

    /**
     * Only a is made positive before subtracting; a = -5 with b = 3 gives 2, but with b = -3 it
     * gives 8.
     */
    public static double absDiff(double a, double b)
    {
        return Math.abs(Math.abs(a) - b);
    }

    /**
     * The result is NaN when a * b + c is negative.
     */
    public static double sqrtProductPlus(double a, double b, double c)
    {
        return Math.sqrt((a * b) + c);
    }

    public static String concatIntSuffix(String str, int i2, String str2)
    {
        return str + i2 + str2;
    }

    public static String concatLong(String prefix, long interval)
    {
        return prefix + interval;
    }

    public static String concatFragment(String tag, Fragment fragment, String str3)
    {
        return tag + fragment + str3;
    }

    /**
     * Java's % keeps the sign of the dividend, so a = 1, b = 5, c = 0, d = 3 gives -4 % 3 = -1,
     * not 2.
     */
    public static double modWithOffset(double a, double b, double c, double d)
    {
        return ((a - b) + c) % d;
    }

    /**
     * A negative capacity makes the StringBuilder constructor throw NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String initial)
    {
        return new StringBuilder(capacity).append(initial);
    }

    public static StringBuilder concatIntBuilder(String prefix, int value, String suffix)
    {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c)
    {
        return sb.append(a).append(b).append(c).toString();
    }
}
