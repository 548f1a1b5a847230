/*
 * Maps each hint kind to its string value; fromValue returns UNKNOWN for any string that matches
 * no entry.
 */
package hints

enum class HintKind constructor(val value: String) {
    CASH_DEBT("due_cash_payment"),
    HIGH_DEMAND("due_high_demand"),
    OPTIMUS_DISCOUNT("due_optimus_discount"),
    PRICE_DROP("price_watcher_hint"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): HintKind = entries.find { it.value == value }
            ?: UNKNOWN
    }
}
