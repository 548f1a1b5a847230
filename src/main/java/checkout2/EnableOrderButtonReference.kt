/*
 * Function object whose invocation calls enableOrderButtonAfterRefinements on the held view model.
 */
package checkout2

internal class EnableOrderButtonReference(private val receiver: NordaVanViewModel) : () -> Unit {
    override fun invoke() {
        receiver.enableOrderButtonAfterRefinements()
    }
}
