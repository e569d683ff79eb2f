/*
 * Holds a work spec id, a generation and a system id as a value: two instances are equal only when
 * all three fields match, and hashCode mixes the same three.
 */
package unnamed

class SystemIdInfo(
    val generation: Int,
    public val systemId: Int,
    public val workSpecId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemIdInfo) return false

        if (workSpecId != other.workSpecId) return false
        if (generation != other.generation) return false
        return systemId == other.systemId
    }

    /**
     * Example: a workSpecId hash h, generation 1 and systemId 5 give (31 * h + 1) * 31 + 5, with
     * Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        result = 31 * result + generation
        result = 31 * result + systemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SystemIdInfo(workSpecId=$workSpecId, generation=$generation, systemId=$systemId)"
    }
}
