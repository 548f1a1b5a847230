package app.injection

/** The app clock under the name the caches use: Clock2 itself. */
typealias Clock = Clock2
