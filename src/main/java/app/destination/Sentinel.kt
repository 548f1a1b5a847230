/*
 * Declares Sentinel, a view event that carries no data at all.
 */
package app.destination

import app.mvi.ViewEvent

class Sentinel : ViewEvent {}
