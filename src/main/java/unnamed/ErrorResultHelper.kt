package unnamed

/**
 * What a list query gives back when it throws: the error is printed and an empty list takes the
 * place of the result, so the screen shows no rows instead of failing.
 */
object ErrorResultHelper {

    @JvmStatic
    fun <T> createFailure(e: Throwable): ArrayList<T> {
        e.printStackTrace()
        return ArrayList()
    }

    /** For callers that only count the rows. */
    @JvmStatic
    fun emptyOnError(e: Throwable): ArrayList<Any> = createFailure(e)

    @JvmStatic
    fun <T> fromError(e: Throwable): ArrayList<T> = createFailure(e)

    @JvmStatic
    fun <T> logAndCreateList(e: Throwable): ArrayList<T> = createFailure(e)

    @JvmStatic
    fun <T> onFetchError(e: Throwable): ArrayList<T> = createFailure(e)
}
