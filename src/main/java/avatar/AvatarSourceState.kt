package avatar

import android.graphics.Bitmap

/**
 * Where the avatar shown on the profile comes from: the picture at a URL (none when the URL is
 * null), or a picture the rider has just picked and not saved yet.
 */
sealed class AvatarSourceState {
    data class AvatarUrlSource(val url: String?) : AvatarSourceState()

    data class AvatarPicked(val bitmap: Bitmap) : AvatarSourceState()
}
