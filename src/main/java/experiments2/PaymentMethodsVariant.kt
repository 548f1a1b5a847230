package experiments2

/** The payment methods experiment's variants: the plain A/B test variants. */
typealias PaymentMethodsVariant = AbTestVariant
