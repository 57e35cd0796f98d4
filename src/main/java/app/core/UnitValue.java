/*
 * Single object that stands for no meaningful result and prints as kotlin.Unit.
 */
package app.core;

public final class UnitValue {
    public static final UnitValue UNIT = new UnitValue();

    public String toString() {
        return "kotlin.Unit";
    }
}
