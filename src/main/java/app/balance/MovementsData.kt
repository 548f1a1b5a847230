/*
 * One page of balance movements, with the page number and the total page count.
 */
package app.balance

data class MovementsData(val page: Int, val pages: Int, val items: List<BalanceHistoryItem> )
