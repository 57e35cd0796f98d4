package u1.a.a.h;

/**
 * Abstract base that is both a u1.a.a.b.b and a u1.a.a.b.c.
 */
public abstract class c<T> extends u1.a.a.b.b<T> implements u1.a.a.b.c<T> {
}
