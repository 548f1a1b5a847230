/*
 * Bundles an optional title, an immutable option list and an add-more button flag.
 */
package paymentmethod
import kotlinx.collections.immutable.ImmutableList


data class PaymentOptionUIState(
    val title: String?,
    val paymentOptions: ImmutableList<PaymentOption>,
    val showAddMorePaymentMethodButton: Boolean,
)
