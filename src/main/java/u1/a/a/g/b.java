package u1.a.a.g;

import u1.a.a.b.f;
import u1.a.a.e.g.h;

/**
 * Shared instance, created once when this class is first loaded.
 */
public abstract class b {
    public static final f a = new h();
}
