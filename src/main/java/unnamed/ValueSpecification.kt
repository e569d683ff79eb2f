package unnamed

import androidx.window.core.SpecificationComputer

/**
 * Holds a value and checks it against conditions. compute() returns the value, and require()
 * returns this object while the condition holds. Otherwise it returns an InvalidValueSpecification
 * built from the value, tag, message, logger and verification mode.
 */
class ValueSpecification<T : Any>(
    val value: T,
    val verificationMode: SpecificationComputer.VerificationMode,
    val logger: KeyValueListener
) : SpecificationComputer<T>() {

    val tag: String = "a"

    override fun compute(): T = value

    override fun require(message: String, condition: (T) -> Boolean): SpecificationComputer<T> {
        return if (condition(value)) {
            this
        } else InvalidValueSpecification(
            value, tag, message, logger, verificationMode
        )
    }
}
