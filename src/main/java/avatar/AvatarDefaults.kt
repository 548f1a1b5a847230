package avatar

import androidx.annotation.DimenRes
import com.cydaza.rider.R

/**
 * Defaults for avatar images: the size used when none is given.
 */
object AvatarDefaults {
    @DimenRes
    val avatarSize: Int = R.dimen.avatar_image_size
}
