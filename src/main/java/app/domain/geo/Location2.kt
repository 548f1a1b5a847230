package app.domain.geo

/** A place the rider picked or saved. */
typealias Location2 = Location
