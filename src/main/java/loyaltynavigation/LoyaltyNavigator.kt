package loyaltynavigation

/**
 * Navigation of the corporate account linking screen: its terms and privacy pages.
 */
interface LoyaltyNavigator {
    fun goToPage(url: String)
}
