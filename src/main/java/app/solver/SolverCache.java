package app.solver;

import java.util.Arrays;

/**
 * Variables indexed by their definitionId, so that rows can keep plain ids and look the variable
 * up again.
 */
public class SolverCache {
    public SolverVariable[] variables = new SolverVariable[32];

    /**
     * Stores the variable under its definitionId, growing the table as needed. A variable without
     * an id (negative) is not stored.
     */
    public final void put(SolverVariable variable) {
        int id = variable.definitionId;
        if (id < 0) {
            return;
        }
        if (id >= this.variables.length) {
            this.variables = Arrays.copyOf(this.variables, Math.max(id + 1, this.variables.length * 2));
        }
        this.variables[id] = variable;
    }
}
