/*
 * Makes a thumbnail of a Uri's content at the requested size. It first copies the content to a
 * file and then thumbnails that file, doing the work only when the Single is subscribed.
 */
package app.chatroom

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.imageloader.createThumbnail
import image.picker.ImagePickerFiles
import io.reactivex.Single as a0_2

class UriBitmapLoaderImpl(private val context: Context) : BitmapLoader {
    override fun loadBitmap(uri: Uri, size: Int): a0_2<Bitmap?> = a0_2.fromCallable {
        ImagePickerFiles.copyUriToFile(context, uri)?.let { file -> file.createThumbnail(size) }
    }
}
