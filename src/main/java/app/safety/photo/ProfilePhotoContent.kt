/*
 * Describes what the profile photo screen draws: either an Overview, with a header image,
 * background colour, title, bullet rows and a source-picker flag, or a Preview of the chosen
 * photo. The image, title and icon fields hold Android resource ids. backgroundColor is a Long,
 * not an Int colour. Preview holds the photo as an optional bitmap or an optional URL, plus a flag
 * for a loading button.
 */
package app.safety.photo

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ProfilePhotoContent {

    data class Overview(
        val content: Content = homeConfig
    ) : ProfilePhotoContent() {

        data class Content(
            @DrawableRes val headerImage: Int,
            val backgroundColor: Long,
            @StringRes val title: Int,
            val bulletItems: kotlinx.collections.immutable.ImmutableList<BulletItem> = kotlinx.collections.immutable.persistentListOf(),
            val showProfilePhotoSourcePickerDialog: Boolean = false
        )

        data class BulletItem(
            @DrawableRes val icon: Int,
            @StringRes val title: Int
        )
    }

    data class Preview(
        val previewPhotoBitmap: Bitmap? = null,
        val previewPhotoUrl: String? = null,
        val showLoadingButton: Boolean = false
    ) : ProfilePhotoContent()
}
