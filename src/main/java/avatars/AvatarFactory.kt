/*
 * Creates map sprite avatars at a given position, either of a chosen type or of a random one.
 */
package avatars

import android.content.Context
import app.ui.markers.CloseIconMarker
import app.ui.markers.JoinIconMarker
import app.ui.markers.SearchIconMarker
import app.pelvivia.TrackSprite

object AvatarFactory {
    /**
     * Picks one of the three types uniformly through values().random(); the position defaults to
     * the origin.
     */
    fun createRandomAvatar(context: Context, x: Float = 0F, y: Float = 0F): TrackSprite =
        createAvatar(context, x, y, AvatarType.values().random())

    fun createAvatar(context: Context, x: Float, y: Float, type: AvatarType): TrackSprite =
        when (type) {
            AvatarType.SUMMER_AVATAR_WHITE_MAN -> CloseIconMarker(context, x, y)
            AvatarType.SUMMER_AVATAR_WHITE_WOMAN -> SearchIconMarker(context, x, y)
            AvatarType.SUMMER_AVATAR_BLACK_MAN -> JoinIconMarker(context, x, y)
        }

    enum class AvatarType {
        SUMMER_AVATAR_WHITE_MAN,
        SUMMER_AVATAR_WHITE_WOMAN,
        SUMMER_AVATAR_BLACK_MAN,
    }
}
