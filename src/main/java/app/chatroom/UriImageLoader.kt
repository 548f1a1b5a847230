package app.chatroom

import android.net.Uri
import wl0.a0_2

/**
 * Loads contact data from the image at the given URI.
 */
interface UriImageLoader {
    fun loadImage(uri: Uri): a0_2<ContactData>
}
