package stops

/** The stop lookups under the name the journey-building stop repository uses. */
typealias StopResource = StopRepository
