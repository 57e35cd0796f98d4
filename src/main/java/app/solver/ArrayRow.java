package app.solver;

/**
 * One row of the solver: variable = constant + the sum of the terms held in variables. Each
 * variable with a term in the row lists the row among its clientRows.
 */
public class ArrayRow {
    public SolverVariable variable;
    public float constant;
    public final RowVariables variables;

    public ArrayRow(SolverCache cache) {
        this.variables = new RowVariables(this, cache);
    }
}
