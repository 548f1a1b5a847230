/*
 * Pairs a key with a total and a remaining time value.
 */
package app.counteroffer

data class CounterOfferTimeFeedData(
    val key: String,
    val totalTime: Int,
    val remainingTime: Int
)
