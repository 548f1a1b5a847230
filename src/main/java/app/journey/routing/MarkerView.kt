/*
 * Marker interface with no members, mixed into GameScreenView.
 */
package app.journey.routing

interface MarkerView
