/*
 * Turns map markers into Google Maps MarkerOptions in two ways. A drawable resource is set
 * directly as the icon. Titled, labeled-position and image markers are first built as custom
 * views, drawn offscreen into a bitmap, and that bitmap becomes the icon. The view path also
 * returns the drawn view's full rectangle and its effective rectangle, packed with the options in
 * a MarkerFromViewResult. Both paths share buildBaseMarkerOptions for position and anchor, and the
 * view path needs an Activity context, because the display size that limits measuring comes from
 * its window manager.
 */
package com.cydaza.rider.presentation.customviews.map

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import app.imageloader.setMarkerIcon
import app.imageloader.setMarkerIconFromResource
import app.map.overlay.EffectiveRectProvider
import app.map.overlay.MapPoint
import app.map.overlay.MarkerFromViewResult
import app.map.overlay2.Coordinate
import app.map.overlay2.Rect2
import app.garlator.ImageMarkerView
import app.garlator.MarkerType
import app.garlator.MarkerView
import app.garlator.NumberMarkerView
import app.util.isNotNull
import com.google.android.gms.maps.model.MarkerOptions

object MapMarkerFactory {

    /**
     * Measures and lays out the view offscreen with a wrap-content size limited by the
     * display, then draws it into a bitmap so it can be used as a marker icon.
     */
    private fun captureViewBitmap(context: Context, marker: View): Bitmap {
        // The cast on the next line needs an Activity; any other Context makes it throw
        // ClassCastException.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Re-measure it.
        val layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // A view that is not attached has no layout params, so wrap-content params are set before
        // it is measured.
        marker.layoutParams = layoutParams
        // AT_MOST lets the view take its natural size but never more than the display. For
        // example, on a display 1080 px wide, a caption that wants 1500 px is measured at 1080 px.
        val measureSpecWidth = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
        val measureSpecHeight = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.AT_MOST)
        marker.measure(measureSpecWidth, measureSpecHeight)
        // The view is laid out at the origin with its measured size, so draw puts its content into
        // the bitmap starting at (0, 0).
        marker.layout(0, 0, marker.measuredWidth, marker.measuredHeight)

        marker.buildDrawingCache()
        // A view measured at zero width or height makes createBitmap throw
        // IllegalArgumentException, so every marker view must have some content.
        val bitmap = Bitmap.createBitmap(marker.measuredWidth, marker.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        marker.draw(canvas)

        return bitmap
    }

    /**
     * Creates a new marker with the specified parameters
     * @param context Context for marker creation
     * @param point coordinates where the marker must be placed
     * @param drawable resource id to be showed inside marker
     * @param horizontalAnchor horizontal anchor of the marker icon, applied together with [verticalAnchor]
     * @param verticalAnchor vertical anchor of the marker icon, applied together with [horizontalAnchor]
     * @param scaleFactor scale applied to the marker icon
     */
    fun createMarkerOptions(context: Context, point: MapPoint, @DrawableRes drawable: Int,
                            horizontalAnchor: Float? = 0.5f,
                            verticalAnchor: Float? = 0.5f,
                            scaleFactor: Float? = null): MarkerOptions =
            buildDrawableMarkerOptions(context, point, drawable,
                    horizontalAnchor, verticalAnchor, scaleFactor)

    /**
     * Just create an image marker with the specified parameters.
     */
    fun createRenderedMarker(context: Context,
                             marker: MapMarker.ImageMarker,
                             bitmap: Bitmap? = null,
                             scaleFactor: Float? = null): MarkerFromViewResult =
            createMarkerView(context, marker, bitmap).toRenderedMarker(context, marker.point, marker.anchor, scaleFactor)

    /**
     * A null bitmap is passed straight to setImage, and the caption is the marker title resolved
     * with the given context.
     */
    private fun createMarkerView(context: Context,
                                 mapMarker: MapMarker.ImageMarker,
                                 imageBitmap: Bitmap?): ImageMarkerView =
            ImageMarkerView(context)
                    .apply {
                        setImage(imageBitmap)
                        setCaption(mapMarker.title.resolve(context))
                    }

