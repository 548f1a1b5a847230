package app.mibenix

/**
 * The booked asset-sharing presenter, as the modules that build it name it.
 */
typealias MibeNixPresenter = CheckoutState
