/*
 * Both PriceBreakdownItemData and PriceBreakDrownItemData name this one type.
 */
package app.pricebreakdown

typealias PriceBreakdownItemData = PriceBreakDrownItemData
