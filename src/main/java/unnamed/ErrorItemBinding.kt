package unnamed

/**
 * The action the error row runs when it is tapped.
 */
fun interface ErrorItemBinding {

    operator fun invoke()
}
