/*
 * Pairs a result with a handler that takes a cancellation cause, and bases equality and hashing on
 * both, so two holders match only when their results are equal and their handlers compare equal.
 */
package unnamed

class CompletedWithCancellation(

	@JvmField val result: Any?,

	@JvmField val onCancellation: (cause: Throwable) -> Unit

) {

	override fun equals(other: Any?): Boolean {

		if (this === other) return true

		if (other !is CompletedWithCancellation) return false

		if (result != other.result) return false

		if (onCancellation != other.onCancellation) return false

		return true

	}



	override fun hashCode(): Int {

		// A null result hashes as 0 before the handler's hash is folded in.
		var result = this.result?.hashCode() ?: 0

		result = 31 * result + onCancellation.hashCode()

		return result

	}



	override fun toString(): String =

		"CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"

}
