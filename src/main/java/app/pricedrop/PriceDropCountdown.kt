package app.pricedrop

/**
 * The countdown of a price-drop offer shown at checkout; DefaultPriceDropCountdown is the one the
 * app uses.
 */
interface PriceDropCountdown
