/*
 * Lists three kinds of balance: normal, bonus and final balance.
 */
package app.analytics.auth

enum class BalanceType {
    NORMAL,
    BONUS,
    FINAL_BALANCE
}
