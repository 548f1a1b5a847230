/*
 * Wraps a bound reference to CydazaGoogleMapView.updateDrawnVehicleMarkerIcon as a two-argument
 * function value, for places that expect a (MapMarker, () -> Unit) -> Unit. Invoking it passes the
 * marker and callback straight on to the receiver.
 */
package com.cydaza.rider.presentation.customviews.map

import kotlin.jvm.internal.FunctionReferenceImpl

class MarkerIconReference(receiver: Any) :
	FunctionReferenceImpl(2, receiver, CydazaGoogleMapView::class.java, "updateDrawnVehicleMarkerIcon", "updateDrawnVehicleMarkerIcon(Lcom/cydaza/rider/presentation/customviews/map/MapMarker;Lkotlin/jvm/functions/Function0;)V", 0),
	(MapMarker, () -> Unit) -> Unit {
	/**
	 * The receiver must be a CydazaGoogleMapView, or this cast throws ClassCastException.
	 */
	override fun invoke(p1: MapMarker, p2: () -> Unit) =
		(receiver as CydazaGoogleMapView).updateDrawnVehicleMarkerIcon(p1, p2)
}
