package app.core.lang.check;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks that the Kotlin compiler writes into compiled code (the calls of
 * kotlin.jvm.internal.Intrinsics). Each check throws the same exception as Kotlin does.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    /**
     * Same as checkParameterIsNotNull, the form newer Kotlin compilers write.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Throws IllegalStateException quoting the expression when value is null.
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /**
     * Same as checkExpressionValueIsNotNull, the form newer Kotlin compilers write.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Null-safe equals: two nulls are equal, null never equals a non-null value.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws the NullPointerException of a failed {@code !!}.
     */
    public static void throwNpe() {
        Intrinsics.throwNpe();
    }
}
