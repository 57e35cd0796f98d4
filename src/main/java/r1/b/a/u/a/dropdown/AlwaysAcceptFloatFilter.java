/*
 * A FloatRangeFilter whose check passes every parsed number, so only text that fails to parse is
 * blocked.
 */
package r1.b.a.u.a.dropdown;

public class AlwaysAcceptFloatFilter extends FloatRangeFilter {
    public AlwaysAcceptFloatFilter(float limit) {
        super(limit);
    }

    @Override
    public boolean isAcceptable(float limit, float newValue) {
        return true;
    }
}
