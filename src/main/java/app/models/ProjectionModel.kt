/*
 * Describes a projection entry by category, member and code; equality and hashing use all three
 * fields, but ordering uses only member, so unequal entries can compare as 0.
 */
package app.models

class ProjectionModel(val category: String, val member: String, val epsgCode: String) : Comparable<ProjectionModel> {
    override fun compareTo(other: ProjectionModel): Int {
        return this.member.compareTo(other.member)
    }

    override fun equals(other: Any?): Boolean {
        val projection = other as? ProjectionModel ?: return false
        return category == projection.category && member == projection.member && epsgCode == projection.epsgCode
    }

    override fun hashCode(): Int {
        return (category.hashCode() * 31 + member.hashCode()) * 31 + epsgCode.hashCode()
    }

    override fun toString(): String {
        // For member "A", category "B" and code "1" this gives "A (B) [1]".
        return member + " (" + category + ") [" + epsgCode + "]"
    }
}
