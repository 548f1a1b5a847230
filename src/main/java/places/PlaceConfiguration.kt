/*
 * Lets code in places use placeconfig's PlaceConfiguration under its own package name.
 */
package places

typealias PlaceConfiguration = placeconfig.PlaceConfiguration
