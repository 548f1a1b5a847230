package price

/** PriceBreakDrownItemDetail under the name the screens importing it from here use. */
typealias PriceBreakDrownItemDetail = app.pricebreakdown.PriceBreakDrownItemDetail
