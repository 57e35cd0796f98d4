/*
 * A one-argument Kotlin function that takes a Throwable and returns null, with two shared
 * instances for numbers 0 and 1 that behave the same. Each throws if given null, discards the
 * error otherwise, and throws a NullPointerException for any other number.
 */
package unnamed;

public final class NullErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullErrorHandler NULL_HANDLER = new NullErrorHandler(0);
    public static final NullErrorHandler NULL_HANDLER_ALT = new NullErrorHandler(1);
    public final int number;

    @Override
    public final Object invoke(Object obj) {
        int i = this.number;
        if (i == 0) {
            // A non-Throwable argument fails with ClassCastException at this cast, before the null
            // check.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull((Throwable) obj, "it");
            return null;
        } else if (i == 1) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull((Throwable) obj, "it");
            return null;
        } else {
            throw null;
        }
    }

    public NullErrorHandler(int i) {
        // super(1) gives the lambda an arity of one, matching Function1.
        super(1);
        this.number = i;
    }
}
