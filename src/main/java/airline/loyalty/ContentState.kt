/*
 * Three load phases kept in AirlineLoyaltyState.contentState, which starts at LOADING by default.
 */
package airline.loyalty

enum class ContentState { LOADING, CONTENT, ERROR }
