/*
 * JourneyStopUi and JourneyStopUI name the same type; no conversion needed.
 */
package app.journey.ui2

typealias JourneyStopUi = JourneyStopUI
