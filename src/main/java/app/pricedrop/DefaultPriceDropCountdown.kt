package app.pricedrop

import app.injection.Clock2
import app.strings.StringProvider

/**
 * The app's price-drop countdown, timed by Clock2 and worded through StringProvider.
 */
class DefaultPriceDropCountdown(
    private val timeProvider: Clock2,
    private val resourcesProvider: StringProvider
) : PriceDropCountdown