    /**
     * Tappable markers get the tappable style with a no-op action, because only the drawn bitmap
     * reaches the map.
     */
    private fun createTypedMarkerView(context: Context, marker: MapMarker.TitledMarker) =
            MarkerView(context)
                    .apply {
                        if (marker.isTappable)
                            setTappableMarker(marker.title.resolve(context)) { emptyAction() }
                        else
                            setMarker(marker.title.resolve(context))

                        // Only DriverStopMarker gets MORADUL; every other titled marker gets
                        // DEFAULT.
                        setType(if (marker is MapMarker.DriverStopMarker)
                            MarkerType.MORADUL
                        else
                            MarkerType.DEFAULT)
                    }

    /**
     * Shows the marker's position number together with its resolved title.
     */
    private fun createCustomMarkerView(context: Context, mapMarker: MapMarker.LabeledPositionMarker) =
            NumberMarkerView(context)
                    .apply {
                        setNumber(mapMarker.position)
                        setLabel(mapMarker.title.resolve(context))
                    }

    fun createCustomMarker(context: Context,
                           marker: MapMarker.LabeledPositionMarker,
                           scaleFactor: Float? = null): MarkerFromViewResult =
            createCustomMarkerView(context, marker).toRenderedMarker(context, marker.point, marker.anchor, scaleFactor)

    private fun emptyAction() = Unit

    fun createTypedMarker(context: Context,
                          marker: MapMarker.TitledMarker,
                          scaleFactor: Float? = null): MarkerFromViewResult =
        createTypedMarkerView(context, marker).toRenderedMarker(context, marker.point, marker.anchor, scaleFactor)

    /**
     * All view-based markers pass through here. The view is drawn first, so its measured size is
     * set before totalRect is built; a 120x80 view gives Coordinate(0, 80) and Coordinate(120, 0).
     * Views that are not an EffectiveRectProvider get a copy of totalRect as their effective rect.
     * A null anchor leaves the MarkerOptions default anchor.
     */
    private fun View.toRenderedMarker(context: Context,
                                      point: MapPoint,
                                      anchor: MarkerAnchor?,
                                      scaleToDp: Float?): MarkerFromViewResult {
        val bitmap = captureViewBitmap(context, this)
        val totalRect = Rect2(Coordinate(0, measuredHeight), Coordinate(measuredWidth, 0))
        val effectiveRect = (this as? EffectiveRectProvider)?.effectiveRect ?: totalRect.copy()

        val markerOptions = buildBitmapMarkerOptions(point, bitmap,
                anchor?.horizontalFraction, anchor?.verticalFraction,
                scaleToDp)

        return MarkerFromViewResult(markerOptions, totalRect, effectiveRect)
    }

    /**
     * By position, the first anchor argument is the horizontal fraction and the second is the
     * vertical one, whatever the parameter names say. buildBaseMarkerOptions passes them in that
     * order to MarkerOptions.anchor(u, v).
     */
    private fun buildDrawableMarkerOptions(context: Context,
                                           point: MapPoint,
                                           @DrawableRes drawableId: Int,
                                           centeredAnchorVertically: Float?,
                                           centeredAnchorHorizontally: Float?,
                                           scaleToDp: Float?): MarkerOptions {
        val baseMarker = buildBaseMarkerOptions(point, centeredAnchorVertically, centeredAnchorHorizontally)
        return baseMarker.setMarkerIconFromResource(context, drawableId, scaleToDp)
    }

    private fun buildBitmapMarkerOptions(point: MapPoint,
                                         bitmap: Bitmap,
                                         centeredAnchorVertically: Float?,
                                         centeredAnchorHorizontally: Float?,
                                         scaleToDp: Float?): MarkerOptions {
        return buildBaseMarkerOptions(point, centeredAnchorVertically, centeredAnchorHorizontally)
                .setMarkerIcon(bitmap, scaleToDp)
    }

    /**
     * The anchor is set only when both fractions are non-null. If either one is null, the
     * MarkerOptions default anchor stays, so a single value on its own has no effect.
     */
    private fun buildBaseMarkerOptions(point: MapPoint,
                               centeredAnchorVertically: Float?,
                               centeredAnchorHorizontally: Float?): MarkerOptions {
        with (MarkerOptions()) {
            position(point.toLatLng())
            if (centeredAnchorVertically.isNotNull() && centeredAnchorHorizontally.isNotNull())
                anchor(centeredAnchorVertically!!, centeredAnchorHorizontally!!)

            return (this)
        }
    }
}
