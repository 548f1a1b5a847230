/*
 * Lets app.myplaces.config code use placeconfig.MyPlaceDetailMode under this package.
 */
package app.myplaces.config

typealias MyPlaceDetailMode = placeconfig.MyPlaceDetailMode
