package unnamed;

/**
 * Both instances take a Throwable, ignore it and return null, so the two numbers behave alike.
 */
public final class NullErrorHandler extends w1.l.c.j implements w1.l.b.l {
    public static final NullErrorHandler NULL_HANDLER = new NullErrorHandler(0);
    public static final NullErrorHandler NULL_HANDLER_ALT = new NullErrorHandler(1);
    public final int number;

    @Override
    public final Object b(Object obj) {
        int i = this.number;
        if (i == 0) {
            w1.l.c.i.f((Throwable) obj, "it");
            return null;
        } else if (i == 1) {
            w1.l.c.i.f((Throwable) obj, "it");
            return null;
        } else {
            throw null;
        }
    }

    public NullErrorHandler(int i) {
        super(1);
        this.number = i;
    }
}
