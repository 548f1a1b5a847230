/*
 * Same placeconfig.MyPlaceDetailMode type, named from the app.myplaces.configuration package.
 */
package app.myplaces.configuration

typealias MyPlaceDetailMode = placeconfig.MyPlaceDetailMode
