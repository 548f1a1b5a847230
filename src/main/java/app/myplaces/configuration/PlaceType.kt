/*
 * Same placeconfig.PlaceType type, named from the app.myplaces.configuration package.
 */
package app.myplaces.configuration

typealias PlaceType = placeconfig.PlaceType
