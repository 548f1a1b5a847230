/*
 * Same placeconfig.PlaceConfiguration type, named from the app.myplaces.model package.
 */
package app.myplaces.model

typealias PlaceConfiguration = placeconfig.PlaceConfiguration
