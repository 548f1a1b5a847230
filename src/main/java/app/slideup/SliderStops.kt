/*
 * Lets code name SlideStops as SliderStops; they are one type.
 */
package app.slideup

typealias SliderStops = SlideStops
