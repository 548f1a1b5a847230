/*
 * Same placeconfig.MyPlaceDetailMode type, named from the app.myplaces.model package.
 */
package app.myplaces.model

typealias MyPlaceDetailMode = placeconfig.MyPlaceDetailMode
