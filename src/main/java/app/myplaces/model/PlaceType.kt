/*
 * Same placeconfig.PlaceType type, named from the app.myplaces.model package.
 */
package app.myplaces.model

typealias PlaceType = placeconfig.PlaceType
