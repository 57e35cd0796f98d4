/*
 * Pairs one minimum and one maximum time rule in two final fields set once.
 */
package app.constraints;

public class TimeRangeHolder {
    public final MinTimeRule minTime;
    public final MaxTimeRule maxTime;

    public TimeRangeHolder(MinTimeRule min, MaxTimeRule max) {
        this.minTime = min;
        this.maxTime = max;
    }
}
