package wallet2

/**
 * The wallet screen to open first.
 */
enum class WalletDestination {
    BALANCE_HISTORY,
    RECHARGE
}
