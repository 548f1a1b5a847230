/*
 * A contract that loads the image behind a Uri and delivers it as ContactData through a Single.
 */
package app.chatroom

import android.net.Uri
import io.reactivex.Single as a0_2

interface UriImageLoader {
    fun loadImage(uri: Uri): a0_2<ContactData>
}
