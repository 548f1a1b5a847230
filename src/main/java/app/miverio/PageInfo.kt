package app.miverio

/**
 * Which page of the journey history to fetch, and how many journeys a page holds.
 */
data class PageInfo(val pageNumber: Int, val pageItemsCount: Int)
