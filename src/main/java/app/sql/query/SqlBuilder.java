/*
 * Builds a SQL SELECT string from separate clause strings. buildSelect first rejects a HAVING
 * clause without GROUP BY and any LIMIT that does not fit limitPattern. It then assembles the
 * column list and calls appendClause once per optional clause, in fixed SQL order.
 */
package app.sql.query;

import android.text.TextUtils;

import app.util.text.TextUtils2;

import java.util.regex.Pattern;

public abstract class SqlBuilder {


    /**
     * Must match the whole LIMIT text, for example "10" or " 5 , 10 ", meaning a count or an
     * offset and a count.
     */
    public static final Pattern limitPattern = Pattern
            .compile("\\s*\\d+\\s*(,\\s*\\d+\\s*)?");

    /**
     * Appends nothing when the clause is null or empty, so no bare keyword such as " WHERE "
     * reaches the output.
     */
    public static void appendClause(StringBuilder stringBuilder,
                                    String clauseName, String clause) {
        if (!TextUtils.isEmpty(clause)) {
            stringBuilder.append(clauseName);
            stringBuilder.append(clause);
        }
    }

    public static String buildSelect(boolean distinct, String table,
                                     String[] columns, String selection, String groupBy, String having,
                                     String orderBy, String limit) {

        // Validation runs before any building, so bad input throws IllegalArgumentException and no
        // partial string is produced.
        if (TextUtils.isEmpty(groupBy) && !TextUtils.isEmpty(having)) {
            throw new IllegalArgumentException(
                    "HAVING clauses are only permitted when using a groupBy "
                            + "clause");
        }

        if (!TextUtils.isEmpty(limit) && !limitPattern.matcher(limit).matches()) {
            throw new IllegalArgumentException(TextUtils2.concat2(
                    "invalid LIMIT clauses:", limit));
        }

        StringBuilder stringBuilder = TextUtils2
                .newBuilderWithCapacity(120, "SELECT ");
        if (distinct) {
            stringBuilder.append("DISTINCT ");
        }
        // Null entries are skipped. A comma is added only once something follows the start index,
        // so {null, "a", "b"} gives "a, b" with no leading comma.
        if (columns != null && columns.length != 0) {
            int length = columns.length, start = stringBuilder.length();
            for (int i = 0; i < length; i++) {
                if (columns[i] != null) {
                    if (stringBuilder.length() > start) {
                        stringBuilder.append(", ");
                    }

                    stringBuilder.append(columns[i]);
                }
            }

            // The trailing space separates the last column from FROM, just as "* " does in the
            // other branch.
            stringBuilder.append(' ');
        } else {
            stringBuilder.append("* ");
        }
        stringBuilder.append("FROM ");
        stringBuilder.append(table);
        appendClause(stringBuilder, " WHERE ", selection);
        appendClause(stringBuilder, " GROUP BY ", groupBy);
        appendClause(stringBuilder, " HAVING ", having);
        appendClause(stringBuilder, " ORDER BY ", orderBy);
        appendClause(stringBuilder, " LIMIT ", limit);
        return stringBuilder.toString();
    }


}
