package u1.a.a.g;

import u1.a.a.b.f;

/**
 * Shared instance, created once when this class is first loaded.
 */
public abstract class a {
    public static final f a = new u1.a.a.e.g.d();
}
