/*
 * Models map markers as plain values that the map layer can turn into drawn markers. The base
 * class keeps a point, a tag, an optional anchor and a tap flag. Each subclass adds what its kind
 * of marker needs: an icon resource, title text with layout rects, an image URL with headers, a
 * vehicle bearing, or asset UI. The companion factories are the usual way to build markers. Each
 * one picks the subclass, the drawable, the id and the vertical anchor, and starts titled markers
 * with empty rects.
 */
package com.cydaza.rider.presentation.customviews.map

import androidx.annotation.DrawableRes
import app.imageloader.TextWrapper
import app.quanevan.QuaneVan
import app.map.overlay.MapPoint
import app.map.overlay.MarkerType
import app.map.overlay2.Rect2
import app.marker2.AssetMarkerUI
import com.cydaza.rider.R
import com.google.android.gms.maps.model.LatLng

/**
 * Abstract representation of a Google Maps' Marker. It may contain whatever data is needed for
 * the platform to create the drawable marker and event retrieval.
 *
 * If anchor is not null, it has the proper values to be fed to `MarkerOptions.anchor()`.
 */
abstract class MapMarker(val point: MapPoint, val tag: String, var anchor: MarkerAnchor? = null, val isTappable: Boolean = false) {
    /**
     * Worked out once at construction from the immutable point, so it always matches the marker's
     * position.
     */
    val latLng: LatLng = point.toLatLng()

    /**
     * Uses the small intermediate-route icon and is not tappable unless the caller says otherwise.
     */
    class PlainTitledMarker(
        point: MapPoint,
        title: TextWrapper,
        id: String,
        anchor: MarkerAnchor?,
        totalRect: Rect2,
        dataRect: Rect2,
        isTappable: Boolean = false,
        @DrawableRes drawable: Int = R.drawable.ic_intermediate_route_mini
    ) : TitledMarker(point, title, id, anchor, totalRect, dataRect, isTappable, drawable)

    /**
     * The subclass fixes the tag rather than the caller, and the base anchor stays null and the
     * marker is never tappable.
     */
    internal abstract class TaggedIconMarker(point: MapPoint, @DrawableRes val drawable: Int, tag: String) :
        MapMarker(point, tag)

    /**
     * Unlike the driver stop, this has no defaults for the tap flag or icon; createJourneyStart
     * supplies them.
     */
    internal class JourneyStartMarker(
        point: MapPoint,
        title: TextWrapper,
        id: String,
        anchor: MarkerAnchor?,
        totalRect: Rect2,
        dataRect: Rect2,
        isTappable: Boolean,
        @DrawableRes drawable: Int
    ) : TitledMarker(point, title, id, anchor, totalRect, dataRect, isTappable, drawable) {
    }

    internal class JourneyEndMarker(
        point: MapPoint,
        title: TextWrapper,
        id: String,
        anchor: MarkerAnchor?,
        totalRect: Rect2,
        dataRect: Rect2,
        isTappable: Boolean,
        @DrawableRes drawable: Int
    ) : TitledMarker(point, title, id, anchor, totalRect, dataRect, isTappable, drawable) {
    }

    /**
     * Defaults give a non-tappable marker with the full-size intermediate-route icon.
     */
    internal class DriverStopMarker(
        point: MapPoint,
        title: TextWrapper,
        id: String,
        anchor: MarkerAnchor?,
        totalRect: Rect2,
        dataRect: Rect2,
        isTappable: Boolean = false,
        @DrawableRes drawable: Int = R.drawable.ic_intermediate_route
    ) : TitledMarker(point, title, id, anchor, totalRect, dataRect, isTappable, drawable) {

    }

    /**
     * Every instance gets the same fixed tag, so the tag marks the kind of marker, not one
     * particular marker.
     */
    internal class DestinationPointMarker(point: MapPoint, @DrawableRes drawable: Int) : TaggedIconMarker(point, drawable, "destinationPointTag")

