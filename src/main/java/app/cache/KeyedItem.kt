package app.cache

/** A cache value keyed by a string. */
typealias KeyedItem = Keyed<String>
