/*
 * Downloads the first URL passed to execute on a background thread, optionally cropping the image
 * to a circle.
 */
package app.utils

import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.ImageView
import java.lang.ref.WeakReference

class ImageLoadTask internal constructor(imageView: ImageView, private val rounded: Boolean) :
    AsyncTask<String, Void, Bitmap>() {
    /**
     * The weak reference lets the view be collected while the download runs.
     */
    private val imageViewRef: WeakReference<ImageView> = WeakReference(imageView)

    override fun doInBackground(vararg params: String): Bitmap? {
        return params[0].downloadBitmap(rounded)
    }

    override fun onPostExecute(result: Bitmap?) {
        // Cancelled tasks, failed downloads and collected views leave the image untouched.
        if (!isCancelled && result != null) {
            imageViewRef.get()?.setImageBitmap(result)
        }
    }
}