    /**
     * Also built by createIntermediatePoint and createOriginPointSecondary, so those markers carry
     * this same tag.
     */
    internal class OriginPointMarker(point: MapPoint, @DrawableRes drawable: Int) : TaggedIconMarker(point, drawable, "originPointTag")

    /**
     * Always passes false as the tap flag, so labeled position markers can never be tapped.
     */
    class LabeledPositionMarker(
        point: MapPoint,
        title: TextWrapper,
        id: String,
        anchor: MarkerAnchor?,
        totalRect: Rect2,
        dataRect: Rect2,
        val position: Int,
        val showLabel: Boolean,
        @DrawableRes drawable: Int
    ) : TitledMarker(point, title, id, anchor, totalRect, dataRect, false, drawable) {

    }

    /**
     * Carries only a point and id: it has no anchor, title or icon and is not tappable.
     */
    class PointMarker(point: MapPoint, id: String) : MapMarker(point, id)

    internal class IntermediateStopMarker(point: MapPoint, id: String) : MapMarker(point, id)

    /**
     * Title and drawable are fixed once built, but the two rects are mutable. Every factory here
     * starts both rects as Rect2.empty().
     */
    abstract class TitledMarker(
        point: MapPoint,
        val title: TextWrapper,
        id: String,
        anchor: MarkerAnchor?,
        var totalRect: Rect2,
        var dataRect: Rect2,
        isTappable: Boolean,
        @DrawableRes val drawable: Int
    ) : MapMarker(point, id, anchor, isTappable)

    /**
     * The id goes to the base as the tag, and the marker is never tappable and has no anchor.
     */
    class AssetMarker(
        point: MapPoint,
        val title: String?,
        val showBubble: Boolean,
        private val id: String,
        private val assetType: String,
        val assetMarkerUi: AssetMarkerUI
    ) : MapMarker(point, id, isTappable = false)

    /**
     * The headers map may be null when no extra headers are needed.
     */
    class ImageMarker(
        point: MapPoint,
        title: TextWrapper,
        id: String,
        anchor: MarkerAnchor?,
        totalRect: Rect2,
        dataRect: Rect2,
        isTappable: Boolean = false,
        val imageUrl: String,
        val headers: Map<String, String>? = null,
        @DrawableRes drawable: Int = R.drawable.ic_originroute_mini,
    ) : TitledMarker(point, title, id, anchor, totalRect, dataRect, isTappable, drawable)

    /**
     * Keeps its own verticalAnchor and leaves the base anchor null. The default of 0.5 is the
     * vertical middle of the icon; the factories below use 0.88 and 0.8.
     */
    internal class AnchoredIconMarker(
        point: MapPoint,
        id: String,
        @DrawableRes val drawable: Int,
        val verticalAnchor: Float = 0.5f,
        isTappable: Boolean = false
    ) : MapMarker(point, id, isTappable = isTappable)

    /**
     * Bearing stays null when the location has none, and url may be an empty string (see
     * createVehicleMarker).
     */
    internal class BearingMarker(
        point: MapPoint,
        val url: String,
        id: String,
        val bearing: Double?
    ) : MapMarker(point, id)

    class CountMarker protected constructor() : MapMarker(null!!, null!!) {

        var count: Int = 0
            private set
    }

