/*
 * Carries a group id and a surge multiplier, both kept as strings.
 */
package app.pricedrop2

data class ActivateAlertPriceDropParams(val groupId: String, val surgeMultiplier: String)
