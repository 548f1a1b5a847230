/*
 * Function object whose invocation calls onCreditChanged on the held view model.
 */
package checkout2

internal class CreditChangedReference(private val receiver: NordaVanViewModel) : () -> Unit{
    override fun invoke() {
        receiver.onCreditChanged()
    }
}