    companion object {

        /**
         * Builds a non-tappable titled marker with empty rects and PlainTitledMarker's default
         * mini intermediate icon.
         */
        fun createTitled(
            point: MapPoint,
            title: TextWrapper,
            id: String,
            anchor: MarkerAnchor? = null
        ): MapMarker {
            return PlainTitledMarker(
                point,
                title,
                id,
                anchor,
                Rect2.empty(),
                Rect2.empty(),
                false
            )
        }

        /**
         * A vertical anchor of 0.88 places the point near the bottom of the icon, not at its
         * centre.
         */
        fun createMeetingPoint(point: MapPoint, id: String): MapMarker =
            AnchoredIconMarker(point = point, id = id, drawable = R.drawable.ic_meeting_point_poi, verticalAnchor = 0.88f)

        /**
         * Uses the fixed ID_DRIVER_STOP, so every marker built here shares that tag. By contrast,
         * createDriverStopMarker takes the caller's tag and is always tappable.
         */
        fun createDriverStop(
            point: MapPoint,
            title: TextWrapper,
            anchor: MarkerAnchor? = null,
            isTappable: Boolean = false
        ): MapMarker {
            return DriverStopMarker(
                point,
                title,
                ID_DRIVER_STOP,
                anchor,
                Rect2.empty(),
                Rect2.empty(),
                isTappable
            )
        }

        /**
         * Reuses OriginPointMarker with the intermediate icon, so the result is tagged
         * "originPointTag".
         */
        fun createIntermediatePoint(point: MapPoint): MapMarker {
            return OriginPointMarker(point, R.drawable.ic_intermediate_route)
        }

        fun createOriginPointSecondary(point: MapPoint): MapMarker {
            return OriginPointMarker(point, R.drawable.ic_originroute_mini_secondary)
        }

        fun createDestinationPointSecondary(point: MapPoint): MapMarker {
            return DestinationPointMarker(point, R.drawable.ic_destinationroute_mini_secondary)
        }

        fun createDestinationPoint(point: MapPoint): MapMarker {
            return DestinationPointMarker(point, R.drawable.ic_destinationroute_mini)
        }

        /**
         * The id is always ID_JOURNEY_START, so two start markers made here cannot be told apart
         * by tag.
         */
        fun createJourneyStart(
            point: MapPoint,
            title: TextWrapper,
            anchor: MarkerAnchor? = null,
            isTappable: Boolean = false,
            @DrawableRes drawable: Int = R.drawable.ic_originroute
        ): MapMarker {
            return JourneyStartMarker(
                point,
                title,
                ID_JOURNEY_START,
                anchor,
                Rect2.empty(),
                Rect2.empty(),
                isTappable,
                drawable
            )
        }

        /**
         * As with the start marker, every end marker made here shares ID_JOURNEY_END as its tag.
         */
        fun createJourneyEnd(
            point: MapPoint,
            title: TextWrapper,
            anchor: MarkerAnchor? = null,
            isTappable: Boolean = false,
            @DrawableRes drawable: Int = R.drawable.ic_destinationroute
        ): MapMarker {
            return JourneyEndMarker(
                point,
                title,
                ID_JOURNEY_END,
                anchor,
                Rect2.empty(),
                Rect2.empty(),
                isTappable,
                drawable
            )
        }

        /**
         * Position and bearing both come from state.location. The tag is the identifier's name, so
         * markers sharing an identifier share a tag.
         */
        fun createVehicleMarker(state: QuaneVan, mapMarkerIdentifier: MarkerType): MapMarker {
            val coordinates = MapPoint(state.location.point)
            // When state.vehicle or its mapIconURL is null, url becomes an empty string instead of
            // null.
            return BearingMarker(
                point = coordinates,
                url = state.vehicle?.mapIconURL ?: "",
                id = mapMarkerIdentifier.name,
                bearing = state.location.bearing,
            )
        }

        fun createPoint(point: MapPoint, id: String): MapMarker {
            return PointMarker(point, id)
        }

        /**
         * The image marker is never tappable from this factory, and its drawable stays at
         * ImageMarker's default.
         */
        fun createImageMarker(
            point: MapPoint,
            title: TextWrapper,
            id: String,
            anchor: MarkerAnchor? = null,
            imageUrl: String,
            headers: Map<String, String>? = null
        ): MapMarker {
            return ImageMarker(
                point = point,
                title = title,
                id = id,
                anchor = anchor,
                totalRect = Rect2.empty(),
                dataRect = Rect2.empty(),
                isTappable = false,
                imageUrl = imageUrl,
                headers = headers
            )
        }

        /**
         * Returns the concrete LabeledPositionMarker type, so callers can read position and
         * showLabel without a cast. Tapping is always off.
         */
        fun createLabeledPosition(
            point: MapPoint,
            position: Int,
            title: TextWrapper,
            anchor: MarkerAnchor? = null,
            id: String,
            @DrawableRes drawable: Int,
            showLabel: Boolean = true
        ): LabeledPositionMarker {
            return LabeledPositionMarker(
                point,
                title,
                id,
                anchor,
                Rect2.empty(),
                Rect2.empty(),
                position,
                showLabel,
                drawable
            )
        }

        /**
         * A vertical anchor of 0.8 puts the hub's point slightly higher on the icon than the
         * meeting point's 0.88.
         */
        fun createHubMarker(point: MapPoint, id: String): MapMarker {
            return AnchoredIconMarker(
                point = point,
                id = id,
                drawable = R.drawable.ic_hub_marker,
                verticalAnchor = 0.8f
            )
        }

        /**
         * Thin wrapper: anchor stays null and the full-size origin icon is used, with the fixed
         * ID_JOURNEY_START tag.
         */
        fun createJourneyStartMarker(mapPoint: MapPoint, address: TextWrapper, isTappable: Boolean): MapMarker =
            createJourneyStart(point = mapPoint, title = address, isTappable = isTappable)

        /**
         * Thin wrapper over createJourneyEnd with a null anchor and the default destination icon.
         */
        fun createJourneyEndMarker(mapPoint: MapPoint, address: TextWrapper, isTappable: Boolean): MapMarker =
            createJourneyEnd(point = mapPoint, title = address, isTappable = isTappable)

        /**
         * A drop-off is drawn as a driver stop, so it also takes the shared ID_DRIVER_STOP tag.
         */
        fun createDropoffMarker(mapPoint: MapPoint, address: TextWrapper, isTappable: Boolean): MapMarker =
            createDriverStop(point = mapPoint, title = address, isTappable = isTappable)

        /**
         * The zIndex is the number the position marker shows.
         */
        fun createPositionMarker(mapPoint: MapPoint, zIndex: Int, title: TextWrapper, tag: String, @DrawableRes icon: Int): MapMarker =
            createLabeledPosition(point = mapPoint, position = zIndex, title = title, id = tag, drawable = icon)

        /**
         * The stop the driver heads to; tappable, so the state can react to it.
         */
        fun createDriverStopMarker(mapPoint: MapPoint, title: TextWrapper, tag: String): MapMarker =
            DriverStopMarker(mapPoint, title, tag, null, Rect2.empty(), Rect2.empty(), true)

        /**
         * Unlike createJourneyStart, this keeps the caller's tag, never allows taps and always
         * uses the full-size origin icon.
         */
        fun createJourneyStartPlaceHolderMarker(mapPoint: MapPoint, address: TextWrapper, tag: String): MapMarker =
            JourneyStartMarker(mapPoint, address, tag, null, Rect2.empty(), Rect2.empty(), false, R.drawable.ic_originroute)

        /**
         * Header entries without a value are left out.
         */
        fun createJourneyStartThumbnailMarker(
            mapPoint: MapPoint,
            address: TextWrapper,
            tag: String,
            thumbnail: String,
            headers: Map<String, String?>?
        ): MapMarker =
            createImageMarker(
                point = mapPoint,
                title = address,
                id = tag,
                imageUrl = thumbnail,
                headers = headers?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
            )

        /**
         * A bare, non-tappable marker tagged with the caller's string.
         */
        fun createIntermediateStop(mapPoint: MapPoint, tag: String): MapMarker = IntermediateStopMarker(mapPoint, tag)

        /**
         * Fixed tags for the journey start, journey end and driver stop factories; every marker
         * those factories build shares one of these values.
         */
        private const val ID_JOURNEY_START = "JOURNEY_START"
        private const val ID_JOURNEY_END = "JOURNEY_END"
        private const val ID_DRIVER_STOP = "DRIVER_STOP"
    }

}
