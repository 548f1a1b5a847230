/*
 * Lets placedetail code use placeconfig's add-or-edit mode under its own package.
 */
package placedetail

typealias MyPlaceDetailMode = placeconfig.MyPlaceDetailMode
