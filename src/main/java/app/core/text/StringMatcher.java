package app.core.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers (kotlin.text) as compiled calls with default arguments: the last int
 * says which arguments the caller left out (value 1 the first argument after the text, 2 the
 * second, 4 the third), and the defaults are used for those.
 */
public final class StringMatcher {

    private StringMatcher() {
    }

    /**
     * Replaces every occurrence of oldValue with newValue; ignoreCase defaults to false (mask 4).
     */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase,
                                 int defaults) {
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /**
     * Splits text around the delimiters; ignoreCase defaults to false (mask 2) and limit to 0, no
     * limit (mask 4).
     */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase,
                                     int limit, int defaults) {
        if ((defaults & 2) != 0) {
            ignoreCase = false;
        }
        if ((defaults & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /**
     * True when text holds other; ignoreCase defaults to false (mask 2).
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase,
                                   int defaults) {
        if ((defaults & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * True when text holds the given part, as contains does (used to spot a marker such as
     * "_clipped" in a name); ignoreCase defaults to false (mask 2).
     */
    public static boolean matches(CharSequence text, CharSequence part, boolean ignoreCase,
                                  int defaults) {
        return contains(text, part, ignoreCase, defaults);
    }
}
