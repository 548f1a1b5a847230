/*
 * Holds the image viewer's display inputs. Every field is nullable, and only title defaults to an
 * empty string instead of null.
 */
package app.imageviewer

import android.net.Uri
import androidx.annotation.ColorInt

internal data class ImageViewerState(
    val uri: String? = null,
    val title: String? = "",
    val description: String? = null,
    val logo: Uri? = null,
    @ColorInt val toolbarColor: Int? = null,
    @ColorInt val statusBarColor: Int? = null,
    val authorizationToken: String? = null
)
