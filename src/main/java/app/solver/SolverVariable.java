/*
 * Holds a solver variable's value, identifiers and a growable list of the rows that use it.
 * addClientRow appends a row only if it is not already listed and doubles the array when full.
 * removeClientRow closes the gap to keep order. substituteVariable rewrites every listed row
 * through a pivot row and then empties the list. reset puts the scalar fields back to their
 * starting values but keeps the arrays for reuse.
 */
package app.solver;

import java.util.Arrays;

public class SolverVariable {
    public static int nextId = 1;
    public int type;
    /**
     * Key by which a row's term list refers to this variable; substituteVariable matches row
     * entries against it. reset puts it back to -1.
     */
    public int definitionId = -1;
    public int pivotIndex = -1;
    public float value;
    public int stamp = 0;
    public float[] strengths = new float[7];
    /**
     * Only the first clientCount slots are live; slots past it can hold stale rows.
     */
    public ArrayRow[] clientRows = new ArrayRow[8];
    public int clientCount = 0;
    public int pendingCount = 0;

    public SolverVariable(int type) {
        this.type = type;
    }

    public final void addClientRow(ArrayRow row) {
        // The duplicate check is a linear scan. At count 8 with length 8, the array grows to 16
        // before the row goes into slot 8.
        int index = 0;
        while (true) {
            int count = this.clientCount;
            if (index >= count) {
                ArrayRow[] rows = this.clientRows;
                if (count >= rows.length) {
                    this.clientRows = Arrays.copyOf(rows, rows.length * 2);
                }
                ArrayRow[] variable = this.clientRows;
                int value = this.clientCount;
                variable[value] = row;
                this.clientCount = value + 1;
                return;
            } else if (this.clientRows[index] != row) {
                index++;
            } else {
                return;
            }
        }
    }

    public final void removeClientRow(ArrayRow row) {
        int size = this.clientCount;
        int i = 0;
        while (i < size) {
            if (this.clientRows[i] == row) {
                int j = 0;
                // Shifts each later row down one place to keep order. Removing A from [A, B, C]
                // leaves [B, C] live, with a stale C still in slot 2. A row that is not listed
                // leaves everything unchanged.
                while (j < size - i - 1) {
                    int index = i + j;
                    this.clientRows[index] = this.clientRows[index + 1];
                    j++;
                }
                this.clientCount--;
                return;
            }
            i++;
        }
    }

    public void reset() {
        // Neither array is cleared; with clientCount at 0, old entries are simply ignored.
        this.type = 5;
        this.stamp = 0;
        this.definitionId = -1;
        this.pivotIndex = -1;
        this.value = 0;
        this.clientCount = 0;
        this.pendingCount = 0;
    }

    @Override
    public String toString() {
        return "null";
    }

    // Replaces the pivot row's variable in every client row by the pivot row's terms.
    public final void substituteVariable(ArrayRow pivotRow) {
        int size = this.clientCount;
        for (int i = 0; i < size; i++) {
            ArrayRow row = this.clientRows[i];
            RowVariables clientVariables = row.variables;
            ArrayRow target = this.clientRows[i];
            int index = clientVariables.head;
            int count = 0;
            // The count bound stops the walk after at most size steps even if the next links do
            // not end in -1.
            while (index != -1 && count < clientVariables.size) {
                if (clientVariables.ids[index] == pivotRow.variable.definitionId) {
                    // The client row's coefficient for the pivot variable. With scale 3, a pivot
                    // term y with coefficient 1 adds 3 to y, and a pivot constant of 2 adds 6 to
                    // the row's constant.
                    float scale = clientVariables.values[index];
                    clientVariables.remove(pivotRow.variable, false);
                    RowVariables pivotVariables = pivotRow.variables;
                    int pivotIndex = pivotVariables.head;
                    int pivotCount = 0;
                    while (pivotIndex != -1 && pivotCount < pivotVariables.size) {
                        clientVariables.add(clientVariables.arrayRow.variables[pivotVariables.ids[pivotIndex]], pivotVariables.values[pivotIndex] * scale, false);
                        pivotIndex = pivotVariables.next[pivotIndex];
                        pivotCount++;
                    }
                    target.constant += pivotRow.constant * scale;
                    // Start over: the row's list changed.
                    index = clientVariables.head;
                    count = 0;
                    continue;
                }
                index = clientVariables.next[index];
                count++;
            }
        }
        // All entries are dropped at once after the loop instead of through removeClientRow.
        this.clientCount = 0;
    }
}
