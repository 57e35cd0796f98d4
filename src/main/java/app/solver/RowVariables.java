package app.solver;

import java.util.Arrays;

/**
 * The terms of one ArrayRow as a linked list kept in arrays: slot i holds the variable id ids[i]
 * with the coefficient values[i], next[i] is the following slot (-1 ends the list) and head the
 * first one. A free slot has the id -1. arrayRow is the cache the ids are looked up in.
 */
public class RowVariables {
    /** Coefficients closer to zero than this count as zero and drop the term. */
    public static final float EPSILON = 0.001f;

    public final ArrayRow row;
    public final SolverCache arrayRow;
    public int head = -1;
    public int size = 0;
    public int[] ids = new int[8];
    public float[] values = new float[8];
    public int[] next = new int[8];

    public RowVariables(ArrayRow row, SolverCache cache) {
        this.row = row;
        this.arrayRow = cache;
        Arrays.fill(this.ids, -1);
        Arrays.fill(this.next, -1);
    }

    /**
     * Adds value to the coefficient of variable. A new term puts this row into the variable's
     * client rows; a term whose coefficient reaches zero is dropped, and with removeFromDefinition
     * the row also leaves the variable's client rows.
     */
    public final void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        if (value > -EPSILON && value < EPSILON) {
            return;
        }
        int previous = -1;
        int index = this.head;
        int count = 0;
        while (index != -1 && count < this.size) {
            if (this.ids[index] == variable.definitionId) {
                float sum = this.values[index] + value;
                if (sum > -EPSILON && sum < EPSILON) {
                    unlink(previous, index);
                    if (removeFromDefinition) {
                        variable.removeClientRow(this.row);
                    }
                } else {
                    this.values[index] = sum;
                }
                return;
            }
            previous = index;
            index = this.next[index];
            count++;
        }
        int slot = freeSlot();
        this.ids[slot] = variable.definitionId;
        this.values[slot] = value;
        this.next[slot] = -1;
        if (previous == -1) {
            this.head = slot;
        } else {
            this.next[previous] = slot;
        }
        this.size++;
        this.arrayRow.put(variable);
        variable.addClientRow(this.row);
    }

    /**
     * Drops the term of variable and returns its coefficient, or 0 when the row has none. With
     * removeFromDefinition the row also leaves the variable's client rows.
     */
    public final float remove(SolverVariable variable, boolean removeFromDefinition) {
        int previous = -1;
        int index = this.head;
        int count = 0;
        while (index != -1 && count < this.size) {
            if (this.ids[index] == variable.definitionId) {
                float value = this.values[index];
                unlink(previous, index);
                if (removeFromDefinition) {
                    variable.removeClientRow(this.row);
                }
                return value;
            }
            previous = index;
            index = this.next[index];
            count++;
        }
        return 0;
    }

    private void unlink(int previous, int index) {
        if (previous == -1) {
            this.head = this.next[index];
        } else {
            this.next[previous] = this.next[index];
        }
        this.ids[index] = -1;
        this.values[index] = 0;
        this.next[index] = -1;
        this.size--;
    }

    /** First free slot; the arrays double when all slots are taken. */
    private int freeSlot() {
        for (int i = 0; i < this.ids.length; i++) {
            if (this.ids[i] == -1) {
                return i;
            }
        }
        int slot = this.ids.length;
        this.ids = Arrays.copyOf(this.ids, slot * 2);
        this.values = Arrays.copyOf(this.values, slot * 2);
        this.next = Arrays.copyOf(this.next, slot * 2);
        Arrays.fill(this.ids, slot, slot * 2, -1);
        Arrays.fill(this.next, slot, slot * 2, -1);
        return slot;
    }
}
