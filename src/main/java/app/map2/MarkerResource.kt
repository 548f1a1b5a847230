package app.map2

import androidx.compose.ui.geometry.Offset
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

/**
 * Marker used in a simple, single-image map.
 *
 * @param position coordinate where the marker will be placed.
 * @param icon bitmap to be used as the marker's icon.
 * @param anchor translation from the marker position where icon is rendered. Off X should be from
 * left to right and Off Y from top to bottom. (ex. Offset(0.5, 0) will put the top center of the icon
 * at the marker position)
 */
class SimpleMarkerResource (
    val position: LatLng,
    val icon: BitmapDescriptor,
    val anchor: Offset = CenterAnchor
) {
    companion object {
        val CenterAnchor = Offset(0.5f, 0.5f) // icon centered on the position
    }

    /**
     * Value equality over position, icon and anchor lets lists of markers compare equal as
     * remember keys. Icon equality depends on BitmapDescriptor.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is SimpleMarkerResource) {
            (this.position == other.position)
                .and(this.icon == other.icon)
                .and(this.anchor == other.anchor)
        } else false
    }

    /**
     * This uses the same three fields as equals, so equal markers always hash equally.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + anchor.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleMarkerResource(position=$position, icon=$icon, anchor=$anchor)"
    }
}
