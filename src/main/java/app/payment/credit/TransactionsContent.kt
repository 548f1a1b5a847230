/*
 * A transactions view state that holds an observable list. Equality, hash and text form depend
 * only on that list.
 */
package app.payment.credit

import androidx.compose.runtime.snapshots.SnapshotStateList

class TransactionsContent protected constructor() : TransactionsViewState() {
    /**
     * This is lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException if it is read before being assigned.
     */
    lateinit var transactions: SnapshotStateList<Any>
    /**
     * Two instances are equal whenever their transaction lists compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsContent) return false

        if (transactions != other.transactions) return false

        return true
    }

    override fun hashCode(): Int {
        return transactions.hashCode()
    }

    override fun toString(): String {
        return "TransactionsContent(transactions=$transactions)"
    }

}
