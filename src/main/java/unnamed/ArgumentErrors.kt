package unnamed

/**
 * What the adapters do with an argument they can't take: the call fails with the message given.
 */
object ArgumentErrors {

    @JvmStatic
    fun report(message: String): Nothing = throw IllegalArgumentException(message)
}
