package unnamed

/**
 * A checkout refinement, of the kind that CheckoutRefinementApiModelDeserializer picks by its
 * "type". No code reads their contents yet, so they carry no fields.
 */
sealed class CheckoutRefinement {
    class AddPaymentMethod : CheckoutRefinement()

    class SelectPaymentMethod : CheckoutRefinement()

    class PopupDisplay : CheckoutRefinement()

    class ChargeCode : CheckoutRefinement()

    class JourneyInputs : CheckoutRefinement()
}
