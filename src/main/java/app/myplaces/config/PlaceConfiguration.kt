/*
 * Lets app.myplaces.config code use placeconfig.PlaceConfiguration under this package.
 */
package app.myplaces.config

typealias PlaceConfiguration = placeconfig.PlaceConfiguration
