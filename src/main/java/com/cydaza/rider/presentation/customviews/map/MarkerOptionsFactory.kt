/*
 * Builds MarkerOptions for asset markers whose icon comes from AssetMarkerIcons, adding an ETA
 * bubble only when the marker asks for one and has a title.
 */
package com.cydaza.rider.presentation.customviews.map

import android.content.Context
import app.marker2.AssetMarkerAdditionalInfo
import app.marker2.AssetMarkerIcons
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions

object MarkerOptionsFactory {

    /**
     * Anchor (0.5, 0.9) places the map point at the horizontal center, 90% of the way down the
     * icon. zIndex 1 draws it above markers at the default 0.
     */
    private fun buildMarkerOptions(marker: MapMarker, icon: BitmapDescriptor): MarkerOptions {
        return MarkerOptions()
                .title(marker.tag)
                .position(marker.latLng)
                .icon(icon)
                .anchor(0.5F, 0.9F)
                .zIndex(1F)
    }

    fun createMarkerWithIcon(context: Context, marker: MapMarker.AssetMarker): MarkerOptions {
        // A marker with showBubble set but a null title falls back to NoEtaInfo.
        val additionalInfo =
                if(marker.showBubble && marker.title != null) AssetMarkerAdditionalInfo.Eta(marker.title)
                else AssetMarkerAdditionalInfo.NoEtaInfo

        val icon = AssetMarkerIcons.createEtaMarker(context, marker.assetMarkerUi, additionalInfo)

        return buildMarkerOptions(marker, icon)
    }
}
