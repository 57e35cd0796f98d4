/*
 * Behaves like AlwaysAcceptFloatFilter: any number passes, and only text that fails to parse is
 * blocked.
 */
package r1.b.a.u.a.dropdown;

public class UnboundedFloatFilter extends FloatRangeFilter {

    public UnboundedFloatFilter(float limit) {
        super(limit);
    }

    @Override
    public boolean isAcceptable(float limit, float newValue) {
        return true;
    }
}
