package wallet2

/**
 * Where the rider entered the wallet from.
 */
enum class WalletEntrySource {
    MENU_BALANCE,
    MENU_RECHARGE,
    CHECKOUT_BANNER
}
