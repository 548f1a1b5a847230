package app.map.overlay

import app.map.overlay2.Rect2
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Result of marker from view computation.
 */
data class MarkerFromViewResult(
    val options: MarkerOptions,
    val totalRect: Rect2,
    val dataRect: Rect2,
)
