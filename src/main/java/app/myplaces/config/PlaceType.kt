/*
 * Lets app.myplaces.config code use placeconfig.PlaceType under this package.
 */
package app.myplaces.config

typealias PlaceType = placeconfig.PlaceType
