/*
 * DateLabels and JourneyDateLabels name the same object; either can be used.
 */
package app.ui.utils

typealias DateLabels = JourneyDateLabels
