/*
 * Same placeconfig.PlaceConfiguration type, named from the app.myplaces.configuration package.
 */
package app.myplaces.configuration

typealias PlaceConfiguration = placeconfig.PlaceConfiguration
