/*
 * Asynchronously loads a nullable Bitmap from a Uri at a requested size.
 */
package app.chatroom

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Single as a0_2

interface BitmapLoader {
    fun loadBitmap(uri: Uri, size: Int): a0_2<Bitmap?>
}
